// Stand-in for the host API (javax.baja.driver.ui.device.DeviceModel): the device manager's model; rows are the devices under the network or folder.
package javax.baja.driver.ui.device;

import javax.baja.driver.BDevice;
import javax.baja.sys.Type;
import javax.baja.workbench.mgr.MgrModel;

public class DeviceModel extends MgrModel {
  public DeviceModel(BDeviceManager mgr) { super(mgr); }
  public Type[] getIncludeTypes() { return new Type[] { BDevice.TYPE }; }
}
