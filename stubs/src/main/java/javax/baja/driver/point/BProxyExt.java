// Stand-in for the host API (javax.baja.driver.point.BProxyExt): signatures only, bodies to be filled where a job reaches them.
package javax.baja.driver.point;

import javax.baja.sys.BComponent;
import javax.baja.sys.Property;
import javax.baja.sys.Type;

public abstract class BProxyExt extends BComponent {
  public BProxyExt() {}
  public static final Property faultCause = null;
  public static final Property readValue = null;
  public static final Property status = null;
  public static final Type TYPE = null;
}
