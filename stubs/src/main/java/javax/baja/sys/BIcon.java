// Stand-in for the host API (javax.baja.sys.BIcon): holds the ord text of an icon image.
package javax.baja.sys;

import javax.baja.naming.BOrd;

public final class BIcon extends BSimple {
  public BIcon() { this(""); }
  private BIcon(String ord) { this.ord = ord; }
  public static BIcon make(String ord) { return new BIcon(ord); }
  /** A standard icon: module://icons/x16/&lt;name&gt;. */
  public static BIcon std(String name) { return make("module://icons/x16/" + name); }
  public BOrd getOrd() { return BOrd.make(ord); }
  public String encodeToString() { return ord; }
  public BObject decodeFromString(String s) { return make(s); }
  public String toString() { return ord; }
  public Type getType() { return TYPE; }
  public static final Type TYPE = Sys.loadType(BIcon.class);

  private final String ord;
}
