// Stand-in for the host API (javax.baja.ui.wizard.WizardModel): the steps of a wizard; BWizard calls
// init/next/back/finish, the model shows a step with update(content, buttons).
package javax.baja.ui.wizard;

import javax.baja.ui.BWidget;

public abstract class WizardModel {
  public WizardModel() {}
  public void init() {}
  public void back() {}
  public void next() {}
  /** True when the wizard may close as finished. */
  public boolean finish() { return true; }
  public String getTitle() { return ""; }
  public BWizard getWizard() { return wizard; }
  /** Shows content as the current step with the buttons (BWizard.BACK | NEXT | FINISH) enabled. */
  public void update(BWidget content, int buttons) { wizard.show(content, buttons); }

  BWizard wizard;
}
