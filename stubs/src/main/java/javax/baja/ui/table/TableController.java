// Stand-in for the host API (javax.baja.ui.table.TableController): signatures only, bodies to be filled where a job reaches them.
package javax.baja.ui.table;

import javax.baja.ui.event.BMouseEvent;

public class TableController {
  public TableController() {}
  protected void cellDoubleClicked(BMouseEvent event, int row, int col) {}
}
