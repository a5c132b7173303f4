// Stand-in for the host API (javax.baja.schedule.BTriggerSchedule): monthly rules (a day of the month and/or the last given weekday, at hour:minute); while running it fires `trigger` at each `nextTrigger` on the Clock timer.
package javax.baja.schedule;

import java.time.DayOfWeek;
import java.time.Instant;
import java.time.LocalDate;
import java.time.YearMonth;
import java.time.ZoneId;
import java.time.ZonedDateTime;
import java.time.temporal.TemporalAdjusters;
import javax.baja.sys.Action;
import javax.baja.sys.BAbsTime;
import javax.baja.sys.BComponent;
import javax.baja.sys.BRelTime;
import javax.baja.sys.Clock;
import javax.baja.sys.Context;
import javax.baja.sys.Flags;
import javax.baja.sys.Property;
import javax.baja.sys.Sys;
import javax.baja.sys.Topic;
import javax.baja.sys.Type;

public class BTriggerSchedule extends BComponent {
  /** Day of the month to trigger on (1..31; past the month's end means its last day); 0 = no such rule. */
  public static final Property dayOfMonth = newProperty(0, 0, null);
  /** Trigger on the month's last such weekday (0 = Sunday .. 6 = Saturday, the BWeekday ordinals); -1 = no such rule. */
  public static final Property lastWeekday = newProperty(0, -1, null);
  public static final Property hour = newProperty(0, 0, null);
  public static final Property minute = newProperty(0, 0, null);
  /** The next trigger time while running (readonly, transient). */
  public static final Property nextTrigger = newProperty(3, BAbsTime.NULL, null);
  public static final Topic trigger = newTopic(0, null);
  /** Run by the Clock timer at nextTrigger: fires trigger and arms the next one. */
  public static final Action fireTrigger = newAction(Flags.HIDDEN, null);

  public static final Type TYPE = Sys.loadType(BTriggerSchedule.class);
  public Type getType() { return TYPE; }

  public BTriggerSchedule() {}

  public int getDayOfMonth() { return getInt(dayOfMonth); }
  public void setDayOfMonth(int v) { setInt(dayOfMonth, v, null); }
  public int getLastWeekday() { return getInt(lastWeekday); }
  public void setLastWeekday(int v) { setInt(lastWeekday, v, null); }
  public int getHour() { return getInt(hour); }
  public int getMinute() { return getInt(minute); }
  public BAbsTime getNextTrigger() { return (BAbsTime)get(nextTrigger); }

  /** The first rule time after the given time, or BAbsTime.NULL without rules. */
  public BAbsTime nextTrigger(BAbsTime after) {
    ZonedDateTime t = Instant.ofEpochMilli(after.getMillis()).atZone(ZoneId.systemDefault());
    for (int m = 0; m < 2; m++) {
      YearMonth ym = YearMonth.from(t).plusMonths(m);
      ZonedDateTime best = null;
      if (getDayOfMonth() > 0) best = later(t, best, ym.atDay(Math.min(getDayOfMonth(), ym.lengthOfMonth())));
      if (getLastWeekday() >= 0) {
        DayOfWeek d = DayOfWeek.of(getLastWeekday() == 0 ? 7 : getLastWeekday());
        best = later(t, best, ym.atEndOfMonth().with(TemporalAdjusters.previousOrSame(d)));
      }
      if (best != null) return BAbsTime.make(best.toInstant().toEpochMilli());
    }
    return BAbsTime.NULL;
  }

  /** The earlier of best and date at hour:minute, counting the latter only when after t. */
  private ZonedDateTime later(ZonedDateTime t, ZonedDateTime best, LocalDate date) {
    ZonedDateTime c = date.atTime(getHour(), getMinute()).atZone(t.getZone());
    return c.isAfter(t) && (best == null || c.isBefore(best)) ? c : best;
  }

  public void started() { arm(); }
  public void stopped() { disarm(); }

  public void changed(Property p, Context cx) {
    if (isRunning() && p != nextTrigger) arm();
  }

  public void doFireTrigger(Context cx) {
    fire(trigger, null, null);
    if (isRunning()) arm();
  }

  private synchronized void arm() {
    disarm();
    BAbsTime next = nextTrigger(BAbsTime.now());
    set(nextTrigger, next);
    if (!next.isNull()) ticket = Clock.schedule(this, BRelTime.make(next.getMillis() - Clock.millis()), fireTrigger, null);
  }

  private synchronized void disarm() {
    if (ticket != null) ticket.cancel();
    ticket = null;
  }

  private Clock.Ticket ticket;
}
