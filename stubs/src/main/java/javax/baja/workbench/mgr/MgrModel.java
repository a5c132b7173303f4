// Stand-in for the host API (javax.baja.workbench.mgr.MgrModel): columns, included/new types and rows (children of the loaded component).
package javax.baja.workbench.mgr;

import java.util.ArrayList;
import java.util.List;

import javax.baja.sys.BComponent;
import javax.baja.sys.Type;

public abstract class MgrModel {
  public MgrModel(BAbstractManager manager) { this.manager = manager; }

  protected MgrColumn[] makeColumns() { return new MgrColumn[0]; }
  public Type[] getIncludeTypes() { return new Type[] { BComponent.TYPE }; }
  public MgrTypeInfo[] getNewTypes() { return new MgrTypeInfo[0]; }
  protected String makeTableTitle() { return ""; }
  /** How deep below the loaded component the manager keeps things subscribed. */
  public int getSubscribeDepth() { return 1; }
  public BMgrTable getTable() { return table; }
  public BAbstractManager getManager() { return manager; }

  public MgrColumn[] getColumns() {
    if (columns == null) columns = makeColumns();
    return columns;
  }


  /** The children of the loaded component that are of an included type, in slot order. */
  public BComponent[] getRows() {
    List<BComponent> rows = new ArrayList<>();
    if (manager.getCurrentValue() instanceof BComponent) {
      Type[] include = getIncludeTypes();
      for (BComponent c : ((BComponent) manager.getCurrentValue()).getChildren(BComponent.class)) {
        for (Type t : include) {
          if (c.getType().is(t)) {
            rows.add(c);
            break;
          }
        }
      }
    }
    return rows.toArray(new BComponent[0]);
  }

  /** Builds the table and subscribes the loaded component to the subscribe depth. */
  void load(BComponent value) {
    table = new BMgrTable(this);
    if (value.isMounted()) value.lease(getSubscribeDepth());
  }

  private final BAbstractManager manager;
  private MgrColumn[] columns;
  private BMgrTable table;
}
