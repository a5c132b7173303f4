// Stand-in for the host API (javax.baja.ui.pane.BConstrainedPane): holds one content widget (size limits are not kept).
package javax.baja.ui.pane;

import javax.baja.sys.Sys;
import javax.baja.sys.Type;
import javax.baja.ui.BWidget;

public class BConstrainedPane extends BWidget {
  public BConstrainedPane() {}
  public BConstrainedPane(BWidget content) { putSlotWidget("content", content); }
  public void setMinSize(double w, double h) {}
  public void setMaxSize(double w, double h) {}
  public BWidget getContent() { return getSlotWidget("content"); }
  public Type getType() { return TYPE; }
  public static final Type TYPE = Sys.loadType(BConstrainedPane.class);
}
