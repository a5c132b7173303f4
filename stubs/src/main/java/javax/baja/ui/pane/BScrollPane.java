// Stand-in for the host API (javax.baja.ui.pane.BScrollPane): signatures only, bodies to be filled where a job reaches them.
package javax.baja.ui.pane;

import javax.baja.ui.BWidget;

public class BScrollPane extends BWidget {
  public BScrollPane(BWidget content) {}
}
