// Stand-in for the host API (com.tridium.hx.util.HxUtils): cookies of the request; a cookie set is read back by the next request.
package com.tridium.hx.util;

import javax.baja.hx.HxOp;

public final class HxUtils {
  public HxUtils() {}
  public static void addCookie(String name, String value, javax.baja.hx.HxOp op) { op.getCookies().put(name, value); }
  public static String getCookie(String name, javax.baja.hx.HxOp op) { return op.getCookies().get(name); }
}
