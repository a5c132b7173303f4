// Stand-in for the host API (com.tridium.workbench.web.browser.BWebBrowserView): a Workbench view that shows the loaded page in a BWebBrowser.
package com.tridium.workbench.web.browser;

import javax.baja.sys.BObject;
import javax.baja.sys.Context;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;
import javax.baja.workbench.BWbEditor;

public class BWebBrowserView extends BWbEditor {
  public BWebBrowserView() {}

  protected void doLoadValue(BObject v, Context cx) throws Exception {
    browser.load(v, cx);
    setContent(browser);
  }

  public static final Type TYPE = Sys.loadType(BWebBrowserView.class);
  public Type getType() { return TYPE; }
  private final BWebBrowser browser = new BWebBrowser();
}
