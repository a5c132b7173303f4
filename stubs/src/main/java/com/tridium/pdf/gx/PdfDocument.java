// Stand-in for the host API (com.tridium.pdf.gx.PdfDocument): signatures only, bodies to be filled where a job reaches them.
package com.tridium.pdf.gx;

public class PdfDocument {
  public PdfDocument(java.io.OutputStream out, double w, double h) {}
  public void close() throws Exception {}
}
