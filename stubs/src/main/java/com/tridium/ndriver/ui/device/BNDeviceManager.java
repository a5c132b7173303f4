// Stand-in for the host API (com.tridium.ndriver.ui.device.BNDeviceManager): signatures only, bodies to be filled where a job reaches them.
package com.tridium.ndriver.ui.device;

import javax.baja.driver.ui.device.BDeviceManager;

public class BNDeviceManager extends BDeviceManager {
  public BNDeviceManager() {}
}
