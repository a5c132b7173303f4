package com.belroro.niagaratenantbilling.enums;

import javax.baja.nre.annotations.NiagaraEnum;
import javax.baja.nre.annotations.NiagaraType;
import javax.baja.nre.annotations.Range;
import javax.baja.sys.BFrozenEnum;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

/**
 * BAutoBillingScheduleMonthlyOption defines a radio button for schedule options
 */
@NiagaraType
@NiagaraEnum (
        range = {
                @Range("autoBillingMonthlyLastWeekday"),
                @Range("autoBillingMonthlyDay")
        }
) 

public final class BAutoBillingScheduleMonthlyOption extends BFrozenEnum
{

/*
This defines the two radio buttons on the Automated Billing Schedule response form.  One is for last weekday, the other is for a specific day.
*/

//@formatter:on

    public static final int AUTO_BILLING_MONTHLY_LAST_WEEKDAY = 0;
    // Each ordinal must equal the constant's position in the @Range list: 0 is last weekday and 1
    // is a specific day.
    public static final int AUTO_BILLING_MONTHLY_DAY = 1;

    public static final BAutoBillingScheduleMonthlyOption
            autoBillingMonthlyLastWeekday = new BAutoBillingScheduleMonthlyOption(AUTO_BILLING_MONTHLY_LAST_WEEKDAY);
    public static final BAutoBillingScheduleMonthlyOption
            autoBillingMonthlyDay = new BAutoBillingScheduleMonthlyOption(AUTO_BILLING_MONTHLY_DAY);

    // Every constant shares one frozen range, so any constant can supply it for lookup by ordinal.
    public static BAutoBillingScheduleMonthlyOption make(int ordinal) {
        return (BAutoBillingScheduleMonthlyOption) autoBillingMonthlyLastWeekday.getRange().get(ordinal, false);
    }

    // The tag must be one of the @Range names, such as "autoBillingMonthlyDay".
    public static BAutoBillingScheduleMonthlyOption make(String tag) {
        return (BAutoBillingScheduleMonthlyOption) autoBillingMonthlyLastWeekday.getRange().get(tag);
    }

    private BAutoBillingScheduleMonthlyOption(int ordinal) { super(ordinal); }

    // By default, billing runs on the last weekday of the month.
    public static final BAutoBillingScheduleMonthlyOption DEFAULT = autoBillingMonthlyLastWeekday;

/*+ ------------------------------------------------------------ BEGIN BAJA AUTO GENERATED CODE ------------------------------------------------------------ +*/


  @Override
  public Type getType() { return TYPE; }

  public static final Type TYPE = Sys.loadType(BAutoBillingScheduleMonthlyOption.class);

/*+ ------------------------------------------------------------ END BAJA AUTO GENERATED CODE -------------------------------------------------------------- +*/

}
