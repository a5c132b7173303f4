// Stand-in for the host API (javax.baja.io.HtmlWriter): signatures only, bodies to be filled where a job reaches them.
package javax.baja.io;

public class HtmlWriter {
  public HtmlWriter() {}
  public HtmlWriter w(String s) { return null; }
  public HtmlWriter w(int i) { return null; }
  public HtmlWriter w(Object o) { return null; }
  public HtmlWriter attr(String name, String value) { return null; }
  public HtmlWriter attr(String name, int value) { return null; }
  public HtmlWriter safe(String s) { return null; }
}
