// Stand-in for the host API (javax.baja.sys.BIObject): signatures only, bodies to be filled where a job reaches them.
package javax.baja.sys;

public interface BIObject {
  Type getType();
}
