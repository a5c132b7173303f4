// Stand-in for the host API (javax.baja.workbench.CannotSaveException): thrown by an editor that refuses its value.
package javax.baja.workbench;

public class CannotSaveException extends RuntimeException {
  public CannotSaveException() {}
  public CannotSaveException(String m) { super(m); }
}
