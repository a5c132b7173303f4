// Stand-in for the host API (javax.baja.web.js.BIJavaScript): signatures only, bodies to be filled where a job reaches them.
package javax.baja.web.js;

import javax.baja.sys.BInterface;
import javax.baja.sys.Context;

public interface BIJavaScript extends BInterface {
  JsInfo getJsInfo(Context cx);
}
