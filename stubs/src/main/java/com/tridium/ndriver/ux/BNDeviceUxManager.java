// Stand-in for the host API (com.tridium.ndriver.ux.BNDeviceUxManager): signatures only, bodies to be filled where a job reaches them.
package com.tridium.ndriver.ux;

import javax.baja.sys.BObject;

public class BNDeviceUxManager extends BObject {
  public BNDeviceUxManager() {}
}
