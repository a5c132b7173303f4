// Stand-in for the host API (javax.baja.sys.BInteger): an immutable int value.
package javax.baja.sys;

import java.io.IOException;
import javax.baja.data.BIDataValue;

public final class BInteger extends BSimple implements BIDataValue {
  public BInteger() { this(0); }
  private BInteger(int i) { this.i = i; }
  public static final BInteger DEFAULT = new BInteger(0);
  public static BInteger make(int i) { return i == 0 ? DEFAULT : new BInteger(i); }
  public int getInt() { return i; }
  public String encodeToString() { return String.valueOf(i); }
  public BObject decodeFromString(String s) throws IOException {
    try { return make(Integer.parseInt(s.trim())); }
    catch (NumberFormatException e) { throw new IOException("not an int: " + s); }
  }
  public String toString() { return String.valueOf(i); }
  public Type getType() { return TYPE; }
  public static final Type TYPE = Sys.loadType(BInteger.class);

  private final int i;
}
