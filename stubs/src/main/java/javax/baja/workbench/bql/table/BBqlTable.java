// Stand-in for the host API (javax.baja.workbench.bql.table.BBqlTable): signatures only, bodies to be filled where a job reaches them.
package javax.baja.workbench.bql.table;

import javax.baja.ui.table.BTable;

public class BBqlTable extends BTable {
  public BBqlTable() {}
  public void setModel(BqlTableModel m) {}
  public BqlTableModel getBqlModel() { return null; }
}
