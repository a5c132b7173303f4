// Stand-in for the host API (javax.baja.ui.table.TableSelection): the selected rows of a BTable.
package javax.baja.ui.table;

public interface TableSelection {
  void select(int row);
  int getRow();
  int getRowCount();
  boolean isEmpty();
  void deselectAll();
  void selectAll();
  /** All selected rows, ascending. */
  int[] getRows();
  boolean isSelected(int row);
}
