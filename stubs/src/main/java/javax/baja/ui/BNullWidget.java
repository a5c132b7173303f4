// Stand-in for the host API (javax.baja.ui.BNullWidget): signatures only, bodies to be filled where a job reaches them.
package javax.baja.ui;

public class BNullWidget extends BWidget {
  public BNullWidget() {}
}
