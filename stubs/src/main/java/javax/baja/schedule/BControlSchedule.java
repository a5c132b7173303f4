// Stand-in for the host API (javax.baja.schedule.BControlSchedule): signatures only, bodies to be filled where a job reaches them.
package javax.baja.schedule;

import javax.baja.sys.BComponent;
import javax.baja.sys.Property;

public class BControlSchedule extends BComponent {
  public BControlSchedule() {}
  public static final Property cleanupExpiredEvents = null;
}
