// Stand-in for the host API (javax.baja.workbench.BWbEditor): signatures only, bodies to be filled where a job reaches them.
package javax.baja.workbench;

import javax.baja.sys.BObject;
import javax.baja.ui.BWidget;
import javax.baja.sys.Context;

public class BWbEditor extends BWbPlugin {
  public BWbEditor() {}
  public BObject saveValue(BObject v, Context cx) throws Exception { return null; }
  public void loadValue(BObject v) {}
  public void loadValue(BObject v, Context cx) {}
  public BObject saveValue() throws Exception { return null; }
  public BObject saveValue(Context cx) throws Exception { return null; }
  protected void doLoadValue(BObject v, Context cx) throws Exception {}
  protected BObject doSaveValue(BObject v, Context cx) throws Exception { return null; }
  public void setReadonly(boolean b) {}
  public boolean isReadonly() { return false; }
  protected void doSetReadonly(boolean b) {}
  public BObject getCurrentValue() { return null; }
  public Context getCurrentContext() { return null; }
  public void setContent(BWidget w) {}
  public void activated() {}
  public void deactivated() {}
}
