// Stand-in for the host API (javax.baja.alarm.BIAlarmSource): signatures only, bodies to be filled where a job reaches them.
package javax.baja.alarm;

import javax.baja.sys.BBoolean;
import javax.baja.sys.BInterface;

public interface BIAlarmSource extends BInterface {
  BBoolean ackAlarm(BAlarmRecord ackRequest);
}
