// Stand-in for the host API (javax.baja.sys.Clock): time, and timers that invoke an action on one shared daemon Timer.
package javax.baja.sys;

import java.util.Timer;
import java.util.TimerTask;
import java.util.logging.Level;

public final class Clock {
  private Clock() {}

  static final Timer TIMER = new Timer("Clock", true);

  /** Invokes (or posts, if async) the action on the component once the time has passed. */
  public static Ticket schedule(BComponent c, BRelTime t, Action a, BValue arg) {
    boolean[] expired = new boolean[1];
    TimerTask task = new TimerTask() {
      public void run() {
        expired[0] = true;
        try {
          c.run(a, arg, null);
        } catch (RuntimeException e) {
          BComponent.LOG.log(Level.WARNING, "Timer action " + a + " failed", e);
        }
      }
    };
    TIMER.schedule(task, Math.max(0, t.getMillis()));
    return new Ticket() {
      public void cancel() { task.cancel(); }
      public boolean isExpired() { return expired[0]; }
    };
  }

  public static long ticks() { return System.nanoTime() / 1000000; }
  public static long millis() { return System.currentTimeMillis(); }

  public static interface Ticket { void cancel(); boolean isExpired(); }
}
