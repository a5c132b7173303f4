// Stand-in for the host API (javax.baja.ui.pane.BTreePane): holds a tree widget (slot "tree").
package javax.baja.ui.pane;

import javax.baja.sys.Sys;
import javax.baja.sys.Type;
import javax.baja.ui.BWidget;

public class BTreePane extends BWidget {
  public BTreePane() {}
  public BTreePane(BWidget tree) { putSlotWidget("tree", tree); }
  public Type getType() { return TYPE; }
  public static final Type TYPE = Sys.loadType(BTreePane.class);
}
