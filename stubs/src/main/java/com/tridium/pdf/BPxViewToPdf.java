// Stand-in for the host API (com.tridium.pdf.BPxViewToPdf): writes a px view bound to the export target as
// PDF: the text of each value binding's value, in the px file's order, on pages of the page size (inches).
package com.tridium.pdf;

import com.tridium.pdf.gx.PdfDocument;
import javax.baja.agent.BPxView;
import javax.baja.file.BIFile;
import javax.baja.file.ExportOp;
import javax.baja.gx.BSize;
import javax.baja.pdf.BPdfExporter;
import javax.baja.pdf.PdfOp;
import javax.baja.sys.BObject;
import javax.baja.ui.BValueBinding;
import javax.baja.ui.BWidget;
import javax.baja.ui.px.PxDecoder;

public class BPxViewToPdf extends BPdfExporter {
  public BPxViewToPdf(BPxView view) { this.view = view; }
  public BPxViewToPdf() {}
  public void setPageSize(BSize s) { size = s; }

  /** Decodes the view's px file (its ord relative to the target) and binds each value binding's ord against the target. */
  public void export(ExportOp op) throws Exception {
    BObject target = op.getTarget().get();
    BWidget w = new PxDecoder((BIFile) view.getPxFile().get(target)).decodeDocument();
    PdfDocument pdf = new PdfDocument(op.getOutputStream(), size.width() * 72, size.height() * 72);
    for (BValueBinding b : w.findAll(BValueBinding.class)) {
      BObject value;
      try { value = b.getOrd().get(target); } catch (RuntimeException e) { continue; }
      pdf.writeLine(value.toString(null));
    }
    pdf.close();
  }

  public void export(PdfOp op) throws Exception { export((ExportOp) op); }

  private BPxView view;
  private BSize size = BSize.make(8.5, 11);
}
