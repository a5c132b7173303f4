// Stand-in for the host API (javax.baja.alarm.AlarmSupport): signatures only, bodies to be filled where a job reaches them.
package javax.baja.alarm;

import javax.baja.sys.BFacets;

public class AlarmSupport {
  public AlarmSupport(BIAlarmSource source, BAlarmSourceInfo info) {}
  public void newAlert(BFacets alarmData) throws Exception {}
  public void ackAlarm(BAlarmRecord rec) throws Exception {}
}
