// Stand-in for the host API (javax.baja.schedule.BNumericSchedule): signatures only, bodies to be filled where a job reaches them.
package javax.baja.schedule;

import javax.baja.sys.BAbsTime;
import javax.baja.status.BStatusNumeric;

public class BNumericSchedule extends BControlSchedule {
  public BNumericSchedule() {}
  public BStatusNumeric getDefaultOutput() { return null; }
  public BStatusNumeric getOutput(BAbsTime t) { return null; }
  public boolean isEffective(BAbsTime t) { return false; }
  public BAbsTime nextEvent(BAbsTime t) { return null; }
  public void setCleanupExpiredEvents(boolean b) {}
}
