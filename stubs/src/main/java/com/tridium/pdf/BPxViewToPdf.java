// Stand-in for the host API (com.tridium.pdf.BPxViewToPdf): signatures only, bodies to be filled where a job reaches them.
package com.tridium.pdf;

import javax.baja.pdf.BPdfExporter;
import javax.baja.agent.BPxView;
import javax.baja.gx.BSize;
import javax.baja.file.ExportOp;
import javax.baja.pdf.PdfOp;

public class BPxViewToPdf extends BPdfExporter {
  public BPxViewToPdf(BPxView view) {}
  public BPxViewToPdf() {}
  public void setPageSize(BSize s) {}
  public void export(ExportOp op) throws Exception {}
  public void export(PdfOp op) throws Exception {}
}
