package com.obrelix.micros.ux;

import javax.baja.naming.BOrd;
import javax.baja.nre.annotations.Generated;
import javax.baja.nre.annotations.NiagaraSingleton;
import javax.baja.nre.annotations.NiagaraType;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;
import javax.baja.web.js.BJsBuild;

/**
 * The JavaScript build of the micros module: the device and point manager modules and their table.
 */
@NiagaraSingleton
@NiagaraType
public final class BMicrosJsBuild extends BJsBuild
{

////////////////////////////////////////////////////////////////
// Field
////////////////////////////////////////////////////////////////

    @Generated
    public static final BMicrosJsBuild INSTANCE = new BMicrosJsBuild();

////////////////////////////////////////////////////////////////
// Type
////////////////////////////////////////////////////////////////

    @Generated
    @Override
    public Type getType() { return TYPE; }

    @Generated
    public static final Type TYPE = Sys.loadType(BMicrosJsBuild.class);

////////////////////////////////////////////////////////////////
// Constructor
////////////////////////////////////////////////////////////////

    private BMicrosJsBuild()
    {
        super(new BOrd[] {
            BOrd.make("module://micros/rc/MicrosDeviceManager.js"),
            BOrd.make("module://micros/rc/MicrosPointManager.js"),
            BOrd.make("module://micros/rc/MicrosTable.js")
        });
    }
}
