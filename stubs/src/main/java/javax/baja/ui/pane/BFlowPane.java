// Stand-in for the host API (javax.baja.ui.pane.BFlowPane): signatures only, bodies to be filled where a job reaches them.
package javax.baja.ui.pane;

import javax.baja.ui.enums.BHalign;
import javax.baja.ui.BWidget;

public class BFlowPane extends BWidget {
  public BFlowPane() {}
  public BFlowPane(BHalign align) {}
}
