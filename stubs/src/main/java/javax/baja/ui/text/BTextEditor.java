// Stand-in for the host API (javax.baja.ui.text.BTextEditor): holds its text.
package javax.baja.ui.text;

import javax.baja.sys.Sys;
import javax.baja.sys.Topic;
import javax.baja.sys.Type;
import javax.baja.ui.BWidget;

public class BTextEditor extends BWidget {
  public static final Topic textModified = newTopic(0, null);
  public BTextEditor() { this("", true); }
  /**
   * Editable is ignored in this stub, unlike the toolkit's editor, which turns read-only when
   * false.
   */
  public BTextEditor(String text, boolean editable) { this.text = text; }
  public void setRenderer(TextRenderer r) {}
  public String getText() { return text; }
  public void setText(String s) { text = s; }
  public void setEditable(boolean b) {}
  public String toText() { return text == null ? "" : text; }
  public Type getType() { return TYPE; }
  public static final Type TYPE = Sys.loadType(BTextEditor.class);
  private String text;
}
