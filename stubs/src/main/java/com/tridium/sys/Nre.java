// Stand-in for the host API (com.tridium.sys.Nre): the host model: "Station" while a station runs, else "Workstation".
package com.tridium.sys;

import javax.baja.sys.Sys;

public final class Nre {
  private Nre() {}
  public static String getHostModel() { return Sys.getStation() != null ? "Station" : "Workstation"; }
}
