// Stand-in for the host API (javax.baja.collection.BITable): a table of rows with named columns (BQL and history query results).
package javax.baja.collection;

import javax.baja.sys.BInterface;

public interface BITable<T> extends BInterface {
  ColumnList getColumns();
  TableCursor<T> cursor();
}
