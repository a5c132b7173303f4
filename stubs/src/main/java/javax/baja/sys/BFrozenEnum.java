// Stand-in for the host API (javax.baja.sys.BFrozenEnum): signatures only, bodies to be filled where a job reaches them.
package javax.baja.sys;

import javax.baja.data.BIDataValue;

public abstract class BFrozenEnum extends BSimple implements BIDataValue {
  protected BFrozenEnum(int ordinal) {}
  public int getOrdinal() { return 0; }
  public String getTag() { return null; }
  public String getDisplayTag(Context cx) { return null; }
  public EnumRange getRange() { return null; }
}
