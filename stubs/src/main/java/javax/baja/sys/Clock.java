// Stand-in for the host API (javax.baja.sys.Clock): signatures only, bodies to be filled where a job reaches them.
package javax.baja.sys;

public final class Clock {
  public Clock() {}
  public static Ticket schedule(BComponent c, BRelTime t, Action a, BValue arg) { return null; }
  public static long ticks() { return 0; }
  public static long millis() { return 0; }
  public static interface Ticket { void cancel(); boolean isExpired(); }
}
