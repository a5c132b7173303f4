package com.obrelix.micros;

import javax.baja.driver.BDeviceNetwork;
import javax.baja.nre.annotations.Generated;
import javax.baja.nre.annotations.NiagaraType;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

/**
 * BMicrosNetwork - the Micros driver network; holds Micros devices and device folders.
 */
@NiagaraType
public class BMicrosNetwork extends BDeviceNetwork {

////////////////////////////////////////////////////////////////
// Type
////////////////////////////////////////////////////////////////

    @Override
    @Generated
    public Type getType() {
        return TYPE;
    }

    @Generated
    public static final Type TYPE = Sys.loadType(BMicrosNetwork.class);
}
