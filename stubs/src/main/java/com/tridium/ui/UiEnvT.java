// Stand-in for the host API (com.tridium.ui.UiEnvT): signatures only, bodies to be filled where a job reaches them.
package com.tridium.ui;

import javax.baja.ui.BWidget;
import javax.baja.gx.IRectGeom;

public interface UiEnvT {
  IRectGeom getScreenBounds(BWidget w);
}
