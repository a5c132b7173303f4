// Stand-in for the host API (javax.baja.sys.BIObject): an object with a type.
package javax.baja.sys;

public interface BIObject {
  Type getType();
}
