// Stand-in for the host API (javax.baja.sys.BLong): signatures only, bodies to be filled where a job reaches them.
package javax.baja.sys;

import javax.baja.data.BIDataValue;

public final class BLong extends BSimple implements BIDataValue {
  public BLong() {}
  public static final BLong DEFAULT = null;
  public static BLong make(long l) { return null; }
  public long getLong() { return 0; }
}
