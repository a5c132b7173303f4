// Stand-in for the host API (javax.baja.gx.BBrush): a paint value (a colour or paint text), never drawn.
package javax.baja.gx;

import javax.baja.sys.BSimple;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

public final class BBrush extends BSimple {
  public BBrush() { this(null); }
  private BBrush(String paint) { this.paint = paint; }
  public static final BBrush NULL = new BBrush(null);
  public static BBrush make(String s) { return new BBrush(s); }
  public static BBrush makeSolid(BColor c) { return new BBrush(c.toString()); }
  public boolean isNull() { return paint == null; }
  public boolean equals(Object o) { return o instanceof BBrush b && java.util.Objects.equals(b.paint, paint); }
  public int hashCode() { return java.util.Objects.hashCode(paint); }
  public String toString() { return paint == null ? "null" : paint; }
  public Type getType() { return TYPE; }
  public static final Type TYPE = Sys.loadType(BBrush.class);
  private final String paint;
}
