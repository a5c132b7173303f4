// Stand-in for the host API (the browser side of javax.baja.web.js): runs a view's JavaScript module on Nashorn
// in a new page whose host.js gives it the module loader (define) and the host modules; it loads the module named
// by the view's JsInfo from the module resources, loads its widget with the value and returns the markup rendered.
package javax.baja.web.js;

import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import javax.baja.naming.BOrd;
import javax.baja.sys.BObject;
import javax.script.Invocable;
import javax.script.ScriptEngine;
import javax.script.ScriptException;
import org.openjdk.nashorn.api.scripting.NashornScriptEngineFactory;

public final class JsBrowser {
  private JsBrowser() {}

  /** Opens the view on the value in a new page: the markup of the view's widget loaded with the value. */
  public static String open(BIJavaScript view, BObject value) {
    BOrd ord = view.getJsInfo(null).getJsOrd();
    try (InputStreamReader host = new InputStreamReader(JsBrowser.class.getResourceAsStream("host.js"), StandardCharsets.UTF_8)) {
      ScriptEngine page = new NashornScriptEngineFactory().getScriptEngine();
      page.eval(host);
      return (String) ((Invocable) page).invokeFunction("open", ord.toString(), value);
    } catch (IOException | ScriptException | NoSuchMethodException e) {
      throw new IllegalStateException("Cannot open " + ord, e);
    }
  }
}
