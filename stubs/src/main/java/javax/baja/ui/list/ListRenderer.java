// Stand-in for the host API (javax.baja.ui.list.ListRenderer): item colours (never painted).
package javax.baja.ui.list;

import javax.baja.gx.BBrush;

public class ListRenderer {
  public ListRenderer() {}
  public BBrush getForeground(Item item) { return BBrush.NULL; }
  public BBrush getBackground(Item item) { return BBrush.NULL; }
  public static class Item {
    public Item() {}
    public Item(Object value) { this.value = value; }
    public Object value;
  }
}
