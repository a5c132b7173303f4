// Stand-in for the host API (com.tridium.workbench.web.browser.BWebBrowserView): signatures only, bodies to be filled where a job reaches them.
package com.tridium.workbench.web.browser;

import javax.baja.workbench.BWbEditor;

public class BWebBrowserView extends BWbEditor {
  public BWebBrowserView() {}
}
