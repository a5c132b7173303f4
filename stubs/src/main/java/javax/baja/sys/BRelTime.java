// Stand-in for the host API (javax.baja.sys.BRelTime): a duration in milliseconds.
package javax.baja.sys;

import java.io.IOException;
import javax.baja.data.BIDataValue;

public final class BRelTime extends BSimple implements BIDataValue {
  public BRelTime() { this(0); }
  private BRelTime(long ms) { this.ms = ms; }
  public static final BRelTime DEFAULT = new BRelTime(0);
  public static final BRelTime SECOND = new BRelTime(1000L);
  public static final BRelTime MINUTE = new BRelTime(60_000L);
  public static final BRelTime HOUR = new BRelTime(3_600_000L);
  public static final BRelTime DAY = new BRelTime(86_400_000L);
  public static BRelTime make(long millis) { return millis == 0 ? DEFAULT : new BRelTime(millis); }
  public static BRelTime makeSeconds(int s) { return make(s * 1000L); }
  public static BRelTime makeHours(int h) { return make(h * 3_600_000L); }
  public long getMillis() { return ms; }
  /** Whole days; an hour short of a whole day (a daylight-saving change) still counts as that day. */
  public int getDays() { return (int) ((ms + (ms < 0 ? -HOUR.ms : HOUR.ms)) / DAY.ms); }
  public double getHours() { return ms / (double) HOUR.ms; }
  public String encodeToString() { return String.valueOf(ms); }
  public BObject decodeFromString(String s) throws IOException {
    try { return make(Long.parseLong(s.trim())); }
    catch (NumberFormatException e) { throw new IOException("not a duration: " + s); }
  }
  public String toString() {
    long s = Math.abs(ms) / 1000, d = s / 86400;
    String t = String.format("%02d:%02d:%02d", (s / 3600) % 24, (s / 60) % 60, s % 60);
    return (ms < 0 ? "-" : "") + (d > 0 ? d + "d " : "") + t;
  }
  public Type getType() { return TYPE; }
  public static final Type TYPE = Sys.loadType(BRelTime.class);

  private final long ms;
}
