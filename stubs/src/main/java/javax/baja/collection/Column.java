// Stand-in for the host API (javax.baja.collection.Column): one named column of a BITable.
package javax.baja.collection;

import javax.baja.sys.Context;

public interface Column {
  String getName();
  String getDisplayName(Context cx);
}
