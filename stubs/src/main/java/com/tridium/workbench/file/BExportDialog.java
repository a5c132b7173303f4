// Stand-in for the host API (com.tridium.workbench.file.BExportDialog): signatures only, bodies to be filled where a job reaches them.
package com.tridium.workbench.file;

import javax.baja.ui.BDialog;
import javax.baja.sys.BIObject;
import javax.baja.collection.BITable;
import javax.baja.ui.BWidget;

public class BExportDialog extends BDialog {
  public BExportDialog() {}
  public static void invoke(BWidget owner, BITable<BIObject> table, boolean b) {}
  public static void invoke(BWidget owner, boolean b) {}
}
