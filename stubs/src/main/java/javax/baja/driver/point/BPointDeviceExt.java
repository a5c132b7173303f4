// Stand-in for the host API (javax.baja.driver.point.BPointDeviceExt): a device's points extension; names the proxy ext type its new points get.
package javax.baja.driver.point;

import javax.baja.driver.BDeviceExt;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

public abstract class BPointDeviceExt extends BDeviceExt {
  public BPointDeviceExt() {}
  /** The proxy extension type of the points under this ext. */
  public abstract Type getProxyExtType();
  public static final Type TYPE = Sys.loadType(BPointDeviceExt.class);
  public Type getType() { return TYPE; }
}
