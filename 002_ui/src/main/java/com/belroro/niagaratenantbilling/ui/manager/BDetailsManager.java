/*
 * Abstract manager base that adds address and contact columns after the columns of
 * BStatusEnabledManager. The added columns are description, two address lines, city, state,
 * country, postal code, phone and fax. Each column binds one property declared on BDetails, so
 * every component shown in a subclass must carry those properties. Subclasses still supply the
 * component type and can append further columns by calling this method through super.
 */
package com.belroro.niagaratenantbilling.ui.manager;

import com.belroro.niagaratenantbilling.BDetails;

import javax.baja.nre.annotations.NiagaraType;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;
import javax.baja.workbench.mgr.MgrColumn;

/**
 * Manager base for components with address and contact details
 */
@NiagaraType
public abstract class BDetailsManager extends BStatusEnabledManager
{
    public Type getType() { return TYPE; }
    public static final Type TYPE = Sys.loadType(BDetailsManager.class);

    /**
     * The details columns always follow the inherited columns, in the order listed below.
     */
    protected MgrColumn[] getComponentColumns()
    {
        return appendColumns(super.getComponentColumns(),
                new MgrColumn[] {
                        colDescription,
                        colAddressLine1,
                        colAddressLine2,
                        colCity,
                        colState,
                        colCountry,
                        colPostalCode,
                        colPhoneNumber,
                        colFaxNumber,

                });
    }

    MgrColumn colDescription = new MgrColumn.Prop(BDetails.description, 1);
    MgrColumn colAddressLine1 = new MgrColumn.Prop(BDetails.addressLine1, 3);
    MgrColumn colAddressLine2 = new MgrColumn.Prop(BDetails.addressLine2, 3);
    MgrColumn colCity = new MgrColumn.Prop(BDetails.city, 3);
    MgrColumn colState = new MgrColumn.Prop(BDetails.state, 3);
    MgrColumn colCountry = new MgrColumn.Prop(BDetails.country, 3);
    MgrColumn colPostalCode = new MgrColumn.Prop(BDetails.postalCode, 3);
    MgrColumn colPhoneNumber = new MgrColumn.Prop(BDetails.phoneNumber, 1);
    MgrColumn colFaxNumber = new MgrColumn.Prop(BDetails.faxNumber, 3);
}
