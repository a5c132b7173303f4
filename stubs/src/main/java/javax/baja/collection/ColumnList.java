// Stand-in for the host API (javax.baja.collection.ColumnList): the columns of a BITable, by index or name.
package javax.baja.collection;

public interface ColumnList {
  Column get(int index);
  Column get(String name);
  int size();
}
