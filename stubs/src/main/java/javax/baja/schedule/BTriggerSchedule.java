// Stand-in for the host API (javax.baja.schedule.BTriggerSchedule): signatures only, bodies to be filled where a job reaches them.
package javax.baja.schedule;

import javax.baja.sys.BComponent;
import javax.baja.sys.Property;
import javax.baja.sys.Topic;

public class BTriggerSchedule extends BComponent {
  public BTriggerSchedule() {}
  public static final Property nextTrigger = null;
  public static final Topic trigger = null;
}
