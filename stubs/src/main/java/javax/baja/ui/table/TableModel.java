// Stand-in for the host API (javax.baja.ui.table.TableModel): signatures only, bodies to be filled where a job reaches them.
package javax.baja.ui.table;

import javax.baja.sys.BIObject;
import javax.baja.collection.BITable;

public abstract class TableModel {
  public TableModel() {}
  public abstract int getColumnCount();
  public abstract String getColumnName(int col);
  public abstract int getRowCount();
  public abstract Object getValueAt(int row, int col);
  public boolean isColumnSortable(int col) { return false; }
  public void sortByColumn(int col, boolean ascending) {}
  public Object[] getColumnValues(int col) { return null; }
  public void updateTable() {}
  public BITable<BIObject> export() { return null; }
}
