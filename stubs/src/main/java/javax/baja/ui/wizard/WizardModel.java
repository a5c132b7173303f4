// Stand-in for the host API (javax.baja.ui.wizard.WizardModel): signatures only, bodies to be filled where a job reaches them.
package javax.baja.ui.wizard;

import javax.baja.ui.BWidget;
import javax.baja.gx.Size;

public abstract class WizardModel {
  public WizardModel() {}
  public void init() {}
  public void back() {}
  public void next() {}
  public boolean finish() { return false; }
  public String getTitle() { return null; }
  public Size getPreferredSizeOfSteps() { return null; }
  public BWizard getWizard() { return null; }
  public void update(BWidget content, int buttons) {}
}
