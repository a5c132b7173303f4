// Stand-in for the host API (javax.baja.ui.ToggleCommand): a command with a selected state.
package javax.baja.ui;

public class ToggleCommand extends Command {
  public ToggleCommand(BWidget owner, String label) { super(owner, label); }
  public boolean isSelected() { return selected; }
  public void setSelected(boolean b) { selected = b; }
  private boolean selected;
}
