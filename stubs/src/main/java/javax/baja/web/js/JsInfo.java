// Stand-in for the host API (javax.baja.web.js.JsInfo): signatures only, bodies to be filled where a job reaches them.
package javax.baja.web.js;

import javax.baja.naming.BOrd;
import javax.baja.sys.Type;

public final class JsInfo {
  public JsInfo() {}
  public static JsInfo make(BOrd ord, Type buildType) { return null; }
}
