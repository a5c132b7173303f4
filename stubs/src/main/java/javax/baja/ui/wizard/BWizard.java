// Stand-in for the host API (javax.baja.ui.wizard.BWizard): signatures only, bodies to be filled where a job reaches them.
package javax.baja.ui.wizard;

import javax.baja.ui.BWidget;

public class BWizard extends BWidget {
  public BWizard() {}
  public static void open(BWidget owner, WizardModel model) {}
  public void setNextAsDefault() {}
}
