// Stand-in for the host API (com.tridium.workbench.web.browser.BWebBrowser): a browser widget that loads a file's page text (no rendering).
package com.tridium.workbench.web.browser;

import java.io.IOException;
import java.io.UncheckedIOException;
import javax.baja.file.BIFile;
import javax.baja.file.BajaFileUtil;
import javax.baja.sys.BObject;
import javax.baja.sys.Context;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;
import javax.baja.ui.BWidget;

public class BWebBrowser extends BWidget {
  public BWebBrowser() {}

  /** Loads the page of the given file; the page text is kept as what the browser shows. */
  public void load(BObject target, Context cx) {
    try {
      page = BajaFileUtil.readString((BIFile) target);
    } catch (IOException e) {
      throw new UncheckedIOException(e);
    }
  }

  /** The text of the loaded page. */
  public String getPage() { return page; }

  public static final Type TYPE = Sys.loadType(BWebBrowser.class);
  public Type getType() { return TYPE; }
  private String page;
}
