// Stand-in for the host API (javax.baja.history.BCapacity): the most records a history keeps, or unlimited.
package javax.baja.history;

import java.io.IOException;
import javax.baja.sys.BObject;
import javax.baja.sys.BSimple;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

public final class BCapacity extends BSimple {
  public BCapacity() { this(-1); }
  private BCapacity(int count) { this.count = count; }
  public static BCapacity makeByRecordCount(int count) { return new BCapacity(count); }
  public static BCapacity makeUnlimited() { return UNLIMITED; }
  public boolean isUnlimited() { return count < 0; }
  public int getMaxRecords() { return count; }
  public String encodeToString() { return isUnlimited() ? "unlimited" : count + " records"; }
  public BObject decodeFromString(String s) throws IOException {
    if (s.equals("unlimited")) return UNLIMITED;
    try { return makeByRecordCount(Integer.parseInt(s.replace(" records", "").trim())); }
    catch (NumberFormatException e) { throw new IOException("not a capacity: " + s); }
  }
  public String toString() { return encodeToString(); }
  public boolean equals(Object o) { return o instanceof BCapacity && ((BCapacity) o).count == count; }
  public int hashCode() { return count; }
  public Type getType() { return TYPE; }
  public static final Type TYPE = Sys.loadType(BCapacity.class);

  private static final BCapacity UNLIMITED = new BCapacity(-1);
  private final int count;
}
