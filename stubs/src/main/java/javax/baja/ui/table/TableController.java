// Stand-in for the host API (javax.baja.ui.table.TableController): reacts to a person's input on a table.
package javax.baja.ui.table;

import javax.baja.ui.event.BMouseEvent;

public class TableController {
  public TableController() {}
  protected void cellDoubleClicked(BMouseEvent event, int row, int col) {}
}
