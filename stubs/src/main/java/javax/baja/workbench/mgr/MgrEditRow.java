// Stand-in for the host API (javax.baja.workbench.mgr.MgrEditRow): signatures only, bodies to be filled where a job reaches them.
package javax.baja.workbench.mgr;

import javax.baja.sys.BComponent;
import javax.baja.sys.BValue;

public class MgrEditRow {
  public MgrEditRow() {}
  public BValue getCell(int col) { return null; }
  public BComponent getTarget() { return null; }
  public BAbstractManager getManager() { return null; }
}
