// Stand-in for the host API (javax.baja.gx.BInsets): signatures only, bodies to be filled where a job reaches them.
package javax.baja.gx;

import javax.baja.sys.BSimple;

public final class BInsets extends BSimple {
  public BInsets() {}
  public static BInsets make(double all) { return null; }
  public static BInsets make(double top, double right, double bottom, double left) { return null; }
}
