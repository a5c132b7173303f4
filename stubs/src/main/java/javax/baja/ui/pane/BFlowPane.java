// Stand-in for the host API (javax.baja.ui.pane.BFlowPane): its child widgets in a row.
package javax.baja.ui.pane;

import javax.baja.sys.Sys;
import javax.baja.sys.Type;
import javax.baja.ui.BWidget;
import javax.baja.ui.enums.BHalign;

public class BFlowPane extends BWidget {
  public BFlowPane() {}
  public BFlowPane(BHalign align) {}
  public Type getType() { return TYPE; }
  public static final Type TYPE = Sys.loadType(BFlowPane.class);
}
