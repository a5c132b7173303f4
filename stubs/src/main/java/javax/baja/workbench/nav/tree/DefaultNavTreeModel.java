// Stand-in for the host API (javax.baja.workbench.nav.tree.DefaultNavTreeModel): signatures only, bodies to be filled where a job reaches them.
package javax.baja.workbench.nav.tree;

import javax.baja.nav.BINavNode;

public class DefaultNavTreeModel {
  public DefaultNavTreeModel(BINavNode root) {}
  public void setRootVisible(boolean b) {}
  public Object getRoot(int index) { return null; }
}
