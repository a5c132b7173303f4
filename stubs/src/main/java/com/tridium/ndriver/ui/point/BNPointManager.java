// Stand-in for the host API (com.tridium.ndriver.ui.point.BNPointManager): the point manager base of a driver built on the driver toolkit.
package com.tridium.ndriver.ui.point;

import javax.baja.driver.ui.point.BPointManager;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

public class BNPointManager extends BPointManager {
  public BNPointManager() {}
  public static final Type TYPE = Sys.loadType(BNPointManager.class);
  public Type getType() { return TYPE; }
}
