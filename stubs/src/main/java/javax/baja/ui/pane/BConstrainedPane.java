// Stand-in for the host API (javax.baja.ui.pane.BConstrainedPane): holds one content widget and its size limits.
package javax.baja.ui.pane;

import javax.baja.sys.Sys;
import javax.baja.sys.Type;
import javax.baja.ui.BWidget;

public class BConstrainedPane extends BWidget {
  public BConstrainedPane() {}
  public BConstrainedPane(BWidget content) { putSlotWidget("content", content); }
  public void setMinSize(double w, double h) { minW = w; minH = h; }
  public void setMaxSize(double w, double h) { maxW = w; maxH = h; }
  public BWidget getContent() { return getSlotWidget("content"); }
  public Type getType() { return TYPE; }
  public static final Type TYPE = Sys.loadType(BConstrainedPane.class);
  private double minW, minH, maxW, maxH;
}
