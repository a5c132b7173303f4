// Stand-in for the host API (com.tridium.workbench.web.browser.BWebBrowser): signatures only, bodies to be filled where a job reaches them.
package com.tridium.workbench.web.browser;

import javax.baja.sys.BObject;
import javax.baja.ui.BWidget;
import javax.baja.sys.Context;

public class BWebBrowser extends BWidget {
  public BWebBrowser() {}
  public void load(BObject target, Context cx) {}
}
