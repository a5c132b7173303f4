// Stand-in for the host API (javax.baja.collection.ColumnList): signatures only, bodies to be filled where a job reaches them.
package javax.baja.collection;

public interface ColumnList {
  Column get(int index);
  Column get(String name);
  int size();
}
