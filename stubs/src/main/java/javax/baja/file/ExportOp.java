// Stand-in for the host API (javax.baja.file.ExportOp): what to export and the stream to export it to.
package javax.baja.file;

import javax.baja.naming.OrdTarget;

public class ExportOp {
  public ExportOp() {}
  protected ExportOp(OrdTarget target, java.io.OutputStream out) { this.target = target; this.out = out; }
  public static ExportOp make(OrdTarget target, java.io.OutputStream out) { return new ExportOp(target, out); }
  public OrdTarget getTarget() { return target; }
  public java.io.OutputStream getOutputStream() { return out; }

  private OrdTarget target;
  private java.io.OutputStream out;
}
