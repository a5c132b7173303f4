// Stand-in for the host API (com.tridium.ui.UiEnv): a headless environment with one fixed 1920x1080 screen.
package com.tridium.ui;

import javax.baja.gx.IRectGeom;

public class UiEnv {
  public UiEnv() {}
  public static UiEnvT get() { return ENV; }

  private static final IRectGeom SCREEN = new IRectGeom() {
    public double x() { return 0; }
    public double y() { return 0; }
    public double width() { return 1920; }
    public double height() { return 1080; }
  };
  private static final UiEnvT ENV = w -> SCREEN;
}
