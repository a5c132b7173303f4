// Stand-in for the host API (javax.baja.sys.BIService): marks a service.
package javax.baja.sys;

public interface BIService extends BInterface {
}
