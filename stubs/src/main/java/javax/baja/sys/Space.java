// Stand-in for the host API (javax.baja.sys.Space): signatures only, bodies to be filled where a job reaches them.
package javax.baja.sys;

import javax.baja.sys.BObject;

public abstract class Space extends BObject {
  public Space() {}
}
