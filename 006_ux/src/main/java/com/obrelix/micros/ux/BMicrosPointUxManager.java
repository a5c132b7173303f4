package com.obrelix.micros.ux;

import com.tridium.ndriver.ux.BNPointUxManager;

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

@NiagaraSingleton
@NiagaraType(
        agent = @AgentOn(
                types = { "micros:MicrosPointDeviceExt",  "micros:MicrosPointFolder"}
        )
)
public final class BMicrosPointUxManager
        extends BNPointUxManager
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
    
    private static final JsInfo JS_INFO = JsInfo.make(BOrd.make("module://micros/rc/MicrosPointManager.js"),BMicrosJsBuild.TYPE);
       
////////////////////////////////////////////////////////////////
// Field
////////////////////////////////////////////////////////////////
    
    @Generated
    public static final BMicrosPointUxManager INSTANCE = new BMicrosPointUxManager();
    
  //Tell system about it

////////////////////////////////////////////////////////////////
// Type
////////////////////////////////////////////////////////////////

@Generated
@Override
public Type getType() { return TYPE; }

@Generated
public static final Type TYPE = Sys.loadType(BMicrosPointUxManager.class);

////////////////////////////////////////////////////////////////
// Constructor
////////////////////////////////////////////////////////////////
    
    private BMicrosPointUxManager() {}
}
