// Stand-in for the host API (javax.baja.alarm.BAlarmSourceInfo): the alarm settings of a source (none are read here).
package javax.baja.alarm;

import javax.baja.sys.BComplex;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

public class BAlarmSourceInfo extends BComplex {
  public BAlarmSourceInfo() {}
  public Type getType() { return TYPE; }
  public static final Type TYPE = Sys.loadType(BAlarmSourceInfo.class);
}
