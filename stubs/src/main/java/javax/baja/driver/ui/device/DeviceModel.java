// Stand-in for the host API (javax.baja.driver.ui.device.DeviceModel): signatures only, bodies to be filled where a job reaches them.
package javax.baja.driver.ui.device;

import javax.baja.workbench.mgr.MgrModel;

public class DeviceModel extends MgrModel {
  public DeviceModel(BDeviceManager mgr) { super(mgr); }
}
