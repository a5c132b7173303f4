// Stand-in for the host API (javax.baja.ui.CommandArtifact): what a command leaves behind (for undo); nothing here.
package javax.baja.ui;

public interface CommandArtifact {
}
