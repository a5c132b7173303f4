// Stand-in for the host API (javax.baja.web.js.BJsBuild): the set of JavaScript files that a browser loads together.
package javax.baja.web.js;

import javax.baja.naming.BOrd;
import javax.baja.sys.BObject;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

public abstract class BJsBuild extends BObject {
  protected BJsBuild(BOrd[] files) { this.files = files; }
  public BOrd[] getFiles() { return files; }
  public static final Type TYPE = Sys.loadType(BJsBuild.class);
  public Type getType() { return TYPE; }
  private final BOrd[] files;
}
