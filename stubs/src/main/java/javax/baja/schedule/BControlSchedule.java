// Stand-in for the host API (javax.baja.schedule.BControlSchedule): base of the schedules; only its cleanupExpiredEvents setting is used.
package javax.baja.schedule;

import javax.baja.sys.BComponent;
import javax.baja.sys.Property;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

public class BControlSchedule extends BComponent {
  public BControlSchedule() {}
  public static final Property cleanupExpiredEvents = newProperty(0, true, null);
  public void setCleanupExpiredEvents(boolean b) { setBoolean(cleanupExpiredEvents, b, null); }
  public Type getType() { return TYPE; }
  public static final Type TYPE = Sys.loadType(BControlSchedule.class);
}
