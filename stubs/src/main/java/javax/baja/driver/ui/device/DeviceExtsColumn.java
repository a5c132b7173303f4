// Stand-in for the host API (javax.baja.driver.ui.device.DeviceExtsColumn): signatures only, bodies to be filled where a job reaches them.
package javax.baja.driver.ui.device;

import javax.baja.driver.BDevice;
import javax.baja.workbench.mgr.MgrColumn;

public class DeviceExtsColumn extends MgrColumn {
  public DeviceExtsColumn(BDevice prototype) {}
}
