// Stand-in for the host API (javax.baja.web.js.BIJavaScript): a view that the browser runs as a JavaScript module.
package javax.baja.web.js;

import javax.baja.sys.BInterface;
import javax.baja.sys.Context;

public interface BIJavaScript extends BInterface {
  JsInfo getJsInfo(Context cx);
}
