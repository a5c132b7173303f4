// Stand-in for the host API (javax.baja.alarm.BAlarmSourceInfo): signatures only, bodies to be filled where a job reaches them.
package javax.baja.alarm;

import javax.baja.sys.BComplex;

public class BAlarmSourceInfo extends BComplex {
  public BAlarmSourceInfo() {}
}
