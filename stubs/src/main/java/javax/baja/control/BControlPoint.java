// Stand-in for the host API (javax.baja.control.BControlPoint): a control point with out value, status, facets and a proxy extension.
package javax.baja.control;

import javax.baja.driver.point.BProxyExt;
import javax.baja.status.BIStatus;
import javax.baja.status.BStatus;
import javax.baja.sys.BComponent;
import javax.baja.sys.BFacets;
import javax.baja.sys.Context;
import javax.baja.sys.Property;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

public class BControlPoint extends BComponent implements BIStatus {
  public BControlPoint() {}
  public static final Property status = newProperty(3, BStatus.ok, null);
  /**
   * In this stub out is a plain string that starts empty, unlike Niagara, where a point's out is a
   * status value.
   */
  public static final Property out = newProperty(1, "", null);
  public static final Property facets = newProperty(0, BFacets.NULL, null);
  public static final Property proxyExt = newProperty(0, new BNullProxyExt(), null);
  public static final Type TYPE = Sys.loadType(BControlPoint.class);
  public Type getType() { return TYPE; }

  public BStatus getStatus() { return (BStatus) get(status); }
  public BProxyExt getProxyExt() { return (BProxyExt) get(proxyExt); }
  public void setProxyExt(BProxyExt v) { set(proxyExt, v, null); }
  public BFacets getFacets() { return (BFacets) get(facets); }
  public String toString(Context cx) { return get(out).toString(cx); }
}
