package com.obrelix.micros.point;

import javax.baja.driver.point.BPointDeviceExt;
import javax.baja.nre.annotations.Generated;
import javax.baja.nre.annotations.NiagaraType;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

/**
 * BMicrosPointDeviceExt - the points extension of a Micros device; its points get a {@link BMicrosProxyExt}.
 */
@NiagaraType
public class BMicrosPointDeviceExt extends BPointDeviceExt {

////////////////////////////////////////////////////////////////
// Type
////////////////////////////////////////////////////////////////

    @Override
    @Generated
    public Type getType() {
        return TYPE;
    }

    @Generated
    public static final Type TYPE = Sys.loadType(BMicrosPointDeviceExt.class);

    /**
     * New points under this extension get a {@code BMicrosProxyExt}.
     */
    @Override
    public Type getProxyExtType() {
        return BMicrosProxyExt.TYPE;
    }
}
