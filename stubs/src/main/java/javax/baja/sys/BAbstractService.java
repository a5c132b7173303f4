// Stand-in for the host API (javax.baja.sys.BAbstractService): signatures only, bodies to be filled where a job reaches them.
package javax.baja.sys;

import javax.baja.status.BStatus;

public abstract class BAbstractService extends BComponent implements BIService {
  public BAbstractService() {}
  public static final Property enabled = null;
  public static final Property status = null;
  public static final Property faultCause = null;
  public void setStatus(BStatus s) {}
  public BStatus getStatus() { return null; }
  public void setFaultCause(String s) {}
  public Type[] getServiceTypes() { return null; }
}
