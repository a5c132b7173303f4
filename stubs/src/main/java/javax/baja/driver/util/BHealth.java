// Stand-in for the host API (javax.baja.driver.util.BHealth): a device's health, ok or not and when it last answered a ping.
package javax.baja.driver.util;

import javax.baja.sys.BAbsTime;
import javax.baja.sys.BSimple;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

public final class BHealth extends BSimple {
  public static final BHealth DEFAULT = new BHealth(false, null);
  public static BHealth make(boolean ok, BAbsTime lastOkTime) { return new BHealth(ok, lastOkTime); }
  private BHealth(boolean ok, BAbsTime lastOkTime) { this.ok = ok; this.lastOkTime = lastOkTime; }

  public boolean isOk() { return ok; }
  public String toString() { return ok ? "Ok " + lastOkTime.toDateTimeString(null) : "Unknown"; }

  public static final Type TYPE = Sys.loadType(BHealth.class);
  public Type getType() { return TYPE; }
  private final boolean ok;
  private final BAbsTime lastOkTime;
}
