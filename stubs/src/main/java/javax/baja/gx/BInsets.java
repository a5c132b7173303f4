// Stand-in for the host API (javax.baja.gx.BInsets): top/right/bottom/left padding value.
package javax.baja.gx;

import javax.baja.sys.BSimple;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

public final class BInsets extends BSimple {
  public BInsets() { this(0, 0, 0, 0); }
  private BInsets(double top, double right, double bottom, double left) {
    this.top = top; this.right = right; this.bottom = bottom; this.left = left;
  }
  public static BInsets make(double all) { return new BInsets(all, all, all, all); }
  public static BInsets make(double top, double right, double bottom, double left) { return new BInsets(top, right, bottom, left); }
  public String toString() { return top + " " + right + " " + bottom + " " + left; }
  public Type getType() { return TYPE; }
  public static final Type TYPE = Sys.loadType(BInsets.class);
  public final double top, right, bottom, left;
}
