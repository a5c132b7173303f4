// Stand-in for the host API (javax.baja.sync.BProxyComponentSpace): a Workbench's mirror of a station's space; here
// the station's own tree, so sync() has nothing to fetch.
package javax.baja.sync;

import javax.baja.space.BComponentSpace;
import javax.baja.sys.BComponent;

public class BProxyComponentSpace extends BComponentSpace {
  public BProxyComponentSpace(BComponent root) { super(root); }
  public boolean isProxyComponentSpace() { return true; }
}
