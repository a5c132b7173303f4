// Stand-in for the host API (com.tridium.videoDriver.camera.BIVideoCamera): signatures only, bodies to be filled where a job reaches them.
package com.tridium.videoDriver.camera;

import javax.baja.sys.BInterface;
import javax.baja.sys.Type;

public interface BIVideoCamera extends BInterface {
  public static final Type TYPE = null;
}
