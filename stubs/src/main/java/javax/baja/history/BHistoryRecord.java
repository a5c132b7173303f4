// Stand-in for the host API (javax.baja.history.BHistoryRecord): signatures only, bodies to be filled where a job reaches them.
package javax.baja.history;

import javax.baja.sys.BAbsTime;
import javax.baja.sys.BComplex;
import javax.baja.sys.Property;

public abstract class BHistoryRecord extends BComplex {
  public BHistoryRecord() {}
  public boolean isFixedSize() { return false; }
  public static final Property timestamp = null;
  public BAbsTime getTimestamp() { return null; }
  public void setTimestamp(BAbsTime t) {}
  protected void doRead(java.io.DataInput in) throws java.io.IOException {}
  protected void doWrite(java.io.DataOutput out) throws java.io.IOException {}
}
