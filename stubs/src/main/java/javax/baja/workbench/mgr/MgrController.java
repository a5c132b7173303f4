// Stand-in for the host API (javax.baja.workbench.mgr.MgrController): signatures only, bodies to be filled where a job reaches them.
package javax.baja.workbench.mgr;

import javax.baja.sys.BComponent;
import javax.baja.ui.event.BMouseEvent;
import javax.baja.ui.BWidget;
import javax.baja.ui.Command;
import javax.baja.ui.CommandArtifact;
import javax.baja.sys.Context;
import javax.baja.util.Lexicon;

public class MgrController {
  public MgrController(BAbstractManager manager) {}
  protected MgrCommand edit;
  protected IMgrCommand[] makeCommands() { return null; }
  public void updateCommands() {}
  public void cellDoubleClicked(BMgrTable table, BMouseEvent event, int row, int col) {}
  public CommandArtifact doNew(Context cx) throws Exception { return null; }
  public CommandArtifact doEdit(Context cx) throws Exception { return null; }
  public BAbstractManager getManager() { return null; }
  public int[] getSelectedRows() { return null; }
  public BComponent[] getSelectedComponents() { return null; }
  public static IMgrCommand[] append(IMgrCommand[] a, IMgrCommand[] b) { return null; }
  public static interface IMgrCommand { }
  public static class MgrCommand extends Command implements IMgrCommand {
    public MgrCommand(BWidget owner, Lexicon lex, String key) { super(owner, (Lexicon) lex, key); }
  }
}
