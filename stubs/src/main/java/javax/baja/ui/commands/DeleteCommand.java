// Stand-in for the host API (javax.baja.ui.commands.DeleteCommand): removes the owner's transfer targets from their parents.
package javax.baja.ui.commands;

import javax.baja.sys.BComponent;
import javax.baja.ui.Command;
import javax.baja.ui.CommandArtifact;
import javax.baja.ui.transfer.BTransferWidget;

public class DeleteCommand extends Command {
  public DeleteCommand(BTransferWidget owner) { super(owner, "delete"); }
  public CommandArtifact doInvoke() throws Exception {
    for (BComponent c : ((BTransferWidget) getOwner()).getTransferTargets()) {
      ((BComponent) c.getParent()).remove(c.getPropertyInParent());
    }
    return null;
  }
}
