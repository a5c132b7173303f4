// Stand-in for the host API (javax.baja.control.BControlPoint): signatures only, bodies to be filled where a job reaches them.
package javax.baja.control;

import javax.baja.sys.BComponent;
import javax.baja.sys.BFacets;
import javax.baja.status.BIStatus;
import javax.baja.driver.point.BProxyExt;
import javax.baja.status.BStatus;
import javax.baja.sys.Property;
import javax.baja.sys.Type;

public class BControlPoint extends BComponent implements BIStatus {
  public BControlPoint() {}
  public static final Property facets = null;
  public static final Property proxyExt = null;
  public static final Property out = null;
  public static final Type TYPE = null;
  public BStatus getStatus() { return null; }
  public BProxyExt getProxyExt() { return null; }
  public void setProxyExt(BProxyExt v) {}
  public BFacets getFacets() { return null; }
}
