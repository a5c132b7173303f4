// Stand-in for the host API (javax.baja.ui.list.ListSelection): signatures only, bodies to be filled where a job reaches them.
package javax.baja.ui.list;

public interface ListSelection {
  boolean isEmpty();
  void selectAll();
  void deselectAll();
}
