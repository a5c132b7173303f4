// Stand-in for the host API (javax.baja.sys.BRelTime): signatures only, bodies to be filled where a job reaches them.
package javax.baja.sys;

import javax.baja.data.BIDataValue;

public final class BRelTime extends BSimple implements BIDataValue {
  public BRelTime() {}
  public static final BRelTime DAY = null;
  public static final BRelTime DEFAULT = null;
  public static BRelTime make(long millis) { return null; }
  public static BRelTime makeSeconds(int s) { return null; }
  public static BRelTime makeHours(int h) { return null; }
  public long getMillis() { return 0; }
  public int getDays() { return 0; }
  public double getHours() { return 0; }
}
