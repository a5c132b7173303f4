// Stand-in for the host API (javax.baja.driver.ui.point.PointModel): signatures only, bodies to be filled where a job reaches them.
package javax.baja.driver.ui.point;

import javax.baja.workbench.mgr.MgrModel;
import javax.baja.workbench.mgr.MgrTypeInfo;

public class PointModel extends MgrModel {
  public PointModel(BPointManager mgr) { super(mgr); }
  protected void addBooleanPointTypes(java.util.List<MgrTypeInfo> list, boolean writable) {}
}
