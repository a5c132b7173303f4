// Stand-in for the host API (javax.baja.sys.User): signatures only, bodies to be filled where a job reaches them.
package javax.baja.sys;

import javax.baja.sys.BObject;
import javax.baja.security.BPermissions;
import javax.baja.sys.Context;

public interface User {
  String getName();
  BPermissions getPermissionsFor(BObject target);
  BPermissions getPermissions(Context cx);
}
