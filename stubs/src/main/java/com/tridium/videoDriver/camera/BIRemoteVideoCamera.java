// Stand-in for the host API (com.tridium.videoDriver.camera.BIRemoteVideoCamera): the type of cameras that are proxies of another station's cameras.
package com.tridium.videoDriver.camera;

import javax.baja.sys.Sys;
import javax.baja.sys.Type;

public interface BIRemoteVideoCamera extends BIVideoCamera {
  public static final Type TYPE = Sys.loadType(BIRemoteVideoCamera.class);
}
