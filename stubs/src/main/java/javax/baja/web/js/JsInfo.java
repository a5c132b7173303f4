// Stand-in for the host API (javax.baja.web.js.JsInfo): names a view's JavaScript module and the JS build it belongs to.
package javax.baja.web.js;

import javax.baja.naming.BOrd;
import javax.baja.sys.Type;

public final class JsInfo {
  public JsInfo() {}
  public static JsInfo make(BOrd ord, Type buildType) {
    JsInfo info = new JsInfo();
    info.jsOrd = ord;
    info.buildType = buildType;
    return info;
  }
  public BOrd getJsOrd() { return jsOrd; }
  public Type getBuildType() { return buildType; }
  private BOrd jsOrd;
  private Type buildType;
}
