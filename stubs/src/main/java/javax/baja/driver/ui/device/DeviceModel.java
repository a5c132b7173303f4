// Stand-in for the host API (javax.baja.driver.ui.device.DeviceModel): the device manager's model (a driver's manager names its device types).
package javax.baja.driver.ui.device;

import javax.baja.workbench.mgr.MgrModel;

public class DeviceModel extends MgrModel {
  public DeviceModel(BDeviceManager mgr) { super(mgr); }
}
