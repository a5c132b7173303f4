// Stand-in for the host API (com.tridium.remoteVideo.nd.BNiagaraCameraExt): the remote station's extension that holds its camera points.
package com.tridium.remoteVideo.nd;

import javax.baja.driver.point.BProxyExt;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

public class BNiagaraCameraExt extends BProxyExt {
  public BNiagaraCameraExt() {}
  public static final Type TYPE = Sys.loadType(BNiagaraCameraExt.class);
  public Type getType() { return TYPE; }
}
