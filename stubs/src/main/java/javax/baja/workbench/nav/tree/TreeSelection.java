// Stand-in for the host API (javax.baja.workbench.nav.tree.TreeSelection): signatures only, bodies to be filled where a job reaches them.
package javax.baja.workbench.nav.tree;

public interface TreeSelection {
  void select(Object node);
  void deselectAll();
}
