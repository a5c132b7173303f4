// Stand-in for the host API (javax.baja.workbench.bql.table.BqlTableModel): signatures only, bodies to be filled where a job reaches them.
package javax.baja.workbench.bql.table;

import javax.baja.sys.BObject;
import javax.baja.naming.BOrd;
import javax.baja.ui.table.TableModel;

public class BqlTableModel extends TableModel {
  public BqlTableModel() {}
  public void setColumns(BqlTableColumn[] cols) {}
  public void setExtent(Object extent) {}
  public void setBase(BObject base, BOrd ord) {}
  public void load() throws Exception {}
  public int getColumnCount() { return 0; }
  public String getColumnName(int col) { return null; }
  public int getRowCount() { return 0; }
  public Object getValueAt(int row, int col) { return null; }
}
