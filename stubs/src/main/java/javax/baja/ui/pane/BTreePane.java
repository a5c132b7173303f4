// Stand-in for the host API (javax.baja.ui.pane.BTreePane): signatures only, bodies to be filled where a job reaches them.
package javax.baja.ui.pane;

import javax.baja.ui.BWidget;

public class BTreePane extends BWidget {
  public BTreePane(BWidget tree) {}
}
