// Stand-in for the host API (javax.baja.ui.BWidget): a widget node (child widgets as slots, visible,
// enabled, bounds) that keeps its state and never paints.
package javax.baja.ui;

import java.util.ArrayList;
import java.util.List;

import javax.baja.gx.BBrush;
import javax.baja.gx.BFont;
import javax.baja.gx.BInsets;
import javax.baja.sys.BComplex;
import javax.baja.sys.BComponent;
import javax.baja.sys.Property;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;
import javax.baja.workbench.BWbShell;

public class BWidget extends BComponent {
  public BWidget() {}
  public void relayout() {}
  public void repaint() {}
  public void enterBusy() {}
  public void exitBusy() {}
  public BWidget getParentWidget() { BComplex p = getParent(); return p instanceof BWidget w ? w : null; }
  public BWidget[] getChildWidgets() { return getChildren(BWidget.class); }
  public void setVisible(boolean b) { visible = b; }
  public boolean isVisible() { return visible; }
  public void setEnabled(boolean b) { enabled = b; }
  public boolean isEnabled() { return enabled; }
  public double getWidth() { return w; }
  public double getHeight() { return h; }
  public void setBounds(double x, double y, double w, double h) { this.x = x; this.y = y; this.w = w; this.h = h; }
  public double getX() { return x; }
  public double getY() { return y; }
  public void computePreferredSize() {}
  public double getPreferredWidth() { return 0; }
  public double getPreferredHeight() { return 0; }
  public void doLayout(BWidget[] kids) {}

  /** The shell this widget sits in: up the parents, and from a dialog on to its owner. */
  public BWbShell getWbShell() {
    BWidget p = this;
    while (p != null) {
      if (p instanceof BWbShell s) return s;
      p = (p instanceof BDialog d && d.owner != null) ? d.owner : p.getParentWidget();
    }
    return null;
  }

  public void setPadding(BInsets i) {}
  public void setBackground(BBrush b) { background = b; }
  public void setForeground(BBrush b) {}
  public void setFont(BFont f) {}
  public BBrush getBackground() { return background; }

  /** Stand-in helper: the text this widget shows, its visible child widgets' texts one per line. */
  public String toText() {
    StringBuilder sb = new StringBuilder();
    for (BWidget kid : getChildWidgets()) {
      if (!kid.isVisible()) continue;
      String t = kid.toText();
      if (t == null || t.isEmpty()) continue;
      if (sb.length() > 0) sb.append('\n');
      sb.append(t);
    }
    return sb.toString();
  }

  /** Stand-in helper: every descendant (widgets and their other child components) of the class, depth first. */
  public <T> List<T> findAll(Class<T> cls) {
    List<T> found = new ArrayList<>();
    for (BComponent kid : getChildren(BComponent.class)) {
      if (cls.isInstance(kid)) found.add(cls.cast(kid));
      if (kid instanceof BWidget w) found.addAll(w.findAll(cls));
    }
    return found;
  }

  /** Puts the widget into the named slot (replacing what was there); null just empties it. */
  protected void putSlotWidget(String name, BWidget w) {
    Property p = getProperty(name);
    if (p != null) remove(p);
    if (w != null) add(name, w);
  }

  protected BWidget getSlotWidget(String name) {
    Property p = getProperty(name);
    return p == null ? null : (BWidget) get(p);
  }

  public Type getType() { return TYPE; }
  public static final Type TYPE = Sys.loadType(BWidget.class);

  private boolean visible = true;
  private boolean enabled = true;
  private double x, y, w, h;
  private BBrush background;
}
