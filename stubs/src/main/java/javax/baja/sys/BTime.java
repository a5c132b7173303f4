// Stand-in for the host API (javax.baja.sys.BTime): a time of day (hour, minute, second, millisecond).
package javax.baja.sys;

import java.io.IOException;
import java.time.LocalTime;
import java.time.format.DateTimeParseException;

public final class BTime extends BSimple {
  public BTime() { this(LocalTime.MIDNIGHT); }
  private BTime(LocalTime t) { this.t = t; }
  public static final BTime MIDNIGHT = new BTime(LocalTime.MIDNIGHT);
  public static final BTime DEFAULT = MIDNIGHT;
  public static BTime make(int h, int m, int s, int ms) { return new BTime(LocalTime.of(h, m, s, ms * 1_000_000)); }
  public static BTime make(int h, int m, int s) { return make(h, m, s, 0); }
  static BTime make(LocalTime t) { return new BTime(t.withNano(t.getNano() / 1_000_000 * 1_000_000)); }
  public int getHour() { return t.getHour(); }
  public int getMinute() { return t.getMinute(); }
  public int getSecond() { return t.getSecond(); }
  public int getMillisecond() { return t.getNano() / 1_000_000; }
  /** Milliseconds since midnight. */
  public long getTimeOfDayMillis() { return t.toNanoOfDay() / 1_000_000; }
  LocalTime toLocalTime() { return t; }
  public String encodeToString() { return String.format("%02d:%02d:%02d.%03d", getHour(), getMinute(), getSecond(), getMillisecond()); }
  public BObject decodeFromString(String s) throws IOException {
    try { return make(LocalTime.parse(s.trim())); }
    catch (DateTimeParseException e) { throw new IOException("not a time: " + s); }
  }
  public String toString() { return String.format("%02d:%02d:%02d", getHour(), getMinute(), getSecond()); }
  public Type getType() { return TYPE; }
  public static final Type TYPE = Sys.loadType(BTime.class);

  private final LocalTime t;
}
