// Stand-in for the host API (javax.baja.workbench.CannotSaveException): signatures only, bodies to be filled where a job reaches them.
package javax.baja.workbench;

public class CannotSaveException extends RuntimeException {
  public CannotSaveException() {}
  public CannotSaveException(String m) {}
}
