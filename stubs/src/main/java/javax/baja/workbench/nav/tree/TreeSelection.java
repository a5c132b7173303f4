// Stand-in for the host API (javax.baja.workbench.nav.tree.TreeSelection): selection of a nav tree.
package javax.baja.workbench.nav.tree;

public interface TreeSelection {
  void select(Object node);
  void deselectAll();
}
