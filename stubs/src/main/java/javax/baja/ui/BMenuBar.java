// Stand-in for the host API (javax.baja.ui.BMenuBar): signatures only, bodies to be filled where a job reaches them.
package javax.baja.ui;

public class BMenuBar extends BWidget {
  public BMenuBar() {}
}
