// Stand-in for the host API (com.tridium.remoteVideo.nd.BNiagaraCameraExt): signatures only, bodies to be filled where a job reaches them.
package com.tridium.remoteVideo.nd;

import javax.baja.driver.point.BProxyExt;

public class BNiagaraCameraExt extends BProxyExt {
  public BNiagaraCameraExt() {}
}
