// Stand-in for the host API (javax.baja.hx.Command): a command of a view, fired from the page by its id.
package javax.baja.hx;

import javax.baja.naming.BOrd;

public abstract class Command {
  public Command(BHxView view) { if (view != null) view.register(this); }
  public void handle(HxOp op) throws Exception {}
  /** The id the page fires the command with: its class name. */
  public String getId() { return getClass().getSimpleName(); }
  /** Sends the browser to the ord. */
  public void redirect(HxOp op, BOrd ord) throws Exception {
    op.getHtmlWriter().w("window.location.href='/ord?").w(ord.encodeToString()).w("';");
  }
}
