// Stand-in for the host API (com.tridium.remoteVideo.nd.BNiagaraCameraPoint): signatures only, bodies to be filled where a job reaches them.
package com.tridium.remoteVideo.nd;

import javax.baja.control.BControlPoint;
import javax.baja.sys.Type;

public class BNiagaraCameraPoint extends BControlPoint {
  public BNiagaraCameraPoint() {}
  public static final Type TYPE = null;
}
