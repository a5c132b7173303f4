// Stand-in for the host API (com.tridium.nd.BNiagaraStation): signatures only, bodies to be filled where a job reaches them.
package com.tridium.nd;

import javax.baja.driver.BDevice;

public class BNiagaraStation extends BDevice {
  public BNiagaraStation() {}
}
