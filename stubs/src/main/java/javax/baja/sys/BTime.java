// Stand-in for the host API (javax.baja.sys.BTime): signatures only, bodies to be filled where a job reaches them.
package javax.baja.sys;

public final class BTime extends BSimple {
  public BTime() {}
  public static final BTime MIDNIGHT = null;
  public static BTime make(int h, int m, int s, int ms) { return null; }
}
