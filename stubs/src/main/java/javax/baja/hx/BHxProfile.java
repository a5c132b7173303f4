// Stand-in for the host API (javax.baja.hx.BHxProfile): the web profile; writes a page around a view and may run commands of its own.
package javax.baja.hx;

import javax.baja.naming.BOrd;

public class BHxProfile extends BHxView {
  public BHxProfile() {}

  /** Writes the page that shows the view for the op: the view sits in the page's tabs, on the page's target with a view: query. */
  public void writePage(HxOp op, BHxView view) throws Exception { view.write(viewOp(op, view)); }

  /** The browser posted hx.fireEvent(path, id) from the page written for op with view: runs the view's command on the op at path. */
  public void fireEvent(HxOp op, BHxView view, String path, String id) throws Exception {
    HxOp viewOp = viewOp(op, view);
    if (!viewOp.getPath().equals(path)) throw new IllegalArgumentException("no view at " + path);
    view.process(viewOp, id);
  }

  private static HxOp viewOp(HxOp op, BHxView view) {
    BOrd ord = BOrd.make(op.getBaseOrdTarget().getOrd(), "view:" + view.getType());
    return new HxOp(new HxOp(op, "tabs", op.getBaseOrdTarget(), null), "view", ord.resolve(), null);
  }
}
