// Stand-in for the host API (com.tridium.pdf.BWidgetToPdf): signatures only, bodies to be filled where a job reaches them.
package com.tridium.pdf;

import javax.baja.pdf.BPdfExporter;
import javax.baja.ui.BWidget;
import com.tridium.pdf.gx.PdfDocument;
import javax.baja.pdf.PdfOp;

public class BWidgetToPdf extends BPdfExporter {
  public BWidgetToPdf() {}
  public void renderDocument(BWidget w, PdfDocument pdf, PdfOp op) throws Exception {}
  public void export(PdfOp op) throws Exception {}
}
