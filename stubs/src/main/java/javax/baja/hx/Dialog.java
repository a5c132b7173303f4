// Stand-in for the host API (javax.baja.hx.Dialog): writes a modal dialog whose OK fires the handler with the dialog's submit flag.
package javax.baja.hx;

import javax.baja.io.HtmlWriter;

public abstract class Dialog extends Command {
  private final String title;
  private final Command handler;

  public Dialog(String title, Command handler) { super(null); this.title = title; this.handler = handler; }

  public void open(HxOp op) throws Exception {
    HtmlWriter out = op.getHtmlWriter();
    out.w("<div class='hx-dialog'").attr("id", op.scope("dialog")).w("><div class='hx-dialog-title'>").safe(title).w("</div>");
    writeContent(op);
    String fire = "hx.fireEvent('" + op.getPath() + "','" + handler.getId() + "');";
    out.w("<button").attr("onclick", "hx.setFormValue('" + op.scope("dialogSubmit") + "','true');" + fire).w(">OK</button>");
    out.w("<button").attr("onclick", "hx.closeDialog('" + op.scope("dialog") + "');").w(">Cancel</button></div>");
  }

  /** True when the request is the dialog's OK. */
  public boolean isSubmit(HxOp op) throws Exception { return "true".equals(op.getFormValue("dialogSubmit")); }

  protected abstract void writeContent(HxOp op) throws Exception;
}
