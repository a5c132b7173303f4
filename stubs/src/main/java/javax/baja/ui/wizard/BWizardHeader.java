// Stand-in for the host API (javax.baja.ui.wizard.BWizardHeader): signatures only, bodies to be filled where a job reaches them.
package javax.baja.ui.wizard;

import javax.baja.gx.BImage;
import javax.baja.ui.BWidget;

public class BWizardHeader extends BWidget {
  public BWizardHeader(BImage img, String title, String description) {}
}
