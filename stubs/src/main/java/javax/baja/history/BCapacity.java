// Stand-in for the host API (javax.baja.history.BCapacity): signatures only, bodies to be filled where a job reaches them.
package javax.baja.history;

import javax.baja.sys.BSimple;

public final class BCapacity extends BSimple {
  public BCapacity() {}
  public static BCapacity makeByRecordCount(int count) { return null; }
  public static BCapacity makeUnlimited() { return null; }
}
