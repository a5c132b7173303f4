// Stand-in for the host API (javax.baja.workbench.mgr.MgrEditRow): a row being edited: its component and a copy of each cell.
package javax.baja.workbench.mgr;

import javax.baja.sys.BComponent;
import javax.baja.sys.BValue;

public class MgrEditRow {
  public MgrEditRow() { this(null, null); }
  public MgrEditRow(BComponent target, BAbstractManager manager) {
    this.target = target;
    this.manager = manager;
    MgrColumn[] cols = manager == null ? new MgrColumn[0] : manager.getModel().getColumns();
    cells = new BValue[cols.length];
    for (int i = 0; i < cols.length; i++) {
      Object v = cols[i].get(target);
      cells[i] = v instanceof BValue ? ((BValue) v).newCopy() : null;
    }
  }
  public BValue getCell(int col) { return cells[col]; }
  public BComponent getTarget() { return target; }
  public BAbstractManager getManager() { return manager; }

  private final BComponent target;
  private final BAbstractManager manager;
  private final BValue[] cells;
}
