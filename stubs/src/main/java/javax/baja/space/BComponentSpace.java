// Stand-in for the host API (javax.baja.space.BComponentSpace): signatures only, bodies to be filled where a job reaches them.
package javax.baja.space;

import javax.baja.sys.BComponent;
import javax.baja.sys.Space;

public class BComponentSpace extends Space {
  public BComponentSpace() {}
  public void sync() throws Exception {}
  public BComponent getRootComponent() { return null; }
  public boolean isProxyComponentSpace() { return false; }
}
