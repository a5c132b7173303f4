// Stand-in for the host API (com.tridium.videoDriver.camera.BIVideoCamera): the type of video cameras.
package com.tridium.videoDriver.camera;

import javax.baja.sys.BInterface;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

public interface BIVideoCamera extends BInterface {
  public static final Type TYPE = Sys.loadType(BIVideoCamera.class);
}
