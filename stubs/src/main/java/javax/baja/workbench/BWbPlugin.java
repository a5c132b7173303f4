// Stand-in for the host API (javax.baja.workbench.BWbPlugin): a widget with a setModified action that links fire from.
package javax.baja.workbench;

import javax.baja.sys.Action;
import javax.baja.sys.Context;
import javax.baja.ui.BWidget;

public class BWbPlugin extends BWidget {
  public BWbPlugin() {}

  /** Invoked whenever the user changes what the plugin shows; links fire from it. */
  public static final Action setModified = newAction(0, null);
  public void setModified() { invoke(setModified, null, null); }
  public void doSetModified(Context cx) { modified = true; }
  /** Whether the user changed it since it was (last) loaded. */
  public boolean isModified() { return modified; }

  boolean modified;
}
