package com.belroro.niagaratenantbilling.meter;

import com.belroro.niagaratenantbilling.BTenantBillingComponent;

import javax.baja.nre.annotations.NiagaraType;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

/**
 * Meter group component. This is to help organize meters on the tenant billing model tree.
 *
 */
@NiagaraType
public final class BMeterGroup extends BTenantBillingComponent {
    /*+ ------------ BEGIN BAJA AUTO GENERATED CODE ------------ +*/

    //region Type

    /**
     * Return the type of this component
     */
    @Override
    public Type getType() { return TYPE; }

    /**
     * Type that loads the {@link BMeterGroup}
     */
    public static final Type TYPE = Sys.loadType(BMeterGroup.class);

    //endregion Type

/*+ ------------ END BAJA AUTO GENERATED CODE -------------- +*/

}
