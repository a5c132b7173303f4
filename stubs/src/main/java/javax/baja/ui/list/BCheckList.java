// Stand-in for the host API (javax.baja.ui.list.BCheckList): a list whose selection is the checked items.
package javax.baja.ui.list;

import javax.baja.sys.Sys;
import javax.baja.sys.Type;

public class BCheckList extends BList {
  public BCheckList() {}
  public Object[] getSelectedItems() { return selectedItems(); }
  public Type getType() { return TYPE; }
  public static final Type TYPE = Sys.loadType(BCheckList.class);
}
