// Stand-in for the host API (javax.baja.alarm.BIAlarmSource): a component that raises alarms and acknowledges them.
package javax.baja.alarm;

import javax.baja.sys.BBoolean;
import javax.baja.sys.BInterface;

public interface BIAlarmSource extends BInterface {
  BBoolean ackAlarm(BAlarmRecord ackRequest);
}
