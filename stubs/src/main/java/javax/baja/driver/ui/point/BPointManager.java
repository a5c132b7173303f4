// Stand-in for the host API (javax.baja.driver.ui.point.BPointManager): signatures only, bodies to be filled where a job reaches them.
package javax.baja.driver.ui.point;

import javax.baja.workbench.mgr.BAbstractManager;
import javax.baja.workbench.mgr.MgrController;
import javax.baja.workbench.mgr.MgrModel;

public class BPointManager extends BAbstractManager {
  public BPointManager() {}
  protected MgrModel makeModel() { return null; }
  protected MgrController makeController() { return null; }
}
