// Stand-in for the host API (javax.baja.ui.BListDropDown): a drop-down over a BList; choose() is a person's
// pick (selects and fires listActionPerformed), setting the list's selection in code fires nothing.
package javax.baja.ui;

import javax.baja.sys.Sys;
import javax.baja.sys.Topic;
import javax.baja.sys.Type;
import javax.baja.ui.event.BWidgetEvent;
import javax.baja.ui.list.BList;

public class BListDropDown extends BWidget {
  public static final Topic listActionPerformed = newTopic(0, null);
  public BListDropDown() {}
  public BList getList() { return list; }

  /** A person picks the item at index. */
  public void choose(int index) {
    if (!isEnabled()) return;
    list.setSelectedIndex(index);
    fire(listActionPerformed, new BWidgetEvent(this), null);
  }

  public String toText() { Object o = list.getSelectedItem(); return o == null ? "" : o.toString(); }
  public Type getType() { return TYPE; }
  public static final Type TYPE = Sys.loadType(BListDropDown.class);
  private final BList list = new BList();
}
