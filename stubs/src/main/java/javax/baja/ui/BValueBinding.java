// Stand-in for the host API (javax.baja.ui.BValueBinding): a binding whose bound value's text is shown by
// its widget (a label's or text editor's text); also holds a hyperlink ord.
package javax.baja.ui;

import javax.baja.naming.BOrd;
import javax.baja.sys.BObject;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;
import javax.baja.ui.text.BTextEditor;

public class BValueBinding extends BBinding {
  public BValueBinding() {}
  public BOrd getHyperlink() { return hyperlink; }
  public void setHyperlink(BOrd o) { hyperlink = o == null ? BOrd.NULL : o; }

  /** Binds, then puts the value's text into the widget. */
  public BObject bind() {
    BObject v = super.bind();
    if (v != null) {
      String text = v.toString(null);
      if (getParent() instanceof BLabel l) l.setText(text);
      else if (getParent() instanceof BTextEditor t) t.setText(text);
    }
    return v;
  }

  public Type getType() { return TYPE; }
  public static final Type TYPE = Sys.loadType(BValueBinding.class);
  private BOrd hyperlink = BOrd.NULL;
}
