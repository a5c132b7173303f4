// Stand-in for the host API (javax.baja.workbench.BWbEditor): holds the loaded value and context; loadValue/saveValue call the do- hooks.
package javax.baja.workbench;

import javax.baja.sys.BObject;
import javax.baja.sys.Context;
import javax.baja.ui.BWidget;

public class BWbEditor extends BWbPlugin {
  public BWbEditor() {}

  public void loadValue(BObject v) { loadValue(v, null); }

  /** Keeps the value and context, then runs doLoadValue (not modified after it); a checked failure is rethrown unchecked. */
  public void loadValue(BObject v, Context cx) {
    value = v;
    context = cx;
    try {
      doLoadValue(v, cx);
      modified = false;
    } catch (RuntimeException e) {
      throw e;
    } catch (Exception e) {
      throw new RuntimeException(e);
    }
  }

  public BObject saveValue() throws Exception { return saveValue(value, context); }
  public BObject saveValue(Context cx) throws Exception { return saveValue(value, cx); }

  public BObject saveValue(BObject v, Context cx) throws Exception {
    return doSaveValue(v, cx);
  }

  protected void doLoadValue(BObject v, Context cx) throws Exception {}
  /** By default the edited value is the loaded one. */
  protected BObject doSaveValue(BObject v, Context cx) throws Exception { return v; }

  public void setReadonly(boolean b) { readonly = b; doSetReadonly(b); }
  public boolean isReadonly() { return readonly; }
  protected void doSetReadonly(boolean b) {}

  public BObject getCurrentValue() { return value; }
  public Context getCurrentContext() { return context; }

  /** The single widget this editor shows. */
  public void setContent(BWidget w) { putSlotWidget("content", w); }
  public BWidget getContent() { return getSlotWidget("content"); }

  public void activated() {}
  public void deactivated() {}

  private BObject value;
  private Context context;
  private boolean readonly;
}
