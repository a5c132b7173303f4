// Stand-in for the host API (javax.baja.control.BNullProxyExt): the proxy extension of a point that is not linked to any device.
package javax.baja.control;

import javax.baja.driver.point.BProxyExt;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

public final class BNullProxyExt extends BProxyExt {
  public BNullProxyExt() {}
  public static final Type TYPE = Sys.loadType(BNullProxyExt.class);
  public Type getType() { return TYPE; }
}
