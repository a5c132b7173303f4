// Stand-in for the host API (javax.baja.driver.ui.device.DeviceController): signatures only, bodies to be filled where a job reaches them.
package javax.baja.driver.ui.device;

import javax.baja.workbench.mgr.MgrController;

public class DeviceController extends MgrController {
  public DeviceController(BDeviceManager mgr) { super(mgr); }
}
