// Stand-in for the host API (javax.baja.ui.list.ListRenderer): signatures only, bodies to be filled where a job reaches them.
package javax.baja.ui.list;

import javax.baja.gx.BBrush;

public class ListRenderer {
  public ListRenderer() {}
  public BBrush getForeground(Item item) { return null; }
  public BBrush getBackground(Item item) { return null; }
  public static class Item { public Object value; }
}
