// Stand-in for the host API (javax.baja.ui.Command): a user command; invoke() runs doInvoke(), its label
// comes from the lexicon key (<key>.label) or the given text.
package javax.baja.ui;

import java.util.logging.Level;
import java.util.logging.Logger;

import javax.baja.sys.BajaModule;
import javax.baja.util.Lexicon;

public abstract class Command {
  public Command(BWidget owner, Lexicon lex, String key) {
    this.owner = owner;
    this.label = lex == null ? key : lex.getText(key + ".label");
  }
  public Command(BWidget owner, BajaModule module, String key) { this(owner, Lexicon.make(module, null), key); }
  public Command(BWidget owner, String label) {
    this.owner = owner;
    this.label = label;
  }

  public CommandArtifact doInvoke() throws Exception { return null; }

  /** Runs doInvoke(); a failure is logged and shown in an error dialog, as a person would see it. */
  public CommandArtifact invoke() {
    try {
      return doInvoke();
    } catch (Exception e) {
      LOG.log(Level.WARNING, "Command " + label + " failed", e);
      BDialog.error(owner, String.valueOf(e));
      return null;
    }
  }

  public void setEnabled(boolean b) { enabled = b; }
  public boolean isEnabled() { return enabled; }
  public void setFlags(int flags) {}
  public BWidget getOwner() { return owner; }
  public String getLabel() { return label; }

  private static final Logger LOG = Logger.getLogger("bajaui");
  private final BWidget owner;
  private final String label;
  private boolean enabled = true;
}
