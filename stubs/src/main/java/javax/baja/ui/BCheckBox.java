// Stand-in for the host API (javax.baja.ui.BCheckBox): a check box; with a ToggleCommand the command holds
// the selected state; press() toggles it, runs the command and fires actionPerformed.
package javax.baja.ui;

import javax.baja.sys.Sys;
import javax.baja.sys.Topic;
import javax.baja.sys.Type;
import javax.baja.ui.event.BWidgetEvent;

public class BCheckBox extends BWidget {
  public BCheckBox(String text, boolean selected) { this.text = text; this.selected = selected; }
  public static final Topic actionPerformed = newTopic(0, null);
  public BCheckBox() { this("", false); }
  public BCheckBox(String text) { this(text, false); }
  public boolean isSelected() { return command instanceof ToggleCommand t ? t.isSelected() : selected; }
  public void setSelected(boolean b) {
    selected = b;
    if (command instanceof ToggleCommand t) t.setSelected(b);
  }
  public void setCommand(Command cmd, boolean a, boolean b) {
    command = cmd;
    if (cmd != null && (text == null || text.isEmpty())) text = cmd.getLabel();
    setSelected(selected);
  }

  /** A person clicks the box. */
  public void press() {
    if (!isEnabled()) return;
    setSelected(!isSelected());
    if (command != null) command.invoke();
    fire(actionPerformed, new BWidgetEvent(this), null);
  }

  public String toText() { return (isSelected() ? "[x] " : "[ ] ") + (text == null ? "" : text); }
  public Type getType() { return TYPE; }
  public static final Type TYPE = Sys.loadType(BCheckBox.class);
  private String text;
  private boolean selected;
  private Command command;
}
