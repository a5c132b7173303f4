// Stand-in for the host API (javax.baja.schedule.BNumericSchedule): a weekly schedule of numeric values; outside its events it gives the default output.
package javax.baja.schedule;

import java.time.Instant;
import java.time.LocalDate;
import java.time.ZonedDateTime;
import java.util.ArrayList;
import java.util.List;
import javax.baja.status.BStatus;
import javax.baja.status.BStatusNumeric;
import javax.baja.sys.BAbsTime;
import javax.baja.sys.BTime;
import javax.baja.sys.BWeekday;
import javax.baja.sys.Property;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

public class BNumericSchedule extends BControlSchedule {
  public BNumericSchedule() {}

  /** The output outside the events; null status until set. */
  public static final Property defaultOutput = newProperty(0, nullOutput(), null);
  public BStatusNumeric getDefaultOutput() { return (BStatusNumeric) get(defaultOutput); }
  public void setDefaultOutput(BStatusNumeric v) { set(defaultOutput, v, null); }

  /** Adds a weekly event: on {@code day} from {@code start} until {@code end} (midnight = end of day) the output is {@code value}. */
  public void addWeeklyEvent(BWeekday day, BTime start, BTime end, double value) {
    long endMs = end.getTimeOfDayMillis() == 0 ? DAY_MS : end.getTimeOfDayMillis();
    events.add(new Event(day.getOrdinal(), start.getTimeOfDayMillis(), endMs, value));
  }

  /** The event's value at t, else the default output. */
  public BStatusNumeric getOutput(BAbsTime t) {
    Event e = eventAt(t);
    return e == null ? getDefaultOutput() : new BStatusNumeric(e.value);
  }

  /** True when an event is in effect at t. */
  public boolean isEffective(BAbsTime t) { return eventAt(t) != null; }

  /** The first time after t at which an event starts or ends (looking a week ahead), or null if there are no events. */
  public BAbsTime nextEvent(BAbsTime t) {
    ZonedDateTime z = Instant.ofEpochMilli(t.getMillis()).atZone(t.getTimeZone().getZoneId());
    long best = Long.MAX_VALUE;
    for (int d = 0; d <= 7; d++) {
      LocalDate date = z.toLocalDate().plusDays(d);
      long dayStart = date.atStartOfDay(z.getZone()).toInstant().toEpochMilli();
      for (Event e : events) {
        if (e.weekday != date.getDayOfWeek().getValue() % 7) continue;
        for (long ms : new long[] { e.start, e.end }) {
          long at = dayStart + ms;
          if (at > t.getMillis() && at < best) best = at;
        }
      }
      if (best != Long.MAX_VALUE) return BAbsTime.make(best);
    }
    return null;
  }

  private Event eventAt(BAbsTime t) {
    int weekday = t.getWeekday().getOrdinal();
    long ms = t.getTimeOfDay().getTimeOfDayMillis();
    for (Event e : events) if (e.weekday == weekday && e.start <= ms && ms < e.end) return e;
    return null;
  }

  private static BStatusNumeric nullOutput() {
    BStatusNumeric out = new BStatusNumeric();
    out.setStatus(BStatus.nullStatus);
    return out;
  }

  public Type getType() { return TYPE; }
  public static final Type TYPE = Sys.loadType(BNumericSchedule.class);

  private record Event(int weekday, long start, long end, double value) {}
  private static final long DAY_MS = 86_400_000L;
  private final List<Event> events = new ArrayList<>();
}
