// Stand-in for the host API (javax.baja.workbench.nav.tree.BNavTree): signatures only, bodies to be filled where a job reaches them.
package javax.baja.workbench.nav.tree;

import javax.baja.nav.BINavNode;
import javax.baja.ui.BWidget;

public class BNavTree extends BWidget {
  public BNavTree(DefaultNavTreeModel model) {}
  public void setMultipleSelection(boolean b) {}
  public void expandToNavNode(BINavNode node) {}
  public TreeSelection getSelection() { return null; }
  public DefaultNavTreeModel getModel() { return null; }
}
