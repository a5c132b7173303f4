// Stand-in for the host API (javax.baja.hx.BHxProfile): the web profile; writes a page around a view and may run commands of its own.
package javax.baja.hx;

public class BHxProfile extends BHxView {
  public BHxProfile() {}

  /** Writes the page that shows the view for the op. */
  public void writePage(HxOp op, BHxView view) throws Exception { view.write(op); }
}
