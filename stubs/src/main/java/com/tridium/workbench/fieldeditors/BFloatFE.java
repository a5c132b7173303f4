// Stand-in for the host API (com.tridium.workbench.fieldeditors.BFloatFE): number editor over a text field; saves the typed number as a BDouble.
package com.tridium.workbench.fieldeditors;

import javax.baja.sys.BDouble;
import javax.baja.sys.BObject;
import javax.baja.sys.Context;
import javax.baja.ui.BTextField;
import javax.baja.workbench.fieldeditor.BWbFieldEditor;

public class BFloatFE extends BWbFieldEditor {
  public BFloatFE() { setContent(field); }

  protected void doLoadValue(BObject v, Context cx) {
    field.setText(String.valueOf(((BDouble) v).getDouble()));
  }

  protected BObject doSaveValue(BObject v, Context cx) throws Exception {
    return BDouble.make(Double.parseDouble(field.getText().trim()));
  }

  private final BTextField field = new BTextField("", 10);
}
