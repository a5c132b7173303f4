// Stand-in for the host API (javax.baja.spy.SpyWriter): signatures only, bodies to be filled where a job reaches them.
package javax.baja.spy;

public class SpyWriter {
  public SpyWriter() {}
  public void startProps(String title) {}
  public void prop(String name, String value) {}
  public void prop(String name, int value) {}
  public void endProps() {}
}
