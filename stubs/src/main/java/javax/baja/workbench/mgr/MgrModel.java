// Stand-in for the host API (javax.baja.workbench.mgr.MgrModel): columns, included/new types and rows (children of the loaded component).
package javax.baja.workbench.mgr;

import java.util.Arrays;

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
    if (!(manager.getCurrentValue() instanceof BComponent parent)) return new BComponent[0];
    Type[] include = getIncludeTypes();
    return Arrays.stream(parent.getChildren(BComponent.class))
        .filter(c -> Arrays.stream(include).anyMatch(c.getType()::is))
        .toArray(BComponent[]::new);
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
