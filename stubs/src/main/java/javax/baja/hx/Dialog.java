// Stand-in for the host API (javax.baja.hx.Dialog): signatures only, bodies to be filled where a job reaches them.
package javax.baja.hx;

public abstract class Dialog extends Command {
  public Dialog(String title, Command handler) { super(null); }
  public void open(HxOp op) throws Exception {}
  public boolean isSubmit(HxOp op) throws Exception { return false; }
  protected abstract void writeContent(HxOp op) throws Exception;
}
