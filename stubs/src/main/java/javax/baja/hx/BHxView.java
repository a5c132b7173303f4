// Stand-in for the host API (javax.baja.hx.BHxView): a web view that writes itself and runs the commands its page fires.
package javax.baja.hx;

import java.util.ArrayList;
import java.util.List;

import javax.baja.sys.BObject;

public class BHxView extends BObject {
  private final List<Command> commands = new ArrayList<>();

  public BHxView() {}

  void register(Command c) { commands.add(c); }

  /** Writes the view for the op's target. */
  public void write(HxOp op) throws Exception {}

  /** Runs the command the page fired with hx.fireEvent(op.getPath(), id). */
  public void process(HxOp op, String id) throws Exception {
    for (Command c : commands)
      if (c.getId().equals(id)) { c.handle(op); return; }
    throw new IllegalArgumentException("no command " + id);
  }
}
