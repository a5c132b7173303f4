// Stand-in for the host API (javax.baja.ui.list.BCheckList): signatures only, bodies to be filled where a job reaches them.
package javax.baja.ui.list;

public class BCheckList extends BList {
  public BCheckList() {}
  public Object[] getSelectedItems() { return null; }
}
