// Stand-in for the host API (javax.baja.ui.pane.BSplitPane): signatures only, bodies to be filled where a job reaches them.
package javax.baja.ui.pane;

import javax.baja.ui.BWidget;

public class BSplitPane extends BWidget {
  public BSplitPane() {}
  public void setDividerPosition(int pct) {}
  public void setWidget1(BWidget w) {}
  public void setWidget2(BWidget w) {}
}
