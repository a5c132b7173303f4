// Stand-in for the host API (javax.baja.workbench.bql.table.BBqlTable): a table showing a BqlTableModel.
package javax.baja.workbench.bql.table;

import javax.baja.ui.table.BTable;

public class BBqlTable extends BTable {
  public BBqlTable() { setModel(new BqlTableModel()); }
  public void setModel(BqlTableModel m) { super.setModel(m); }
  public BqlTableModel getBqlModel() { return (BqlTableModel) getModel(); }
}
