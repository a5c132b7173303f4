// Stand-in for the host API (javax.baja.gx.BColor): an ARGB colour value.
package javax.baja.gx;

import javax.baja.sys.BSimple;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

public final class BColor extends BSimple {
  public BColor() { this(0xff000000); }
  private BColor(int argb) { this.argb = argb; }
  public static final BColor black = new BColor(0xff000000);
  public static final BColor white = new BColor(0xffffffff);
  /** "#rrggbb" or "#aarrggbb". */
  public static BColor make(String s) {
    String h = s.startsWith("#") ? s.substring(1) : s;
    int v = (int) Long.parseLong(h, 16);
    return new BColor(h.length() <= 6 ? 0xff000000 | v : v);
  }
  public static BColor make(int rgb) { return new BColor(0xff000000 | rgb); }
  public BBrush toBrush() { return BBrush.makeSolid(this); }
  public boolean equals(Object o) { return o instanceof BColor c && c.argb == argb; }
  public int hashCode() { return argb; }
  public String toString() { return String.format("#%08x", argb); }
  public Type getType() { return TYPE; }
  public static final Type TYPE = Sys.loadType(BColor.class);
  private final int argb;
}
