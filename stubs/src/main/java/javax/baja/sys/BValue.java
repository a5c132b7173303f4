// Stand-in for the host API (javax.baja.sys.BValue): signatures only, bodies to be filled where a job reaches them.
package javax.baja.sys;

public abstract class BValue extends BObject {
  public BValue() {}
  public BValue newCopy() { return null; }
  public BValue newCopy(boolean exact) { return null; }
}
