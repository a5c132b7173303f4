// Stand-in for the host API (javax.baja.sys.BInteger): signatures only, bodies to be filled where a job reaches them.
package javax.baja.sys;

import javax.baja.data.BIDataValue;

public final class BInteger extends BSimple implements BIDataValue {
  public BInteger() {}
  public static final BInteger DEFAULT = null;
  public static BInteger make(int i) { return null; }
  public int getInt() { return 0; }
}
