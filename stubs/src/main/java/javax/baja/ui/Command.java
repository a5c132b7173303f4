// Stand-in for the host API (javax.baja.ui.Command): signatures only, bodies to be filled where a job reaches them.
package javax.baja.ui;

import javax.baja.sys.BajaModule;
import javax.baja.util.Lexicon;

public abstract class Command {
  public Command(BWidget owner, Lexicon lex, String key) {}
  public Command(BWidget owner, BajaModule module, String key) {}
  public Command(BWidget owner, String label) {}
  public CommandArtifact doInvoke() throws Exception { return null; }
  public CommandArtifact invoke() { return null; }
  public void setEnabled(boolean b) {}
  public boolean isEnabled() { return false; }
  public void setFlags(int flags) {}
  public BWidget getOwner() { return null; }
}
