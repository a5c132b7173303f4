// Stand-in for the host API (javax.baja.pdf.BPdfExporter): exports an object (PdfOp) as PDF.
package javax.baja.pdf;

import javax.baja.sys.BObject;

public abstract class BPdfExporter extends BObject {
  public BPdfExporter() {}
  public abstract void export(PdfOp op) throws Exception;
}
