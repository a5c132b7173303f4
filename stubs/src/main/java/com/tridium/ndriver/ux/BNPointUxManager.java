// Stand-in for the host API (com.tridium.ndriver.ux.BNPointUxManager): base of a driver's browser (JavaScript) point manager view.
package com.tridium.ndriver.ux;

import javax.baja.sys.BObject;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

public class BNPointUxManager extends BObject {
  public BNPointUxManager() {}
  public static final Type TYPE = Sys.loadType(BNPointUxManager.class);
  public Type getType() { return TYPE; }
}
