// Stand-in for the host API (javax.baja.io.HtmlWriter): writes markup and script into a string buffer that can be read back.
package javax.baja.io;

public class HtmlWriter {
  private final StringBuilder buf = new StringBuilder();
  public HtmlWriter() {}
  public HtmlWriter w(String s) { buf.append(s); return this; }
  public HtmlWriter w(int i) { buf.append(i); return this; }
  public HtmlWriter w(Object o) { buf.append(o); return this; }
  public HtmlWriter attr(String name, String value) { buf.append(' ').append(name).append("='"); return safe(value).w("'"); }
  public HtmlWriter attr(String name, int value) { return attr(name, String.valueOf(value)); }
  /** Writes the text with the markup characters escaped. */
  public HtmlWriter safe(String s) {
    for (char c : String.valueOf(s).toCharArray()) {
      switch (c) {
        case '<': buf.append("&lt;"); break;
        case '>': buf.append("&gt;"); break;
        case '&': buf.append("&amp;"); break;
        case '"': buf.append("&quot;"); break;
        case '\'': buf.append("&#39;"); break;
        default: buf.append(c);
      }
    }
    return this;
  }
  /** Everything written so far. */
  public String toString() { return buf.toString(); }
}
