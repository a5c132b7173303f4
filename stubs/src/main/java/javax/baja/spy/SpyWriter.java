// Stand-in for the host API (javax.baja.spy.SpyWriter): writes spy pages as plain text lines into a StringBuilder.
package javax.baja.spy;

public class SpyWriter {
  public SpyWriter() { this(new StringBuilder()); }
  public SpyWriter(StringBuilder out) { this.out = out; }
  public void startProps(String title) { out.append("== ").append(title).append('\n'); }
  public void prop(String name, String value) { out.append(name).append(": ").append(value).append('\n'); }
  public void prop(String name, int value) { prop(name, String.valueOf(value)); }
  public void endProps() { out.append('\n'); }
  public String toString() { return out.toString(); }
  private final StringBuilder out;
}
