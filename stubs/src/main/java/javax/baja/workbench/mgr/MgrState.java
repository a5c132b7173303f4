// Stand-in for the host API (javax.baja.workbench.mgr.MgrState): signatures only, bodies to be filled where a job reaches them.
package javax.baja.workbench.mgr;

public class MgrState {
  public MgrState() {}
  protected void restoreForType(BAbstractManager manager) {}
  protected void saveForType(BAbstractManager manager) {}
}
