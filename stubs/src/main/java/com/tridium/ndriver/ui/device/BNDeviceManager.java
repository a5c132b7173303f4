// Stand-in for the host API (com.tridium.ndriver.ui.device.BNDeviceManager): the device manager base of a driver built on the driver toolkit.
package com.tridium.ndriver.ui.device;

import javax.baja.driver.ui.device.BDeviceManager;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

public class BNDeviceManager extends BDeviceManager {
  public BNDeviceManager() {}
  public static final Type TYPE = Sys.loadType(BNDeviceManager.class);
  public Type getType() { return TYPE; }
}
