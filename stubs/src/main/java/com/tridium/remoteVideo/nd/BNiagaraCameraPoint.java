// Stand-in for the host API (com.tridium.remoteVideo.nd.BNiagaraCameraPoint): a point for a camera of a remote station.
package com.tridium.remoteVideo.nd;

import javax.baja.control.BControlPoint;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

public class BNiagaraCameraPoint extends BControlPoint {
  public BNiagaraCameraPoint() {}
  public static final Type TYPE = Sys.loadType(BNiagaraCameraPoint.class);
  public Type getType() { return TYPE; }
}
