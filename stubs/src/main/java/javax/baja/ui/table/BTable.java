// Stand-in for the host API (javax.baja.ui.table.BTable): a table over a TableModel with a row selection
// (changes fire selectionModified), sorting, and doubleClick() for a person's double-click on a cell.
package javax.baja.ui.table;

import java.util.TreeSet;

import javax.baja.sys.Sys;
import javax.baja.sys.Topic;
import javax.baja.sys.Type;
import javax.baja.ui.BWidget;
import javax.baja.ui.event.BMouseEvent;

public class BTable extends BWidget {
  public static final Topic selectionModified = newTopic(0, null);
  public BTable() {}
  public void setModel(TableModel m) { model = m; rows.clear(); }
  public TableModel getModel() { return model; }
  public void setController(TableController c) { controller = c; }
  public TableSelection getSelection() { return selection; }
  public void setMultipleSelection(boolean b) { multiple = b; }

  /** The person clicks a column header: the model sorts if the column is sortable. */
  public void sortByColumn(int col, boolean ascending) {
    if (model != null && model.isColumnSortable(col)) model.sortByColumn(col, ascending);
  }

  /** The person double-clicks a cell: the row becomes the selection, then the controller hears of it. */
  public void doubleClick(int row, int col) {
    rows.clear();
    getSelection().select(row);
    if (controller != null) controller.cellDoubleClicked(new BMouseEvent(this, 2), row, col);
  }

  /** Header line, then one line per row; cells separated by tabs. */
  public String toText() {
    if (model == null) return "";
    StringBuilder sb = new StringBuilder();
    for (int c = 0; c < model.getColumnCount(); c++) sb.append(c > 0 ? "\t" : "").append(model.getColumnName(c));
    for (int r = 0; r < model.getRowCount(); r++) {
      sb.append('\n');
      for (int c = 0; c < model.getColumnCount(); c++) sb.append(c > 0 ? "\t" : "").append(model.getText(r, c));
    }
    return sb.toString();
  }

  public Type getType() { return TYPE; }
  public static final Type TYPE = Sys.loadType(BTable.class);

  /** The selection changed. */
  protected void modified() { fire(selectionModified, null, null); }

  private TableModel model;
  private TableController controller;
  private boolean multiple = true;
  private final TreeSet<Integer> rows = new TreeSet<>();
  private final TableSelection selection = new TableSelection() {
    public void select(int row) {
      if (!multiple) rows.clear();
      rows.add(row);
      modified();
    }
    public int getRow() { return rows.isEmpty() ? -1 : rows.first(); }
    public int getRowCount() { return rows.size(); }
    public boolean isEmpty() { return rows.isEmpty(); }
    public void deselectAll() { rows.clear(); modified(); }
    public void selectAll() {
      if (model == null) return;
      for (int r = 0; r < (multiple ? model.getRowCount() : Math.min(1, model.getRowCount())); r++) rows.add(r);
      modified();
    }
    public int[] getRows() { return rows.stream().mapToInt(Integer::intValue).toArray(); }
    public boolean isSelected(int row) { return rows.contains(row); }
  };
}
