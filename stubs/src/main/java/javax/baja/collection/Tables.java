// Stand-in for the host API (javax.baja.collection.Tables): slurp reads every row object of a table into a list.
package javax.baja.collection;

import java.util.ArrayList;
import java.util.List;

public final class Tables {
  public Tables() {}

  public static <T> List<T> slurp(BITable<T> t) {
    List<T> list = new ArrayList<>();
    try (TableCursor<T> c = t.cursor()) {
      while (c.next()) list.add(c.get());
    }
    return list;
  }
}
