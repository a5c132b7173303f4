// Stand-in for the host API (javax.baja.collection.Column): signatures only, bodies to be filled where a job reaches them.
package javax.baja.collection;

import javax.baja.sys.Context;
import javax.baja.sys.Type;

public interface Column {
  String getName();
  String getDisplayName(Context cx);
  Type getType();
}
