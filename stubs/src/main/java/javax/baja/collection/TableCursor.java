// Stand-in for the host API (javax.baja.collection.TableCursor): walks a BITable's rows; get() is the row, cell() a column's value.
package javax.baja.collection;

import javax.baja.sys.BObject;
import javax.baja.sys.Cursor;

public interface TableCursor<T> extends Cursor<T> {
  BObject cell(Column c);
  BITable<T> getTable();
}
