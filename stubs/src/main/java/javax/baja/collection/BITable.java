// Stand-in for the host API (javax.baja.collection.BITable): signatures only, bodies to be filled where a job reaches them.
package javax.baja.collection;

import javax.baja.sys.BInterface;

public interface BITable<T> extends BInterface {
  ColumnList getColumns();
  TableCursor<T> cursor();
}
