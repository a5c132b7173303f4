// Stand-in for the host API (javax.baja.sys.BAbsTime): signatures only, bodies to be filled where a job reaches them.
package javax.baja.sys;

import javax.baja.data.BIDataValue;

public final class BAbsTime extends BSimple implements BIDataValue {
  public BAbsTime() {}
  public static final BAbsTime NULL = null;
  public static final BAbsTime DEFAULT = null;
  public static BAbsTime now() { return null; }
  public static BAbsTime make(BAbsTime date, BTime time) { return null; }
  public static BAbsTime make(long millis) { return null; }
  public BAbsTime nextDay() { return null; }
  public BAbsTime prevDay() { return null; }
  public BAbsTime nextMonth() { return null; }
  public BAbsTime prevMonth() { return null; }
  public BAbsTime add(BRelTime t) { return null; }
  public BAbsTime subtract(BRelTime t) { return null; }
  public BRelTime delta(BAbsTime t) { return null; }
  public boolean isAfter(BAbsTime t) { return false; }
  public boolean isBefore(BAbsTime t) { return false; }
  public String toDateString(Context cx) { return null; }
  public String toDateTimeString(Context cx) { return null; }
  public long getMillis() { return 0; }
  public int getYear() { return 0; }
  public int getDay() { return 0; }
  public BWeekday getWeekday() { return null; }
  public BTime getTimeOfDay() { return null; }
}
