// Stand-in for the host API (javax.baja.alarm.AlarmSupport): raises a source's alerts; they are kept in getAlarms() for whoever reads them.
package javax.baja.alarm;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import javax.baja.sys.BFacets;

public class AlarmSupport {
  public AlarmSupport(BIAlarmSource source, BAlarmSourceInfo info) { this.source = source; }

  /** Records an alert of the source with the given alarm data. */
  public void newAlert(BFacets alarmData) throws Exception { ALARMS.add(new BAlarmRecord(source, alarmData)); }

  /** Acknowledges through the source. */
  public void ackAlarm(BAlarmRecord rec) throws Exception { source.ackAlarm(rec); }

  /** Every alarm raised so far, oldest first (the list may be cleared). */
  public static List<BAlarmRecord> getAlarms() { return ALARMS; }

  private static final List<BAlarmRecord> ALARMS = Collections.synchronizedList(new ArrayList<>());
  private final BIAlarmSource source;
}
