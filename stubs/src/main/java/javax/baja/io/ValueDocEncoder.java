// Stand-in for the host API (javax.baja.io.ValueDocEncoder): writes a simple value as a small XML document (type and string encoding).
package javax.baja.io;

import javax.baja.sys.BSimple;

public final class ValueDocEncoder {
  private ValueDocEncoder() {}
  public static String marshal(BSimple v) throws Exception {
    HtmlWriter out = new HtmlWriter();
    out.w("<?xml version='1.0' encoding='UTF-8'?><value").attr("t", v.getType().toString()).attr("v", v.encodeToString()).w("/>");
    return out.toString();
  }
}
