// Stand-in for the host API (javax.baja.workbench.mgr.BAbstractManager): signatures only, bodies to be filled where a job reaches them.
package javax.baja.workbench.mgr;

import javax.baja.sys.BObject;
import javax.baja.workbench.view.BWbComponentView;
import javax.baja.sys.Context;

public abstract class BAbstractManager extends BWbComponentView {
  public BAbstractManager() {}
  protected abstract MgrModel makeModel();
  protected abstract MgrController makeController();
  protected MgrState makeState() { return null; }
  public MgrModel getModel() { return null; }
  public MgrController getController() { return null; }
  public BMgrTable getExportTable() { return null; }
  protected void doLoadValue(BObject v, Context cx) {}
}
