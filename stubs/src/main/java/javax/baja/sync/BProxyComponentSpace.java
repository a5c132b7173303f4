// Stand-in for the host API (javax.baja.sync.BProxyComponentSpace): signatures only, bodies to be filled where a job reaches them.
package javax.baja.sync;

import javax.baja.space.BComponentSpace;

public class BProxyComponentSpace extends BComponentSpace {
  public BProxyComponentSpace() {}
  public void sync() throws Exception {}
}
