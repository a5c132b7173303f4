// Stand-in for the host API (javax.baja.gx.BColor): signatures only, bodies to be filled where a job reaches them.
package javax.baja.gx;

import javax.baja.sys.BSimple;

public final class BColor extends BSimple {
  public BColor() {}
  public static final BColor black = null;
  public static final BColor white = null;
  public static BColor make(String s) { return null; }
  public static BColor make(int rgb) { return null; }
  public BBrush toBrush() { return null; }
}
