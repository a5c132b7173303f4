// Stand-in for the host API (javax.baja.ui.pane.BSplitPane): two widgets (slots widget1, widget2); the divider is not drawn.
package javax.baja.ui.pane;

import javax.baja.sys.Sys;
import javax.baja.sys.Type;
import javax.baja.ui.BWidget;

public class BSplitPane extends BWidget {
  public BSplitPane() {}
  public void setDividerPosition(int pct) {}
  public void setWidget1(BWidget w) { putSlotWidget("widget1", w); }
  public void setWidget2(BWidget w) { putSlotWidget("widget2", w); }
  public Type getType() { return TYPE; }
  public static final Type TYPE = Sys.loadType(BSplitPane.class);
}
