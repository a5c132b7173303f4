// Stand-in for the host API (javax.baja.ui.BTextField): a one-line text editor.
package javax.baja.ui;

import javax.baja.sys.Sys;
import javax.baja.sys.Type;
import javax.baja.ui.text.BTextEditor;

public class BTextField extends BTextEditor {
  public BTextField() { super("", true); }
  public BTextField(String text, int columns) { super(text, true); }
  public Type getType() { return TYPE; }
  public static final Type TYPE = Sys.loadType(BTextField.class);
}
