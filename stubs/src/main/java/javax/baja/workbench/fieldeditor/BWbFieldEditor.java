// Stand-in for the host API (javax.baja.workbench.fieldeditor.BWbFieldEditor): signatures only, bodies to be filled where a job reaches them.
package javax.baja.workbench.fieldeditor;

import javax.baja.sys.BObject;
import javax.baja.workbench.BWbEditor;
import javax.baja.sys.Context;

public class BWbFieldEditor extends BWbEditor {
  public BWbFieldEditor() {}
  public static BWbFieldEditor makeFor(BObject v) { return null; }
  public static BWbFieldEditor makeFor(BObject v, Context cx) { return null; }
}
