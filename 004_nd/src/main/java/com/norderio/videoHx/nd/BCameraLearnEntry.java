package com.norderio.videoHx.nd;

import com.tridium.videoDriver.camera.BIVideoCamera;

import javax.baja.nre.annotations.Generated;
import javax.baja.nre.annotations.NiagaraProperties;
import javax.baja.nre.annotations.NiagaraProperty;
import javax.baja.nre.annotations.NiagaraType;
import javax.baja.sys.BComponent;
import javax.baja.sys.Property;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;
import javax.baja.util.BTypeSpec;

@NiagaraProperties
({
  @NiagaraProperty(name = "cameraDescription", type = "String", defaultValue = ""),

  @NiagaraProperty(
    name = "cameraType",
    type = "BTypeSpec",
    defaultValue = "BTypeSpec.make(BIVideoCamera.TYPE)"
  ),

  @NiagaraProperty(name = "cameraSlotPath", type = "String", defaultValue = ""),
  @NiagaraProperty(name = "inUseBy", type = "String", defaultValue = "")
})
@NiagaraType

public class BCameraLearnEntry extends BComponent
{
  /*- Generated Code Begin -*/

  public String getCameraDescription() { return getString(cameraDescription); }
  public void setCameraDescription(String v) { setString(cameraDescription, v, null); }
  @Generated
  public static final Property cameraDescription = newProperty(0, "", null);

  public BTypeSpec getCameraType() { return (BTypeSpec)get(cameraType); }
  public void setCameraType(BTypeSpec v) { set(cameraType, v, null); }
  @Generated
  public static final Property cameraType = newProperty(0, BTypeSpec.make(BIVideoCamera.TYPE), null);

  public String getCameraSlotPath() { return getString(cameraSlotPath); }
  public void setCameraSlotPath(String v) { setString(cameraSlotPath, v, null); }
  @Generated
  public static final Property cameraSlotPath = newProperty(0, "", null);

  public String getInUseBy() { return getString(inUseBy); }
  public void setInUseBy(String v) { setString(inUseBy, v, null); }
  @Generated
  public static final Property inUseBy = newProperty(0, "", null);

  /*- Generated Code End -*/

  @Override
  @Generated
  public Type getType()
  {
    return TYPE;
  }

  @Generated
  public static final Type TYPE = Sys.loadType(BCameraLearnEntry.class);

}
