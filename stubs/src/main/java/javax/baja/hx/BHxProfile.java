// Stand-in for the host API (javax.baja.hx.BHxProfile): signatures only, bodies to be filled where a job reaches them.
package javax.baja.hx;

import javax.baja.sys.BObject;

public class BHxProfile extends BObject {
  public BHxProfile() {}
}
