// Stand-in for the host API (com.tridium.videoDriver.camera.BIRemoteVideoCamera): signatures only, bodies to be filled where a job reaches them.
package com.tridium.videoDriver.camera;

import javax.baja.sys.Type;

public interface BIRemoteVideoCamera extends BIVideoCamera {
  public static final Type TYPE = null;
}
