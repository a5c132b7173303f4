// Stand-in for the host API (javax.baja.driver.util.BHealth): a device's health, ok or not and when it last answered a ping.
package javax.baja.driver.util;

import javax.baja.sys.BAbsTime;
import javax.baja.sys.BSimple;
import javax.baja.sys.Context;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

public final class BHealth extends BSimple {
  public static final BHealth DEFAULT = new BHealth(false, null);
  public static BHealth make(boolean ok, BAbsTime lastOkTime) { return new BHealth(ok, lastOkTime); }
  private BHealth(boolean ok, BAbsTime lastOkTime) { this.ok = ok; this.lastOkTime = lastOkTime; }

  public boolean isOk() { return ok; }
  public BAbsTime getLastOkTime() { return lastOkTime; }
  public String toString(Context cx) { return ok ? "Ok " + lastOkTime.toDateTimeString(cx) : "Unknown"; }
  public String toString() { return toString(null); }
  public boolean equals(Object o) { return o instanceof BHealth h && h.ok == ok && java.util.Objects.equals(h.lastOkTime, lastOkTime); }
  public int hashCode() { return java.util.Objects.hash(ok, lastOkTime); }

  public static final Type TYPE = Sys.loadType(BHealth.class);
  public Type getType() { return TYPE; }
  private final boolean ok;
  private final BAbsTime lastOkTime;
}
