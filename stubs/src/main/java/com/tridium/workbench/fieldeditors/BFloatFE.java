// Stand-in for the host API (com.tridium.workbench.fieldeditors.BFloatFE): signatures only, bodies to be filled where a job reaches them.
package com.tridium.workbench.fieldeditors;

import javax.baja.sys.BObject;
import javax.baja.workbench.fieldeditor.BWbFieldEditor;
import javax.baja.sys.Context;

public class BFloatFE extends BWbFieldEditor {
  public BFloatFE() {}
  protected void doLoadValue(BObject v, Context cx) {}
  protected BObject doSaveValue(BObject v, Context cx) throws Exception { return null; }
}
