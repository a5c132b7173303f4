// Stand-in for the host API (com.tridium.sys.Nre): signatures only, bodies to be filled where a job reaches them.
package com.tridium.sys;

public final class Nre {
  public Nre() {}
  public static String getHostModel() { return null; }
}
