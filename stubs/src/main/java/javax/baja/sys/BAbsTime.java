// Stand-in for the host API (javax.baja.sys.BAbsTime): an instant (millis since epoch) seen in a time zone; ISO-8601 text.
package javax.baja.sys;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;
import java.time.Instant;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.time.ZonedDateTime;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeParseException;
import java.util.Locale;
import javax.baja.data.BIDataValue;
import javax.baja.timezone.BTimeZone;

/**
 * Months are plain ints 1..12 in the make methods and getMonth here, where Niagara's BAbsTime uses
 * BMonth values.
 */
public final class BAbsTime extends BSimple implements BIDataValue, Comparable<BAbsTime> {
  public BAbsTime() { this(0, ZoneId.systemDefault()); }
  private BAbsTime(long millis, ZoneId zone) { this.millis = millis; this.zone = zone; }

  /** The null time: millis 0; encodes as "null". */
  public static final BAbsTime NULL = new BAbsTime(0, ZoneId.systemDefault());
  public static final BAbsTime DEFAULT = NULL;

  public static BAbsTime now() { return make(System.currentTimeMillis()); }
  public static BAbsTime make(long millis) { return make(millis, ZoneId.systemDefault()); }
  public static BAbsTime make(long millis, BTimeZone tz) { return make(millis, tz.getZoneId()); }
  /** Local date and time; month is 1..12. */
  public static BAbsTime make(int year, int month, int day, int hour, int min, int sec, int ms) {
    return of(ZonedDateTime.of(year, month, day, hour, min, sec, ms * 1_000_000, ZoneId.systemDefault()));
  }
  /** Local midnight of a date; month is 1..12. */
  public static BAbsTime make(int year, int month, int day) { return make(year, month, day, 0, 0, 0, 0); }
  /** The date of {@code date} (in its zone) at {@code time}. */
  public static BAbsTime make(BAbsTime date, BTime time) {
    return of(ZonedDateTime.of(date.zdt().toLocalDate(), time.toLocalTime(), date.zone));
  }
  private static BAbsTime make(long millis, ZoneId zone) { return millis == 0 ? NULL : new BAbsTime(millis, zone); }
  private static BAbsTime of(ZonedDateTime z) { return make(z.toInstant().toEpochMilli(), z.getZone()); }
  private ZonedDateTime zdt() { return Instant.ofEpochMilli(millis).atZone(zone); }

  public BAbsTime nextDay() { return of(zdt().plusDays(1)); }
  public BAbsTime prevDay() { return of(zdt().minusDays(1)); }
  public BAbsTime nextMonth() { return of(zdt().plusMonths(1)); }
  public BAbsTime prevMonth() { return of(zdt().minusMonths(1)); }
  public BAbsTime prevYear() { return of(zdt().minusYears(1)); }
  public BAbsTime add(BRelTime t) { return make(millis + t.getMillis(), zone); }
  public BAbsTime subtract(BRelTime t) { return make(millis - t.getMillis(), zone); }
  /** The time from this to {@code t}. */
  public BRelTime delta(BAbsTime t) { return BRelTime.make(t.millis - millis); }
  public boolean isAfter(BAbsTime t) { return millis > t.millis; }
  public boolean isBefore(BAbsTime t) { return millis < t.millis; }
  public int compareTo(BAbsTime t) { return Long.compare(millis, t.millis); }
  public boolean isNull() { return millis == 0; }

  public long getMillis() { return millis; }
  public int getYear() { return zdt().getYear(); }
  /** Month 1..12. */
  public int getMonth() { return zdt().getMonthValue(); }
  public int getDay() { return zdt().getDayOfMonth(); }
  public int getHour() { return zdt().getHour(); }
  public int getMinute() { return zdt().getMinute(); }
  public int getSecond() { return zdt().getSecond(); }
  public int getMillisecond() { return (int) Math.floorMod(millis, 1000L); }
  public BWeekday getWeekday() { return BWeekday.make(zdt().getDayOfWeek().getValue() % 7); }
  public BTime getTimeOfDay() { return BTime.make(zdt().toLocalTime()); }
  public BTimeZone getTimeZone() { return BTimeZone.make(zone); }

  public String toDateString(Context cx) { return isNull() ? "null" : DATE.format(zdt()); }
  public String toDateTimeString(Context cx) { return isNull() ? "null" : DATE_TIME.format(zdt()); }
  public String toString() { return toDateTimeString(null); }
  /** Facets showTime/showDate (default true) choose the parts shown. */
  public String toString(Context cx) {
    if (isNull()) return "null";
    // Only showDate and showTime are read here; Niagara's version also applies other facets, such
    // as showSeconds and a time format.
    boolean date = flag(cx, BFacets.SHOW_DATE), time = flag(cx, BFacets.SHOW_TIME);
    if (!time) return toDateString(cx);
    if (!date) return TIME.format(zdt());
    return toDateTimeString(cx);
  }
  private static boolean flag(Context cx, String key) {
    BObject b = cx == null ? null : cx.getFacet(key);
    return !(b instanceof BBoolean) || ((BBoolean) b).getBoolean();
  }

  public String encodeToString() { return isNull() ? "null" : ISO.format(zdt()); }
  /** Reads "null", an ISO offset date-time (optionally with [zone]), a local date-time or a date (local midnight). */
  public BObject decodeFromString(String s) throws IOException {
    s = s.trim();
    if (s.equals("null") || s.isEmpty()) return NULL;
    try {
      if (s.indexOf('T') < 0) return of(LocalDate.parse(s).atStartOfDay(ZoneId.systemDefault()));
      try { return make(ZonedDateTime.parse(s).toInstant().toEpochMilli()); }
      catch (DateTimeParseException e) { return of(LocalDateTime.parse(s).atZone(ZoneId.systemDefault())); }
    }
    catch (DateTimeParseException e) { throw new IOException("not a time: " + s); }
  }
  public void encode(DataOutput out) throws IOException { out.writeLong(millis); }
  public BObject decode(DataInput in) throws IOException { return make(in.readLong()); }

  public boolean equals(Object o) { return o instanceof BAbsTime && ((BAbsTime) o).millis == millis; }
  public int hashCode() { return Long.hashCode(millis); }
  public Type getType() { return TYPE; }
  public static final Type TYPE = Sys.loadType(BAbsTime.class);

  private static final DateTimeFormatter ISO = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSSXXX");
  private static final DateTimeFormatter DATE = DateTimeFormatter.ofPattern("dd-MMM-yyyy", Locale.ENGLISH);
  private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("HH:mm:ss z", Locale.ENGLISH);
  private static final DateTimeFormatter DATE_TIME = DateTimeFormatter.ofPattern("dd-MMM-yyyy HH:mm:ss z", Locale.ENGLISH);

  private final long millis;
  private final ZoneId zone;
}
