package com.belroro.niagaratenantbilling.ui.fieldeditor;

import com.tridium.workbench.fieldeditors.BFloatFE;

import javax.baja.nre.annotations.NiagaraType;
import javax.baja.security.PermissionException;
import javax.baja.status.BStatusNumeric;
import javax.baja.sys.BDouble;
import javax.baja.sys.BObject;
import javax.baja.sys.Context;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

/**
 * BStatusNumericFE provides a numeric field editor for BStatusNumeric values.
 *
 */
@NiagaraType

public final class BStatusNumericFE
    extends BFloatFE {

    /*+ ------------ BEGIN BAJA AUTO GENERATED CODE ------------ +*/

    //region Type

    @Override
    public Type getType() {
        return TYPE;
    }

    /**
     * {@code Type} instance Singleton.
     *
     * @see com.belroro.niagaratenantbilling.ui.fieldeditor.BStatusNumericFE
     */
    public static final Type TYPE = Sys.loadType(BStatusNumericFE.class);

    /*+ ------------ END BAJA AUTO GENERATED CODE -------------- +*/

    ////////////////////////////////////////////////////////////////
    // BFieldEditor Implementation
    ////////////////////////////////////////////////////////////////

    /**
     * Load the numeric value of the status numeric.
     *
     * @param value BObject instance being edited
     * @param cx    Context instance
     */
    @Override
    protected void doLoadValue(BObject value, Context cx) {
        // The read check applies only when the context carries a user.
        if ((cx != null) && (cx.getUser() != null)) {
            if (!cx.getUser().getPermissionsFor(this).hasOperatorRead()) {
                throw new PermissionException();
            }
        }

        // Only the numeric value is shown; the status is neither displayed nor edited.
        BStatusNumeric statusNumeric = (BStatusNumeric) value;
        super.doLoadValue(BDouble.make(statusNumeric.getValue()), cx);
    }

    /**
     * @param value BObject instance being edited
     * @param cx    Context instance
     * @return the status numeric holding the edited value
     * @throws Exception           Error throws by this method
     * @see BFloatFE
     */
    @Override
    protected BObject doSaveValue(BObject value, Context cx)
        throws Exception {
        if ((cx != null) && (cx.getUser() != null)) {
            if (!cx.getUser().getPermissionsFor(this).hasOperatorWrite()) {
                throw new PermissionException();
            }
        }

        BStatusNumeric statusNumeric = (BStatusNumeric) value;
        // The current number is passed as the base value, so the float editor works on a plain
        // BDouble.
        BDouble d = (BDouble) super.doSaveValue(BDouble.make(statusNumeric.getValue()), cx);
        // The edited number is written into the passed-in BStatusNumeric and that same instance is
        // returned, so its status is kept as it was.
        statusNumeric.setValue(d.getDouble());
        return statusNumeric;
    }

}
