// Stand-in for the host API (javax.baja.workbench.mgr.MgrModel): signatures only, bodies to be filled where a job reaches them.
package javax.baja.workbench.mgr;

import javax.baja.sys.Type;

public abstract class MgrModel {
  public MgrModel(BAbstractManager manager) {}
  protected MgrColumn[] makeColumns() { return null; }
  public Type[] getIncludeTypes() { return null; }
  public MgrTypeInfo[] getNewTypes() { return null; }
  protected String makeTableTitle() { return null; }
  public int getSubscribeDepth() { return 0; }
  public BMgrTable getTable() { return null; }
  public BAbstractManager getManager() { return null; }
}
