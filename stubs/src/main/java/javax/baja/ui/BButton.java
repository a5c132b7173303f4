// Stand-in for the host API (javax.baja.ui.BButton): a button; press() runs its command and fires actionPerformed.
package javax.baja.ui;

import javax.baja.gx.BImage;
import javax.baja.sys.Sys;
import javax.baja.sys.Topic;
import javax.baja.sys.Type;
import javax.baja.ui.enums.BButtonStyle;
import javax.baja.ui.event.BWidgetEvent;

public class BButton extends BWidget {
  public static final Topic actionPerformed = newTopic(0, null);
  public BButton() {}
  public BButton(BImage img) {}
  public BButton(String text) { this.text = text; }
  public BButton(Command cmd) { this(cmd, true, true); }
  public BButton(Command cmd, boolean showLabel, boolean showIcon) {
    this.command = cmd;
    this.text = cmd.getLabel();
  }
  public void setButtonStyle(BButtonStyle s) {}
  public String getText() { return text; }
  public boolean isEnabled() { return super.isEnabled() && (command == null || command.isEnabled()); }

  /** A person presses the button: nothing when disabled, else the command runs and actionPerformed fires. */
  public void press() {
    if (!isEnabled()) return;
    if (command != null) command.invoke();
    fire(actionPerformed, new BWidgetEvent(this), null);
  }

  public String toText() { return text == null ? "" : text; }
  public Type getType() { return TYPE; }
  public static final Type TYPE = Sys.loadType(BButton.class);
  private Command command;
  private String text;
}
