// Stand-in for the host API (javax.baja.pdf.PdfOp): signatures only, bodies to be filled where a job reaches them.
package javax.baja.pdf;

import javax.baja.sys.BObject;
import javax.baja.file.ExportOp;

public class PdfOp extends ExportOp {
  public PdfOp() {}
  public BObject get() { return null; }
  public double getWidth() { return 0; }
  public double getHeight() { return 0; }
  public java.io.OutputStream getOutputStream() { return null; }
}
