package com.obrelix.micros.ux;

import com.tridium.ndriver.ux.BNDeviceUxManager;

import javax.baja.naming.BOrd;
import javax.baja.nre.annotations.AgentOn;
import javax.baja.nre.annotations.Generated;
import javax.baja.nre.annotations.NiagaraSingleton;
import javax.baja.nre.annotations.NiagaraType;
import javax.baja.sys.Context;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;
import javax.baja.web.BIFormFactorMax;
import javax.baja.web.js.BIJavaScript;
import javax.baja.web.js.JsInfo;

/**
 * Singleton class for MicrosDeviceFolder UX.
 */
@NiagaraSingleton
@NiagaraType(
        agent = @AgentOn(
                types = {
                        "micros:MicrosNetwork",
                        "micros:MicrosDeviceFolder"
                }
        )
)
public final class BMicrosDeviceUxManager
        extends BNDeviceUxManager
        implements BIJavaScript, BIFormFactorMax
{
    
////////////////////////////////////////////////////////////////
// JavaScript
////////////////////////////////////////////////////////////////
    
    @Override
    public JsInfo getJsInfo(Context cx)
    {
        return JS_INFO;
    }
    
    private static final JsInfo JS_INFO = JsInfo.make(BOrd.make("module://micros/rc/MicrosDeviceManager.js"),BMicrosJsBuild.TYPE);
       
////////////////////////////////////////////////////////////////
// Field
////////////////////////////////////////////////////////////////
    
    //Define the singleton
    @Generated
    public static final BMicrosDeviceUxManager INSTANCE = new BMicrosDeviceUxManager();
    
  //Tell system about it

////////////////////////////////////////////////////////////////
// Type
////////////////////////////////////////////////////////////////

@Generated
@Override
public Type getType() { return TYPE; }

@Generated
public static final Type TYPE = Sys.loadType(BMicrosDeviceUxManager.class);

////////////////////////////////////////////////////////////////
// Constructor
////////////////////////////////////////////////////////////////
    
    private BMicrosDeviceUxManager() {}
}
