// Stand-in for the host API (javax.baja.driver.ui.point.BPointManager): the Workbench manager of a device's proxy points.
package javax.baja.driver.ui.point;

import javax.baja.sys.Sys;
import javax.baja.sys.Type;
import javax.baja.workbench.mgr.BAbstractManager;
import javax.baja.workbench.mgr.MgrController;
import javax.baja.workbench.mgr.MgrModel;

public class BPointManager extends BAbstractManager {
  public BPointManager() {}
  protected MgrModel makeModel() { return new PointModel(this); }
  protected MgrController makeController() { return new PointController(this); }
  public static final Type TYPE = Sys.loadType(BPointManager.class);
  public Type getType() { return TYPE; }
}
