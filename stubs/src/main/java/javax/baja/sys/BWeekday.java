// Stand-in for the host API (javax.baja.sys.BWeekday): signatures only, bodies to be filled where a job reaches them.
package javax.baja.sys;

public final class BWeekday extends BFrozenEnum {
  public static final BWeekday sunday = null;
  public static final BWeekday saturday = null;
  private BWeekday() { super(0); }
}
