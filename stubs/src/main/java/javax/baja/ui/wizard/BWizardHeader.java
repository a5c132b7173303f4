// Stand-in for the host API (javax.baja.ui.wizard.BWizardHeader): a step's banner with title and description.
package javax.baja.ui.wizard;

import javax.baja.gx.BImage;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;
import javax.baja.ui.BWidget;

public class BWizardHeader extends BWidget {
  public BWizardHeader() {}
  public BWizardHeader(BImage img, String title, String description) { this.title = title; this.description = description; }
  public String toText() { return title + "\n" + description; }
  public Type getType() { return TYPE; }
  public static final Type TYPE = Sys.loadType(BWizardHeader.class);
  private String title = "";
  private String description = "";
}
