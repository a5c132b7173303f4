// Stand-in for the host API (javax.baja.ui.BBinding): binds its parent widget to the object its ord
// resolves to; bind() resolves it (the view does so once the ord is absolute).
package javax.baja.ui;

import javax.baja.naming.BOrd;
import javax.baja.sys.BComponent;
import javax.baja.sys.BObject;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

public class BBinding extends BComponent {
  public BBinding() {}
  public BOrd getOrd() { return ord; }
  /** Sets the ord and, when the binding sits in a widget, binds at once. */
  public void setOrd(BOrd o) {
    ord = o == null ? BOrd.NULL : o;
    if (getParent() instanceof BWidget) bind();
  }
  /** Resolves the ord; an ord that does not resolve (yet) leaves the binding without a target. */
  public BObject bind() {
    try {
      return ord == null || ord.isNull() ? null : ord.get();
    } catch (RuntimeException e) {
      return null;
    }
  }
  public Type getType() { return TYPE; }
  public static final Type TYPE = Sys.loadType(BBinding.class);
  private BOrd ord = BOrd.NULL;
}
