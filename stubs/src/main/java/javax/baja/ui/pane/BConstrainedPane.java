// Stand-in for the host API (javax.baja.ui.pane.BConstrainedPane): signatures only, bodies to be filled where a job reaches them.
package javax.baja.ui.pane;

import javax.baja.ui.BWidget;

public class BConstrainedPane extends BWidget {
  public BConstrainedPane(BWidget content) {}
  public void setMinSize(double w, double h) {}
  public void setMaxSize(double w, double h) {}
}
