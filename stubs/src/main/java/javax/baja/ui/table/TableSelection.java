// Stand-in for the host API (javax.baja.ui.table.TableSelection): signatures only, bodies to be filled where a job reaches them.
package javax.baja.ui.table;

public interface TableSelection {
  void select(int row);
  int getRow();
  int getRowCount();
  boolean isEmpty();
  void deselectAll();
  void selectAll();
}
