// Stand-in for the host API (javax.baja.sys.BBoolean): the TRUE/FALSE values, shown with the trueText/falseText facets run through BFormat.
package javax.baja.sys;

import java.io.IOException;
import javax.baja.data.BIDataValue;
import javax.baja.util.BFormat;

public final class BBoolean extends BSimple implements BIDataValue {
  public BBoolean() { this(false); }
  private BBoolean(boolean b) { this.b = b; }
  public static final BBoolean TRUE = new BBoolean(true);
  public static final BBoolean FALSE = new BBoolean(false);
  public static final BBoolean DEFAULT = FALSE;
  public static BBoolean make(boolean b) { return b ? TRUE : FALSE; }
  public boolean getBoolean() { return b; }
  public String encodeToString() { return String.valueOf(b); }
  public BObject decodeFromString(String s) throws IOException {
    if ("true".equals(s)) return TRUE;
    if ("false".equals(s)) return FALSE;
    throw new IOException("not a boolean: " + s);
  }
  public String toString() { return String.valueOf(b); }
  public String toString(Context cx) {
    BObject t = cx == null ? null : cx.getFacet(b ? BFacets.TRUE_TEXT : BFacets.FALSE_TEXT);
    return t != null ? BFormat.make(t.toString()).format(this, cx) : toString();
  }
  public Type getType() { return TYPE; }
  public static final Type TYPE = Sys.loadType(BBoolean.class);

  private final boolean b;
}
