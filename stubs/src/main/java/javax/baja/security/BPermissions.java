// Stand-in for the host API (javax.baja.security.BPermissions): signatures only, bodies to be filled where a job reaches them.
package javax.baja.security;

import javax.baja.sys.BSimple;

public final class BPermissions extends BSimple {
  public BPermissions() {}
  public static final BPermissions operatorRead = null;
  public static final BPermissions operatorWrite = null;
  public boolean hasOperatorRead() { return false; }
  public boolean hasOperatorWrite() { return false; }
}
