// Stand-in for the host API (javax.baja.history.BHistoryConfig): signatures only, bodies to be filled where a job reaches them.
package javax.baja.history;

import javax.baja.sys.BComplex;
import javax.baja.timezone.BTimeZone;
import javax.baja.util.BTypeSpec;

public class BHistoryConfig extends BComplex {
  public BHistoryConfig(BHistoryId id, BTypeSpec recordType) {}
  public void setTimeZone(BTimeZone tz) {}
  public void setCapacity(BCapacity c) {}
  public void setFullPolicy(BFullPolicy p) {}
}
