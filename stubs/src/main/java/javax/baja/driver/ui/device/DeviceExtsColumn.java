// Stand-in for the host API (javax.baja.driver.ui.device.DeviceExtsColumn): the device manager column that names each device's extensions.
package javax.baja.driver.ui.device;

import java.util.StringJoiner;
import javax.baja.driver.BDevice;
import javax.baja.driver.BDeviceExt;
import javax.baja.sys.BComponent;
import javax.baja.workbench.mgr.MgrColumn;

public class DeviceExtsColumn extends MgrColumn {
  public DeviceExtsColumn(BDevice prototype) {}

  public String getDisplayName() { return "Exts"; }

  /** The names of the row device's extensions, e.g. "points". */
  public Object get(Object row) {
    StringJoiner names = new StringJoiner(", ");
    for (BDeviceExt ext : ((BComponent) row).getChildren(BDeviceExt.class)) names.add(ext.getName());
    return names.toString();
  }
}
