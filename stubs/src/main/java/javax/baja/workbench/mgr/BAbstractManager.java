// Stand-in for the host API (javax.baja.workbench.mgr.BAbstractManager): on each load builds model, controller and table, and keeps the state per manager type.
package javax.baja.workbench.mgr;

import java.util.HashMap;
import java.util.Map;

import javax.baja.sys.BComponent;
import javax.baja.sys.BObject;
import javax.baja.sys.Context;
import javax.baja.workbench.view.BWbComponentView;

public abstract class BAbstractManager extends BWbComponentView {
  public BAbstractManager() {}
  protected abstract MgrModel makeModel();
  protected abstract MgrController makeController();
  protected MgrState makeState() { return new MgrState(); }
  public MgrModel getModel() { return model; }
  public MgrController getController() { return controller; }
  public BMgrTable getExportTable() { return model.getTable(); }

  /**
   * Model and controller are made here, after the subclass is constructed and the value is the
   * current one; the state kept from the last manager of this type is handed on.
   */
  protected void doLoadValue(BObject v, Context cx) {
    model = makeModel();
    controller = makeController();
    MgrState state = states.get(getClass());
    if (state != null) state.restoreForType(this);
    model.load((BComponent) v);
    controller.getCommands();
    setContent(model.getTable());
    controller.updateCommands();
  }

  /** Keeps this manager's state for the next manager of its type. */
  public void deactivated() {
    super.deactivated();
    MgrState state = makeState();
    if (state != null && model != null) {
      state.saveForType(this);
      states.put(getClass(), state);
    }
  }

  private MgrModel model;
  private MgrController controller;
  private static final Map<Class<?>, MgrState> states = new HashMap<>();
}
