// Stand-in for the host API (javax.baja.ui.table.BTable): signatures only, bodies to be filled where a job reaches them.
package javax.baja.ui.table;

import javax.baja.ui.BWidget;
import javax.baja.sys.Topic;

public class BTable extends BWidget {
  public static final Topic selectionModified = null;
  public BTable() {}
  public void setModel(TableModel m) {}
  public TableModel getModel() { return null; }
  public void setController(TableController c) {}
  public TableSelection getSelection() { return null; }
  public void setMultipleSelection(boolean b) {}
}
