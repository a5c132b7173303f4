// Stand-in for the host API (javax.baja.file.ExportOp): signatures only, bodies to be filled where a job reaches them.
package javax.baja.file;

import javax.baja.naming.OrdTarget;

public class ExportOp {
  public ExportOp() {}
  public static ExportOp make(OrdTarget target, java.io.OutputStream out) { return null; }
  public OrdTarget getTarget() { return null; }
  public java.io.OutputStream getOutputStream() { return null; }
}
