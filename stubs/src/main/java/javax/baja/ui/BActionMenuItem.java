// Stand-in for the host API (javax.baja.ui.BActionMenuItem): a menu item for a command; press() runs it.
package javax.baja.ui;

import javax.baja.sys.Sys;
import javax.baja.sys.Type;

public class BActionMenuItem extends BWidget {
  public BActionMenuItem() {}
  public BActionMenuItem(Command cmd) { command = cmd; }
  public boolean isEnabled() { return super.isEnabled() && (command == null || command.isEnabled()); }
  /** A person picks the item: the command runs unless disabled. */
  public void press() { if (isEnabled() && command != null) command.invoke(); }
  public String toText() { return command == null ? "" : command.getLabel(); }
  public Type getType() { return TYPE; }
  public static final Type TYPE = Sys.loadType(BActionMenuItem.class);
  private Command command;
}
