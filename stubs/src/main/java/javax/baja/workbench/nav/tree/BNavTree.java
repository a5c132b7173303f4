// Stand-in for the host API (javax.baja.workbench.nav.tree.BNavTree): a nav tree widget keeping its expanded and selected nodes.
package javax.baja.workbench.nav.tree;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import javax.baja.nav.BINavNode;
import javax.baja.sys.BComplex;
import javax.baja.ui.BWidget;

public class BNavTree extends BWidget {
  public BNavTree(DefaultNavTreeModel model) { this.model = model; }
  public void setMultipleSelection(boolean b) { multiple = b; }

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
  private boolean multiple;
  private final Set<BINavNode> expanded = new LinkedHashSet<>();
  private final List<Object> selected = new ArrayList<>();
  private final TreeSelection selection = new TreeSelection() {
    public void select(Object node) {
      if (!multiple) selected.clear();
      selected.add(node);
    }
    public void deselectAll() { selected.clear(); }
  };
}
