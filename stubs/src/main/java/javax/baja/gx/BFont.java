// Stand-in for the host API (javax.baja.gx.BFont): a font value with plain metrics (no rendering).
package javax.baja.gx;

import javax.baja.sys.BSimple;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

public final class BFont extends BSimple {
  public BFont() { this("sans-serif", 12, false); }
  private BFont(String name, double size, boolean bold) { this.name = name; this.size = size; this.bold = bold; }
  public static BFont make(String name, double size, boolean bold) { return new BFont(name, size, bold); }
  /** Every character counts as 0.6 of the size (0.7 when bold). */
  public double width(String s) { return s == null ? 0 : s.length() * size * (bold ? 0.7 : 0.6); }
  public double getHeight() { return size * 1.25; }
  public double getAscent() { return size; }
  public String toString() { return (bold ? "bold " : "") + size + "pt " + name; }
  public Type getType() { return TYPE; }
  public static final Type TYPE = Sys.loadType(BFont.class);
  private final String name;
  private final double size;
  private final boolean bold;
}
