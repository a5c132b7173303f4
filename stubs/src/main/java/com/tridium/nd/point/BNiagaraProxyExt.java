// Stand-in for the host API (com.tridium.nd.point.BNiagaraProxyExt): signatures only, bodies to be filled where a job reaches them.
package com.tridium.nd.point;

import javax.baja.driver.point.BProxyExt;

public class BNiagaraProxyExt extends BProxyExt {
  public BNiagaraProxyExt() {}
  public void setPointId(String id) {}
  public String getPointId() { return null; }
}
