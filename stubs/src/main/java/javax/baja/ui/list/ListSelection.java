// Stand-in for the host API (javax.baja.ui.list.ListSelection): the selected (checked) indices of a list.
package javax.baja.ui.list;

public interface ListSelection {
  boolean isEmpty();
  void selectAll();
}
