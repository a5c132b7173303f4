// Stand-in for the host API (javax.baja.ui.commands.DeleteCommand): signatures only, bodies to be filled where a job reaches them.
package javax.baja.ui.commands;

import javax.baja.ui.transfer.BTransferWidget;
import javax.baja.ui.Command;

public class DeleteCommand extends Command {
  public DeleteCommand(BTransferWidget owner) { super(owner, "delete"); }
}
