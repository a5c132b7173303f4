// Stand-in for the host API (com.tridium.ui.UiEnvT): the screen bounds of the headless environment.
package com.tridium.ui;

import javax.baja.ui.BWidget;
import javax.baja.gx.IRectGeom;

public interface UiEnvT {
  IRectGeom getScreenBounds(BWidget w);
}
