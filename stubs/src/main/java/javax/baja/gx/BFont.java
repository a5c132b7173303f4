// Stand-in for the host API (javax.baja.gx.BFont): signatures only, bodies to be filled where a job reaches them.
package javax.baja.gx;

import javax.baja.sys.BSimple;

public final class BFont extends BSimple {
  public BFont() {}
  public double width(String s) { return 0; }
  public double getHeight() { return 0; }
  public double getAscent() { return 0; }
}
