// Stand-in for the host API (javax.baja.driver.BDevice): a driver device with status, enabled, health and a ping action that records a successful ping in its health.
package javax.baja.driver;

import javax.baja.driver.util.BHealth;
import javax.baja.status.BIStatus;
import javax.baja.status.BStatus;
import javax.baja.sys.Action;
import javax.baja.sys.BAbsTime;
import javax.baja.sys.BComponent;
import javax.baja.sys.Context;
import javax.baja.sys.Property;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

public abstract class BDevice extends BComponent implements BIStatus {
  public BDevice() {}
  public static final Property status = newProperty(3, BStatus.ok, null);
  public static final Property enabled = newProperty(0, true, null);
  public static final Property health = newProperty(3, BHealth.DEFAULT, null);
  public static final Action ping = newAction(0, null);
  public static final Type TYPE = Sys.loadType(BDevice.class);
  public Type getType() { return TYPE; }

  public BStatus getStatus() { return (BStatus) get(status); }
  public BHealth getHealth() { return (BHealth) get(health); }

  /** Pings the device (runs the ping action). */
  public void ping() { invoke(ping, null, null); }

  /** The stand-in device has no far end: a ping always answers, so health turns ok now. */
  public void doPing(Context cx) {
    set(health, BHealth.make(true, BAbsTime.now()), cx);
    set(status, BStatus.ok, cx);
  }
}
