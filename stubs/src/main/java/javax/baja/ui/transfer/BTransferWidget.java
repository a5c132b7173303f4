// Stand-in for the host API (javax.baja.ui.transfer.BTransferWidget): a widget whose selected components
// (the transfer targets) its commands such as delete work on.
package javax.baja.ui.transfer;

import javax.baja.sys.BComponent;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;
import javax.baja.ui.BWidget;

public class BTransferWidget extends BWidget {
  public BTransferWidget() {}
  public void setTransferTargets(BComponent... targets) { this.targets = targets; }
  public BComponent[] getTransferTargets() { return targets; }
  /** Something is selected and each selected component sits in a dynamic slot of a parent. */
  public boolean isDeleteEnabled() {
    if (targets.length == 0) return false;
    for (BComponent c : targets) {
      if (c.getParent() == null || c.getPropertyInParent().isFrozen() || c.isComponentReadonly()) return false;
    }
    return true;
  }
  public Type getType() { return TYPE; }
  public static final Type TYPE = Sys.loadType(BTransferWidget.class);
  private BComponent[] targets = new BComponent[0];
}
