package com.obrelix.micros;

import javax.baja.driver.BDeviceFolder;
import javax.baja.nre.annotations.Generated;
import javax.baja.nre.annotations.NiagaraType;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

/**
 * BMicrosDeviceFolder - a folder of Micros devices.
 */
@NiagaraType
public class BMicrosDeviceFolder extends BDeviceFolder {

////////////////////////////////////////////////////////////////
// Type
////////////////////////////////////////////////////////////////

    @Override
    @Generated
    public Type getType() {
        return TYPE;
    }

    @Generated
    public static final Type TYPE = Sys.loadType(BMicrosDeviceFolder.class);
}
