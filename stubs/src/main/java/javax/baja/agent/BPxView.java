// Stand-in for the host API (javax.baja.agent.BPxView): a view given by a px file ord and the permissions it needs.
package javax.baja.agent;

import javax.baja.sys.BComponent;
import javax.baja.naming.BOrd;
import javax.baja.security.BPermissions;
import javax.baja.sys.Property;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

public class BPxView extends BComponent {
  public BPxView() {}
  public BPxView(BOrd pxFile) { setPxFile(pxFile); }
  public static final Property pxFile = newProperty(0, BOrd.NULL, null);
  public static final Type TYPE = Sys.loadType(BPxView.class);
  public BOrd getPxFile() { return (BOrd) get(pxFile); }
  public void setPxFile(BOrd v) { set(pxFile, v, null); }
  public void setRequiredPermissions(BPermissions p) { requiredPermissions = p; }
  public BPermissions getRequiredPermissions() { return requiredPermissions; }
  private BPermissions requiredPermissions = BPermissions.operatorRead;
}
