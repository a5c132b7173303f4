// Stand-in for the host API (javax.baja.alarm.BAlarmRecord): signatures only, bodies to be filled where a job reaches them.
package javax.baja.alarm;

import javax.baja.sys.BComplex;

public class BAlarmRecord extends BComplex {
  public BAlarmRecord() {}
}
