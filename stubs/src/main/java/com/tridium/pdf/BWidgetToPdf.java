// Stand-in for the host API (com.tridium.pdf.BWidgetToPdf): writes a widget tree as PDF: each widget's text
// (BWidget.toText), line by line in tree order.
package com.tridium.pdf;

import com.tridium.pdf.gx.PdfDocument;
import javax.baja.pdf.BPdfExporter;
import javax.baja.pdf.PdfOp;
import javax.baja.ui.BWidget;

public class BWidgetToPdf extends BPdfExporter {
  public BWidgetToPdf() {}

  /** Writes the widget's text and closes the document. */
  public void renderDocument(BWidget w, PdfDocument pdf, PdfOp op) throws Exception {
    if (w != null) for (String line : w.toText().split("\n")) pdf.writeLine(line);
    pdf.close();
  }

  public void export(PdfOp op) throws Exception {
    renderDocument((BWidget) op.get(), new PdfDocument(op.getOutputStream(), op.getWidth(), op.getHeight()), op);
  }
}
