// Stand-in for the host API (javax.baja.agent.BPxView): signatures only, bodies to be filled where a job reaches them.
package javax.baja.agent;

import javax.baja.sys.BComponent;
import javax.baja.naming.BOrd;
import javax.baja.security.BPermissions;
import javax.baja.sys.Property;
import javax.baja.sys.Type;

public class BPxView extends BComponent {
  public BPxView() {}
  public BPxView(BOrd pxFile) {}
  public static final Property pxFile = null;
  public static final Type TYPE = null;
  public BOrd getPxFile() { return null; }
  public void setPxFile(BOrd v) {}
  public void setRequiredPermissions(BPermissions p) {}
  public BPermissions getRequiredPermissions() { return null; }
}
