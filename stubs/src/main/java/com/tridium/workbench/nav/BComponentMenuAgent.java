// Stand-in for the host API (com.tridium.workbench.nav.BComponentMenuAgent): signatures only, bodies to be filled where a job reaches them.
package com.tridium.workbench.nav;

import javax.baja.ui.BMenu;
import javax.baja.sys.BObject;
import javax.baja.ui.BWidget;
import javax.baja.sys.Context;

public class BComponentMenuAgent extends BObject {
  public BComponentMenuAgent() {}
  protected BMenu doMakeMenu(BWidget owner, BObject target, Context cx) { return null; }
}
