package com.norderio.videoHx.nd;

import com.tridium.videoDriver.camera.BIRemoteVideoCamera;

import javax.baja.sys.BComponent;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

/** A camera the remote station itself proxies from yet another station. */
public class BLinkedCamera extends BComponent implements BIRemoteVideoCamera
{
  public Type getType() { return TYPE; }
  public static final Type TYPE = Sys.loadType(BLinkedCamera.class);
}
