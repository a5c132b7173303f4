// Stand-in for the host API (javax.baja.gx.BSize): signatures only, bodies to be filled where a job reaches them.
package javax.baja.gx;

import javax.baja.sys.BSimple;

public final class BSize extends BSimple {
  public BSize() {}
  public static BSize make(double w, double h) { return null; }
  public double width() { return 0; }
  public double height() { return 0; }
}
