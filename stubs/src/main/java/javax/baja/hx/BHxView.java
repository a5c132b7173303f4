// Stand-in for the host API (javax.baja.hx.BHxView): signatures only, bodies to be filled where a job reaches them.
package javax.baja.hx;

import javax.baja.sys.BObject;

public class BHxView extends BObject {
  public BHxView() {}
}
