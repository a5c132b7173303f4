// Stand-in for the host API (javax.baja.status.BStatus): signatures only, bodies to be filled where a job reaches them.
package javax.baja.status;

import javax.baja.gx.BColor;
import javax.baja.sys.BSimple;
import javax.baja.sys.Context;
import javax.baja.sys.Type;

public final class BStatus extends BSimple {
  public BStatus() {}
  public String flagsToString(Context cx) { return null; }
  public BColor getForegroundColor(BColor def) { return null; }
  public static final BStatus ok = null;
  public static final BStatus disabled = null;
  public static final BStatus fault = null;
  public static final Type TYPE = null;
  public static BStatus make(int bits) { return null; }
  public static BStatus makeFault(BStatus s, boolean fault) { return null; }
  public boolean isOk() { return false; }
  public boolean isDisabled() { return false; }
  public boolean isNull() { return false; }
  public boolean isFault() { return false; }
  public BColor getBackgroundColor(BColor def) { return null; }
}
