// Stand-in for the host API (javax.baja.sys.BAbstractService): base of services, with enabled/status/faultCause and
// the licence hook the station calls when it starts.
package javax.baja.sys;

import javax.baja.license.Feature;
import javax.baja.status.BStatus;

public abstract class BAbstractService extends BComponent implements BIService {
  public BAbstractService() {}
  public static final Property enabled = newProperty(0, true, null);
  public static final Property status = newProperty(Flags.READONLY | Flags.TRANSIENT, BStatus.ok, null);
  public static final Property faultCause = newProperty(Flags.READONLY | Flags.TRANSIENT, "", null);
  public boolean getEnabled() { return getBoolean(enabled); }
  public void setStatus(BStatus s) { set(status, s, null); }
  public BStatus getStatus() { return (BStatus) get(status); }
  public void setFaultCause(String s) { setString(faultCause, s, null); }
  public Type[] getServiceTypes() { return new Type[] { getType() }; }
  /** The licensed feature of the service; the station calls it on start. None by default. */
  public Feature getLicenseFeature() { return null; }
}
