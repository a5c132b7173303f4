/*
 * Fixed three-value Niagara enum for the automated billing schedule choice: none, monthly or
 * custom. Each choice is a single static instance built from its int ordinal, and the int
 * constants follow the order of the @Range tags, 0 for none up to 2 for custom. Both make methods
 * look instances up through the range of autoBillingScheduleNone rather than creating new ones.
 */
package com.belroro.niagaratenantbilling.enums;

import javax.baja.nre.annotations.NiagaraEnum;
import javax.baja.nre.annotations.NiagaraType;
import javax.baja.nre.annotations.Range;
import javax.baja.sys.BFrozenEnum;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

/**
 * BAutoBillingScheduleOption defines the automated billing schedule options
 */
@NiagaraType
@NiagaraEnum (
        range = {
                @Range("autoBillingScheduleNone"),
                @Range("autoBillingScheduleMonthly"),
                @Range("autoBillingScheduleCustom")
        }
) 

public final class BAutoBillingScheduleOption extends BFrozenEnum
{

/*
This defines the three radio buttons on the Automated Billing Schedule response form.  None, monthly, and custom.
*/

//@formatter:on

    public static final int AUTO_BILLING_SCHEDULE_NONE = 0;
    public static final int AUTO_BILLING_SCHEDULE_MONTHLY = 1;
    public static final int AUTO_BILLING_SCHEDULE_CUSTOM = 2;

    public static final BAutoBillingScheduleOption
            autoBillingScheduleNone = new BAutoBillingScheduleOption(AUTO_BILLING_SCHEDULE_NONE);
    public static final BAutoBillingScheduleOption
            autoBillingScheduleMonthly = new BAutoBillingScheduleOption(AUTO_BILLING_SCHEDULE_MONTHLY);
    public static final BAutoBillingScheduleOption
            autoBillingScheduleCustom = new BAutoBillingScheduleOption(AUTO_BILLING_SCHEDULE_CUSTOM);

    public static BAutoBillingScheduleOption make(int ordinal) {
        // Example: make(AUTO_BILLING_SCHEDULE_CUSTOM), that is make(2), returns the
        // autoBillingScheduleCustom instance declared above.
        return (BAutoBillingScheduleOption) autoBillingScheduleNone.getRange().get(ordinal, false);
    }

    public static BAutoBillingScheduleOption make(String tag) {
        // The tag must match the @Range spelling exactly, such as "autoBillingScheduleMonthly" for
        // ordinal 1.
        return (BAutoBillingScheduleOption) autoBillingScheduleNone.getRange().get(tag);
    }

    // Private, so the three static constants stay the only instances and callers reach them
    // through the fields or make.
    private BAutoBillingScheduleOption(int ordinal) { super(ordinal); }

    // DEFAULT is the same instance as autoBillingScheduleNone, ordinal 0.
    public static final BAutoBillingScheduleOption DEFAULT = autoBillingScheduleNone;

/*+ ------------------------------------------------------------ BEGIN BAJA AUTO GENERATED CODE ------------------------------------------------------------ +*/


  @Override
  public Type getType() { return TYPE; }

  public static final Type TYPE = Sys.loadType(BAutoBillingScheduleOption.class);

/*+ ------------------------------------------------------------ END BAJA AUTO GENERATED CODE -------------------------------------------------------------- +*/

}
