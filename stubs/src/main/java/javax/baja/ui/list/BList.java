// Stand-in for the host API (javax.baja.ui.list.BList): a list of items and the selected indices.
package javax.baja.ui.list;

import java.util.ArrayList;
import java.util.List;
import java.util.TreeSet;

import javax.baja.gx.BImage;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;
import javax.baja.ui.BWidget;

public class BList extends BWidget {
  public BList() {}
  public void addItem(BImage img, Object o) { items.add(o); }
  public Object getItem(int i) { return items.get(i); }
  public int getItemCount() { return items.size(); }
  public int getSelectedIndex() { return selected.isEmpty() ? -1 : selected.first(); }
  public Object getSelectedItem() { int i = getSelectedIndex(); return i < 0 ? null : items.get(i); }
  /** Only that index (-1: none) ends up selected. */
  public void setSelectedIndex(int i) {
    selected.clear();
    if (i >= 0 && i < items.size()) selected.add(i);
  }
  /** Selects the first item equal to o; none when o is null or not in the list. */
  public void setSelectedItem(Object o) { setSelectedIndex(o == null ? -1 : items.indexOf(o)); }
  public void removeAllItems() { items.clear(); selected.clear(); }
  public void setRenderer(ListRenderer r) {}
  public ListSelection getSelection() { return selection; }

  /** The items at the selected indices, in list order. */
  protected Object[] selectedItems() { return selected.stream().map(items::get).toArray(); }

  public String toText() {
    StringBuilder sb = new StringBuilder();
    for (Object o : items) sb.append(sb.length() > 0 ? "\n" : "").append(o);
    return sb.toString();
  }

  public Type getType() { return TYPE; }
  public static final Type TYPE = Sys.loadType(BList.class);

  private final List<Object> items = new ArrayList<>();
  private final TreeSet<Integer> selected = new TreeSet<>();
  private final ListSelection selection = new ListSelection() {
    public boolean isEmpty() { return selected.isEmpty(); }
    public void selectAll() { for (int i = 0; i < items.size(); i++) selected.add(i); }
  };
}
