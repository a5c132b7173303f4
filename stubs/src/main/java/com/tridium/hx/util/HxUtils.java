// Stand-in for the host API (com.tridium.hx.util.HxUtils): signatures only, bodies to be filled where a job reaches them.
package com.tridium.hx.util;

import javax.baja.hx.HxOp;

public final class HxUtils {
  public HxUtils() {}
  public static void addCookie(String name, String value, javax.baja.hx.HxOp op) {}
  public static String getCookie(String name, javax.baja.hx.HxOp op) { return null; }
}
