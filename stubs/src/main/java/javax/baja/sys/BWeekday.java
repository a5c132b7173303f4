// Stand-in for the host API (javax.baja.sys.BWeekday): the days of the week, sunday = 0.
package javax.baja.sys;

public final class BWeekday extends BFrozenEnum {
  public static final BWeekday sunday = new BWeekday(0);
  public static final BWeekday monday = new BWeekday(1);
  public static final BWeekday tuesday = new BWeekday(2);
  public static final BWeekday wednesday = new BWeekday(3);
  public static final BWeekday thursday = new BWeekday(4);
  public static final BWeekday friday = new BWeekday(5);
  public static final BWeekday saturday = new BWeekday(6);
  public static final BWeekday DEFAULT = sunday;
  public static BWeekday make(int ordinal) { return (BWeekday) sunday.getRange().get(ordinal, true); }
  public static BWeekday make(String tag) { return (BWeekday) sunday.getRange().get(tag); }
  private BWeekday(int ordinal) { super(ordinal); }
  public Type getType() { return TYPE; }
  public static final Type TYPE = Sys.loadType(BWeekday.class);
}
