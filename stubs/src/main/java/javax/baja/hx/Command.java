// Stand-in for the host API (javax.baja.hx.Command): signatures only, bodies to be filled where a job reaches them.
package javax.baja.hx;

import javax.baja.naming.BOrd;

public abstract class Command {
  public Command(BHxView view) {}
  public void handle(HxOp op) throws Exception {}
  public String getId() { return null; }
  public void redirect(HxOp op, BOrd ord) throws Exception {}
}
