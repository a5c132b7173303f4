// Stand-in for the host API (javax.baja.ui.pane.BBorderPane): holds one content widget (slot "content") and its insets.
package javax.baja.ui.pane;

import javax.baja.gx.BInsets;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;
import javax.baja.ui.BWidget;

public class BBorderPane extends BWidget {
  public BBorderPane() {}
  public BBorderPane(BWidget content) { setContent(content); }
  public BBorderPane(BWidget content, double top, double right, double bottom, double left) {
    setContent(content);
    setPadding(BInsets.make(top, right, bottom, left));
  }
  public void setContent(BWidget w) { putSlotWidget("content", w); }
  public Type getType() { return TYPE; }
  public static final Type TYPE = Sys.loadType(BBorderPane.class);
}
