// Stand-in for the host API (javax.baja.ui.text.BTextEditor): holds editable text.
package javax.baja.ui.text;

import javax.baja.sys.Sys;
import javax.baja.sys.Topic;
import javax.baja.sys.Type;
import javax.baja.ui.BWidget;

public class BTextEditor extends BWidget {
  public static final Topic textModified = newTopic(0, null);
  public BTextEditor() { this("", true); }
  public BTextEditor(String text, boolean editable) { this.text = text; this.editable = editable; }
  public void setRenderer(TextRenderer r) { renderer = r; }
  public String getText() { return text; }
  public void setText(String s) { text = s; }
  public boolean isEditable() { return editable; }
  public void setEditable(boolean b) { editable = b; }
  public String toText() { return text == null ? "" : text; }
  public Type getType() { return TYPE; }
  public static final Type TYPE = Sys.loadType(BTextEditor.class);
  private String text;
  private boolean editable;
  private TextRenderer renderer;
}
