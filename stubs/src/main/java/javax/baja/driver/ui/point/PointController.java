// Stand-in for the host API (javax.baja.driver.ui.point.PointController): the point manager's controller (the manager's standard commands).
package javax.baja.driver.ui.point;

import javax.baja.workbench.mgr.MgrController;

public class PointController extends MgrController {
  public PointController(BPointManager mgr) { super(mgr); }
}
