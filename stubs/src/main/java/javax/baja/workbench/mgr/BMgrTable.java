// Stand-in for the host API (javax.baja.workbench.mgr.BMgrTable): the manager's table over the model's rows; selection changes update the commands.
package javax.baja.workbench.mgr;

import java.util.Arrays;

import javax.baja.sys.BComponent;
import javax.baja.ui.event.BMouseEvent;
import javax.baja.ui.table.BTable;
import javax.baja.ui.table.TableController;
import javax.baja.ui.table.TableModel;

public class BMgrTable extends BTable {
  public BMgrTable() { this(null); }

  BMgrTable(MgrModel model) {
    this.model = model;
    setModel(new TableModel() {
      public int getColumnCount() { return model.getColumns().length; }
      public String getColumnName(int col) { return model.getColumns()[col].getDisplayName(); }
      public int getRowCount() { return model.getRows().length; }
      public Object getValueAt(int row, int col) {
        MgrColumn c = model.getColumns()[col];
        BComponent comp = model.getRows()[row];
        return c.toDisplayString(comp, c.get(comp), model.getManager().getCurrentContext());
      }
    });
    setController(new TableController() {
      protected void cellDoubleClicked(BMouseEvent event, int row, int col) {
        model.getManager().getController().cellDoubleClicked(BMgrTable.this, event, row, col);
      }
    });
  }

  public BComponent getComponentAt(int row) {
    BComponent[] rows = model.getRows();
    return row >= 0 && row < rows.length ? rows[row] : null;
  }

  public BComponent[] getSelectedComponents() {
    return Arrays.stream(getSelection().getRows()).mapToObj(this::getComponentAt).toArray(BComponent[]::new);
  }

  /** Rereads the rows; the selection is cleared. */
  public void reload() { getSelection().deselectAll(); }

  /** Each selection change also lets the controller update its commands. */
  protected void modified() {
    super.modified();
    MgrController c = model.getManager().getController();
    if (c != null) c.updateCommands();
  }

  private final MgrModel model;
}
