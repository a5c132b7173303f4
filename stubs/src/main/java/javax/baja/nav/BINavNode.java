// Stand-in for the host API (javax.baja.nav.BINavNode): a node of the navigation tree.
package javax.baja.nav;

import javax.baja.sys.BInterface;
import javax.baja.naming.BOrd;

public interface BINavNode extends BInterface {
  BINavNode[] getNavChildren();
  BOrd getNavOrd();
  String getNavName();
}
