// Stand-in for the host API (javax.baja.driver.ui.device.BDeviceManager): the Workbench manager of a network's devices.
package javax.baja.driver.ui.device;

import javax.baja.sys.Sys;
import javax.baja.sys.Type;
import javax.baja.workbench.mgr.BAbstractManager;
import javax.baja.workbench.mgr.MgrController;
import javax.baja.workbench.mgr.MgrModel;

public class BDeviceManager extends BAbstractManager {
  public BDeviceManager() {}
  protected MgrModel makeModel() { return new DeviceModel(this); }
  protected MgrController makeController() { return new DeviceController(this); }
  public static final Type TYPE = Sys.loadType(BDeviceManager.class);
  public Type getType() { return TYPE; }
}
