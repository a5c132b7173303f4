// Stand-in for the host API (javax.baja.gx.BSize): a width/height value, encoded as "w,h".
package javax.baja.gx;

import java.io.IOException;
import javax.baja.sys.BObject;
import javax.baja.sys.BSimple;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

public final class BSize extends BSimple {
  public BSize() { this(0, 0); }
  private BSize(double w, double h) { this.w = w; this.h = h; }
  public static BSize make(double w, double h) { return new BSize(w, h); }
  public double width() { return w; }
  public double height() { return h; }
  public String encodeToString() { return w + "," + h; }
  public BObject decodeFromString(String s) throws IOException {
    try {
      String[] p = s.split(",");
      return make(Double.parseDouble(p[0].trim()), Double.parseDouble(p[1].trim()));
    } catch (RuntimeException e) { throw new IOException("Invalid size: " + s); }
  }
  public boolean equals(Object o) { return o instanceof BSize s && s.w == w && s.h == h; }
  public int hashCode() { return Double.hashCode(w) * 31 + Double.hashCode(h); }
  public String toString() { return encodeToString(); }
  public Type getType() { return TYPE; }
  public static final Type TYPE = Sys.loadType(BSize.class);
  private final double w, h;
}
