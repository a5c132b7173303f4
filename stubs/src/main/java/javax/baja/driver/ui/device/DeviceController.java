// Stand-in for the host API (javax.baja.driver.ui.device.DeviceController): the device manager's controller (the manager's standard commands).
package javax.baja.driver.ui.device;

import javax.baja.workbench.mgr.MgrController;

public class DeviceController extends MgrController {
  public DeviceController(BDeviceManager mgr) { super(mgr); }
}
