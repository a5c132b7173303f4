// Stand-in for the host API (javax.baja.ui.pane.BBorderPane): signatures only, bodies to be filled where a job reaches them.
package javax.baja.ui.pane;

import javax.baja.ui.BWidget;

public class BBorderPane extends BWidget {
  public BBorderPane() {}
  public BBorderPane(BWidget content) {}
  public BBorderPane(BWidget content, double top, double right, double bottom, double left) {}
  public void setContent(BWidget w) {}
}
