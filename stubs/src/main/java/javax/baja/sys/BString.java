// Stand-in for the host API (javax.baja.sys.BString): an immutable string value.
package javax.baja.sys;

import javax.baja.data.BIDataValue;

public final class BString extends BSimple implements BIDataValue {
  public BString() { this(""); }
  private BString(String s) { this.s = s; }
  public static final BString DEFAULT = new BString("");
  public static BString make(String s) { return s == null || s.isEmpty() ? DEFAULT : new BString(s); }
  public String getString() { return s; }
  public String encodeToString() { return s; }
  public BObject decodeFromString(String s) { return make(s); }
  public String toString() { return s; }
  public Type getType() { return TYPE; }
  public static final Type TYPE = Sys.loadType(BString.class);

  private final String s;
}
