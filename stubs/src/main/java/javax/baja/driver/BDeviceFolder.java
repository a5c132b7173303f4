// Stand-in for the host API (javax.baja.driver.BDeviceFolder): a folder of devices under a driver network.
package javax.baja.driver;

import javax.baja.sys.BComponent;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

public abstract class BDeviceFolder extends BComponent {
  public BDeviceFolder() {}
  public static final Type TYPE = Sys.loadType(BDeviceFolder.class);
  public Type getType() { return TYPE; }
}
