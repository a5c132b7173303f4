// Stand-in for the host API (javax.baja.ui.BActionMenuItem): signatures only, bodies to be filled where a job reaches them.
package javax.baja.ui;

public class BActionMenuItem extends BWidget {
  public BActionMenuItem(Command cmd) {}
}
