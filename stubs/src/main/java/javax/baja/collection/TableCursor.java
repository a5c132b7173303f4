// Stand-in for the host API (javax.baja.collection.TableCursor): signatures only, bodies to be filled where a job reaches them.
package javax.baja.collection;

import javax.baja.sys.BObject;
import javax.baja.sys.Cursor;

public interface TableCursor<T> extends Cursor<T> {
  BObject cell(Column c);
  BITable<T> getTable();
}
