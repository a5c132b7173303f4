// Stand-in for the host API (javax.baja.driver.BDeviceExt): an extension of a device (e.g. its points).
package javax.baja.driver;

import javax.baja.sys.BComponent;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

public abstract class BDeviceExt extends BComponent {
  public BDeviceExt() {}
  public static final Type TYPE = Sys.loadType(BDeviceExt.class);
  public Type getType() { return TYPE; }
}
