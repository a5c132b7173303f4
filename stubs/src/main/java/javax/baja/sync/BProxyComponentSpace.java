// Stand-in for the host API (javax.baja.sync.BProxyComponentSpace): a remote space mirror; here only its type and sync().
package javax.baja.sync;

import javax.baja.space.BComponentSpace;

public class BProxyComponentSpace extends BComponentSpace {
  public BProxyComponentSpace() {}
  public void sync() throws Exception {}
  public boolean isProxyComponentSpace() { return true; }
}
