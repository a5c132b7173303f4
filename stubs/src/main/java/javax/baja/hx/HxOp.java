// Stand-in for the host API (javax.baja.hx.HxOp): signatures only, bodies to be filled where a job reaches them.
package javax.baja.hx;

import javax.baja.sys.BComponent;
import javax.baja.sys.BFacets;
import javax.baja.sys.BObject;
import javax.baja.sys.Context;
import javax.baja.io.HtmlWriter;
import javax.baja.naming.OrdTarget;
import javax.baja.sys.User;

public class HxOp implements Context {
  public HxOp() {}
  public BFacets getFacets() { return null; }
  public BObject getFacet(String name) { return null; }
  public User getUser() { return null; }
  public String getLanguage() { return null; }
  public OrdTarget getBaseOrdTarget() { return null; }
  public Context getBase() { return null; }
  public HtmlWriter getHtmlWriter() { return null; }
  public String getFormValue(String name) { return null; }
  public String scope(String name) { return null; }
  public String getPath() { return null; }
  public BHxProfile getProfile() { return null; }
  public BComponent getComponent() { return null; }
}
