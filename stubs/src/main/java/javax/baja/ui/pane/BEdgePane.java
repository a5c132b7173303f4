// Stand-in for the host API (javax.baja.ui.pane.BEdgePane): top/bottom/left/right/center widgets, one slot each.
package javax.baja.ui.pane;

import javax.baja.sys.Sys;
import javax.baja.sys.Type;
import javax.baja.ui.BWidget;

public class BEdgePane extends BWidget {
  public BEdgePane() {}
  public BEdgePane(BWidget top, BWidget bottom, BWidget left, BWidget right, BWidget center) {
    setTop(top);
    setLeft(left);
    setCenter(center);
    setRight(right);
    setBottom(bottom);
  }
  public void setTop(BWidget w) { putSlotWidget("top", w); }
  public void setBottom(BWidget w) { putSlotWidget("bottom", w); }
  public void setLeft(BWidget w) { putSlotWidget("left", w); }
  public void setRight(BWidget w) { putSlotWidget("right", w); }
  public void setCenter(BWidget w) { putSlotWidget("center", w); }
  public BWidget getCenter() { return getSlotWidget("center"); }
  public Type getType() { return TYPE; }
  public static final Type TYPE = Sys.loadType(BEdgePane.class);
}
