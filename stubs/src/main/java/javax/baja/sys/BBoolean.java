// Stand-in for the host API (javax.baja.sys.BBoolean): signatures only, bodies to be filled where a job reaches them.
package javax.baja.sys;

import javax.baja.data.BIDataValue;

public final class BBoolean extends BSimple implements BIDataValue {
  public BBoolean() {}
  public static final BBoolean TRUE = null;
  public static final BBoolean FALSE = null;
  public static final BBoolean DEFAULT = null;
  public static BBoolean make(boolean b) { return null; }
  public boolean getBoolean() { return false; }
}
