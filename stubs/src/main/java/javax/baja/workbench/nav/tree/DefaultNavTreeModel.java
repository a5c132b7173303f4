// Stand-in for the host API (javax.baja.workbench.nav.tree.DefaultNavTreeModel): a nav tree over one root node.
package javax.baja.workbench.nav.tree;

import javax.baja.nav.BINavNode;

public class DefaultNavTreeModel {
  public DefaultNavTreeModel(BINavNode root) { this.root = root; }
  public void setRootVisible(boolean b) { rootVisible = b; }
  /** The index-th top node: the root when it is visible, else its index-th nav child. */
  public Object getRoot(int index) { return rootVisible ? root : root.getNavChildren()[index]; }

  private final BINavNode root;
  private boolean rootVisible;
}
