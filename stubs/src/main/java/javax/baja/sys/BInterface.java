// Stand-in for the host API (javax.baja.sys.BInterface): base of the object interfaces.
package javax.baja.sys;

public interface BInterface extends BIObject {
}
