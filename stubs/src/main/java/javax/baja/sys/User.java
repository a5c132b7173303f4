// Stand-in for the host API (javax.baja.sys.User): the user of a Context; DEFAULT is the station's user with all
// permissions.
package javax.baja.sys;

import javax.baja.security.BPermissions;

public interface User {
  String getName();
  BPermissions getPermissionsFor(BObject target);
  BPermissions getPermissions(Context cx);

  /** The station's default user: all permissions. */
  User DEFAULT = new User() {
    public String getName() { return "admin"; }
    public BPermissions getPermissionsFor(BObject target) { return BPermissions.all; }
    public BPermissions getPermissions(Context cx) { return BPermissions.all; }
  };
}
