// Stand-in for the host API (com.tridium.pdf.gx.PdfDocument): a PDF written with pdfbox, one text line after
// another on pages of the given size; close() saves it to the stream.
package com.tridium.pdf.gx;

import java.io.IOException;
import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.pdmodel.PDPage;
import org.apache.pdfbox.pdmodel.PDPageContentStream;
import org.apache.pdfbox.pdmodel.common.PDRectangle;
import org.apache.pdfbox.pdmodel.font.PDType1Font;
import org.apache.pdfbox.pdmodel.font.Standard14Fonts;

public class PdfDocument {
  public PdfDocument(java.io.OutputStream out, double w, double h) {
    this.out = out;
    this.size = new PDRectangle((float) w, (float) h);
  }

  /** Writes one line of text below the previous one, starting a new page when the page is full. */
  public void writeLine(String text) throws IOException {
    if (stream == null || y < MARGIN) newPage();
    stream.beginText();
    stream.setFont(FONT, FONT_SIZE);
    stream.newLineAtOffset(MARGIN, y);
    stream.showText(printable(text));
    stream.endText();
    y -= FONT_SIZE * 1.4f;
  }

  public void close() throws Exception {
    if (stream == null) newPage();
    stream.close();
    doc.save(out);
    doc.close();
  }

  private void newPage() throws IOException {
    if (stream != null) stream.close();
    PDPage page = new PDPage(size);
    doc.addPage(page);
    stream = new PDPageContentStream(doc, page);
    y = size.getHeight() - MARGIN;
  }

  /** The standard font encodes Latin-1 only. */
  private static String printable(String s) {
    StringBuilder sb = new StringBuilder();
    for (char c : s.toCharArray()) sb.append(c >= 32 && c < 256 ? c : ' ');
    return sb.toString();
  }

  private static final float MARGIN = 36;
  private static final float FONT_SIZE = 10;
  private static final PDType1Font FONT = new PDType1Font(Standard14Fonts.FontName.HELVETICA);

  private final java.io.OutputStream out;
  private final PDRectangle size;
  private final PDDocument doc = new PDDocument();
  private PDPageContentStream stream;
  private float y;
}
