// Stand-in for the host API (javax.baja.pdf.PdfOp): a PDF export of an object onto pages of a given size (points).
package javax.baja.pdf;

import javax.baja.sys.BObject;
import javax.baja.file.ExportOp;

public class PdfOp extends ExportOp {
  public PdfOp() {}
  public PdfOp(BObject object, java.io.OutputStream out, double width, double height) {
    super(null, out);
    this.object = object;
    this.width = width;
    this.height = height;
  }
  public BObject get() { return object; }
  public double getWidth() { return width; }
  public double getHeight() { return height; }

  private BObject object;
  private double width = 612;
  private double height = 792;
}
