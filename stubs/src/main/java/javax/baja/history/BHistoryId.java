// Stand-in for the host API (javax.baja.history.BHistoryId): signatures only, bodies to be filled where a job reaches them.
package javax.baja.history;

import javax.baja.sys.BSimple;

public final class BHistoryId extends BSimple {
  public BHistoryId() {}
  public String encodeToString() { return null; }
  public static final BHistoryId NULL = null;
  public static BHistoryId make(String deviceName, String historyName) { return null; }
  public static BHistoryId make(String id) { return null; }
  public String getDeviceName() { return null; }
  public String getHistoryName() { return null; }
}
