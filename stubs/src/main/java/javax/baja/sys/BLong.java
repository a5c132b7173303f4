// Stand-in for the host API (javax.baja.sys.BLong): an immutable long value.
package javax.baja.sys;

import java.io.IOException;
import javax.baja.data.BIDataValue;

public final class BLong extends BSimple implements BIDataValue {
  public BLong() { this(0); }
  private BLong(long l) { this.l = l; }
  public static final BLong DEFAULT = new BLong(0);
  public static BLong make(long l) { return l == 0 ? DEFAULT : new BLong(l); }
  public long getLong() { return l; }
  public String encodeToString() { return String.valueOf(l); }
  public BObject decodeFromString(String s) throws IOException {
    try { return make(Long.parseLong(s.trim())); }
    catch (NumberFormatException e) { throw new IOException("not a long: " + s); }
  }
  public String toString() { return String.valueOf(l); }
  public Type getType() { return TYPE; }
  public static final Type TYPE = Sys.loadType(BLong.class);

  private final long l;
}
