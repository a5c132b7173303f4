/*
 * A plain component marked as a video camera, so the discover query counts it among the remote
 * station's cameras.
 */
package com.norderio.videoHx.nd;

import com.tridium.videoDriver.camera.BIVideoCamera;

import javax.baja.sys.BComponent;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

/** A camera of the remote station's own. */
public class BLocalCamera extends BComponent implements BIVideoCamera
{
  public Type getType() { return TYPE; }
  public static final Type TYPE = Sys.loadType(BLocalCamera.class);
}
