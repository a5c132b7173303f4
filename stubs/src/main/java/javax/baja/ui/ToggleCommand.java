// Stand-in for the host API (javax.baja.ui.ToggleCommand): signatures only, bodies to be filled where a job reaches them.
package javax.baja.ui;

public class ToggleCommand extends Command {
  public ToggleCommand(BWidget owner, String label) { super(owner, label); }
  public boolean isSelected() { return false; }
  public void setSelected(boolean b) {}
}
