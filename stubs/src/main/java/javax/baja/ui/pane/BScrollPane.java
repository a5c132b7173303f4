// Stand-in for the host API (javax.baja.ui.pane.BScrollPane): holds one content widget.
package javax.baja.ui.pane;

import javax.baja.sys.Sys;
import javax.baja.sys.Type;
import javax.baja.ui.BWidget;

public class BScrollPane extends BWidget {
  public BScrollPane() {}
  public BScrollPane(BWidget content) { putSlotWidget("content", content); }
  public Type getType() { return TYPE; }
  public static final Type TYPE = Sys.loadType(BScrollPane.class);
}
