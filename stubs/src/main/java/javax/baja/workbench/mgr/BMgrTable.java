// Stand-in for the host API (javax.baja.workbench.mgr.BMgrTable): signatures only, bodies to be filled where a job reaches them.
package javax.baja.workbench.mgr;

import javax.baja.sys.BComponent;
import javax.baja.ui.table.BTable;

public class BMgrTable extends BTable {
  public BMgrTable() {}
  public BComponent getComponentAt(int row) { return null; }
  public BComponent[] getSelectedComponents() { return null; }
  public void reload() {}
}
