// Stand-in for the host API (javax.baja.history.BHistoryId): a history's device and history name, encoded "/device/name".
package javax.baja.history;

import java.io.IOException;
import javax.baja.sys.BObject;
import javax.baja.sys.BSimple;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

public final class BHistoryId extends BSimple {
  public BHistoryId() { this("", ""); }
  private BHistoryId(String device, String name) { this.device = device; this.name = name; }
  public static final BHistoryId NULL = new BHistoryId();
  public static BHistoryId make(String deviceName, String historyName) { return new BHistoryId(deviceName, historyName); }
  /** Parses "/device/name" (the leading slash is optional); "" gives NULL. */
  public static BHistoryId make(String id) {
    String s = id.startsWith("/") ? id.substring(1) : id;
    if (s.isEmpty()) return NULL;
    int i = s.indexOf('/');
    if (i < 0) throw new IllegalArgumentException("not a history id: " + id);
    return new BHistoryId(s.substring(0, i), s.substring(i + 1));
  }
  public String getDeviceName() { return device; }
  public String getHistoryName() { return name; }
  public boolean isNull() { return device.isEmpty() && name.isEmpty(); }
  public String encodeToString() { return isNull() ? "" : "/" + device + "/" + name; }
  public BObject decodeFromString(String s) throws IOException {
    try { return make(s); } catch (IllegalArgumentException e) { throw new IOException(e.getMessage()); }
  }
  public String toString() { return encodeToString(); }
  public boolean equals(Object o) { return o instanceof BHistoryId && encodeToString().equals(((BHistoryId) o).encodeToString()); }
  public int hashCode() { return encodeToString().hashCode(); }
  public Type getType() { return TYPE; }
  public static final Type TYPE = Sys.loadType(BHistoryId.class);

  private final String device;
  private final String name;
}
