// Stand-in for the host API (javax.baja.driver.ui.device.BDeviceManager): signatures only, bodies to be filled where a job reaches them.
package javax.baja.driver.ui.device;

import javax.baja.workbench.mgr.BAbstractManager;
import javax.baja.workbench.mgr.MgrController;
import javax.baja.workbench.mgr.MgrModel;

public class BDeviceManager extends BAbstractManager {
  public BDeviceManager() {}
  protected MgrModel makeModel() { return null; }
  protected MgrController makeController() { return null; }
}
