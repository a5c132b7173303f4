// Stand-in for the host API (javax.baja.ui.list.BList): signatures only, bodies to be filled where a job reaches them.
package javax.baja.ui.list;

import javax.baja.gx.BImage;
import javax.baja.ui.BWidget;

public class BList extends BWidget {
  public BList() {}
  public void addItem(Object o) {}
  public void addItem(BImage img, Object o) {}
  public Object getItem(int i) { return null; }
  public int getItemCount() { return 0; }
  public int getSelectedIndex() { return 0; }
  public Object getSelectedItem() { return null; }
  public void setSelectedIndex(int i) {}
  public void setSelectedItem(Object o) {}
  public void removeAllItems() {}
  public void setRenderer(ListRenderer r) {}
  public ListSelection getSelection() { return null; }
}
