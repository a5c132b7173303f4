// Stand-in for the host API (javax.baja.naming.BLocalHost): signatures only, bodies to be filled where a job reaches them.
package javax.baja.naming;

import javax.baja.sys.BObject;

public final class BLocalHost extends BObject {
  public BLocalHost() {}
  public static final BLocalHost INSTANCE = null;
}
