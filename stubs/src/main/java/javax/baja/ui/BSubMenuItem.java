// Stand-in for the host API (javax.baja.ui.BSubMenuItem): signatures only, bodies to be filled where a job reaches them.
package javax.baja.ui;

public class BSubMenuItem extends BWidget {
  public BSubMenuItem() {}
  public BMenu getMenu() { return null; }
}
