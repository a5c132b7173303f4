// Stand-in for the host API (com.tridium.ndriver.ux.BNDeviceUxManager): base of a driver's browser (JavaScript) device manager view.
package com.tridium.ndriver.ux;

import javax.baja.sys.BObject;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

public class BNDeviceUxManager extends BObject {
  public BNDeviceUxManager() {}
  public static final Type TYPE = Sys.loadType(BNDeviceUxManager.class);
  public Type getType() { return TYPE; }
}
