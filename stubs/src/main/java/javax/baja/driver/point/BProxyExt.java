// Stand-in for the host API (javax.baja.driver.point.BProxyExt): a control point's link to a device value, with status, fault cause and last read value.
package javax.baja.driver.point;

import javax.baja.status.BStatus;
import javax.baja.sys.BComponent;
import javax.baja.sys.Property;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

public abstract class BProxyExt extends BComponent {
  public BProxyExt() {}
  public static final Property status = newProperty(3, BStatus.ok, null);
  public static final Property faultCause = newProperty(3, "", null);
  public static final Property readValue = newProperty(3, "", null);
  public static final Type TYPE = Sys.loadType(BProxyExt.class);
  public Type getType() { return TYPE; }
}
