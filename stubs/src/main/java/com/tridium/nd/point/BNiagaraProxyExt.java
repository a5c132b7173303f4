// Stand-in for the host API (com.tridium.nd.point.BNiagaraProxyExt): a point's link to a component of the remote station, named by pointId.
package com.tridium.nd.point;

import javax.baja.driver.point.BProxyExt;
import javax.baja.sys.Property;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

public class BNiagaraProxyExt extends BProxyExt {
  public BNiagaraProxyExt() {}
  /** The slot path of the remote component. */
  public static final Property pointId = newProperty(0, "", null);
  public static final Type TYPE = Sys.loadType(BNiagaraProxyExt.class);
  public Type getType() { return TYPE; }
  public void setPointId(String id) { setString(pointId, id, null); }
  public String getPointId() { return getString(pointId); }
}
