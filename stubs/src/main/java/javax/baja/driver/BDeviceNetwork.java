// Stand-in for the host API (javax.baja.driver.BDeviceNetwork): a driver network: the component that holds a driver's devices.
package javax.baja.driver;

import javax.baja.sys.BComponent;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

public abstract class BDeviceNetwork extends BComponent {
  public BDeviceNetwork() {}
  public static final Type TYPE = Sys.loadType(BDeviceNetwork.class);
  public Type getType() { return TYPE; }
}
