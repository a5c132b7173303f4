// Stand-in for the host API (javax.baja.web.js.BJsBuild): a named set of JavaScript files that a browser loads together.
package javax.baja.web.js;

import javax.baja.naming.BOrd;
import javax.baja.sys.BObject;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

public abstract class BJsBuild extends BObject {
  protected BJsBuild(String id, BOrd[] files) { this.id = id; this.files = files; }
  public String getId() { return id; }
  public BOrd[] getFiles() { return files; }
  public static final Type TYPE = Sys.loadType(BJsBuild.class);
  public Type getType() { return TYPE; }
  private final String id;
  private final BOrd[] files;
}
