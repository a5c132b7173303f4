// Stand-in for the host API (javax.baja.ui.CommandArtifact): signatures only, bodies to be filled where a job reaches them.
package javax.baja.ui;

public interface CommandArtifact {
}
