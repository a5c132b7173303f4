// Stand-in for the host API (javax.baja.workbench.nav.tree.BNavTree): a nav tree widget keeping its expanded nodes (nothing reads a selection).
package javax.baja.workbench.nav.tree;

import java.util.LinkedHashSet;
import java.util.Set;

import javax.baja.nav.BINavNode;
import javax.baja.sys.BComplex;
import javax.baja.ui.BWidget;

public class BNavTree extends BWidget {
  public BNavTree(DefaultNavTreeModel model) { this.model = model; }
  public void setMultipleSelection(boolean b) {}
  /** Expands the node's ancestors so the node shows. */
  public void expandToNavNode(BINavNode node) {
    Object p = node instanceof BComplex ? ((BComplex) node).getParent() : null;
    while (p instanceof BINavNode) {
      expanded.add((BINavNode) p);
      p = ((BComplex) p).getParent();
    }
  }
  public Set<BINavNode> getExpanded() { return expanded; }
  public TreeSelection getSelection() { return selection; }
  public DefaultNavTreeModel getModel() { return model; }
  private final DefaultNavTreeModel model;
  private final Set<BINavNode> expanded = new LinkedHashSet<>();
  private final TreeSelection selection = new TreeSelection() {
    public void select(Object node) {}
    public void deselectAll() {}
  };
}
