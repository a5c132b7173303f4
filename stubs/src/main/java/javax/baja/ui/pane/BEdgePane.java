// Stand-in for the host API (javax.baja.ui.pane.BEdgePane): signatures only, bodies to be filled where a job reaches them.
package javax.baja.ui.pane;

import javax.baja.ui.BWidget;

public class BEdgePane extends BWidget {
  public BEdgePane() {}
  public BEdgePane(BWidget top, BWidget bottom, BWidget left, BWidget right, BWidget center) {}
  public void setTop(BWidget w) {}
  public void setBottom(BWidget w) {}
  public void setCenter(BWidget w) {}
  public BWidget getCenter() { return null; }
}
