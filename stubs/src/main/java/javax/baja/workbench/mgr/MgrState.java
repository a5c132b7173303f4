// Stand-in for the host API (javax.baja.workbench.mgr.MgrState): what a manager keeps for the next manager of its type.
package javax.baja.workbench.mgr;

public class MgrState {
  public MgrState() {}
  /** Hands the kept state to a manager that is being loaded. */
  protected void restoreForType(BAbstractManager manager) {}
  /** Takes the state from a manager that is being left. */
  protected void saveForType(BAbstractManager manager) {}
}
