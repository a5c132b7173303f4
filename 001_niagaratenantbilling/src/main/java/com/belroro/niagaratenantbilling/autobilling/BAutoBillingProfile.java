package com.belroro.niagaratenantbilling.autobilling;

import com.belroro.niagaratenantbilling.BTenantBillingComponent;
import com.belroro.niagaratenantbilling.BTenantBillingService;
import com.belroro.niagaratenantbilling.contract.BContract;
import com.belroro.niagaratenantbilling.enums.BAutoBillingScheduleMonthlyOption;
import com.belroro.niagaratenantbilling.enums.BAutoBillingScheduleOption;
import com.belroro.niagaratenantbilling.invoice.BInvoiceGeneratorJob;
import com.belroro.niagaratenantbilling.invoice.BInvoiceGeneratorJobStep;
import com.belroro.niagaratenantbilling.tenant.BTenant;
import com.belroro.niagaratenantbilling.util.TenantBillingToolkit;

import java.util.logging.Level;

import javax.baja.agent.BPxView;
import javax.baja.collection.BITable;
import javax.baja.naming.BOrd;
import javax.baja.naming.SlotPath;
import javax.baja.nre.annotations.Facet;
import javax.baja.nre.annotations.Generated;
import javax.baja.nre.annotations.NiagaraAction;
import javax.baja.nre.annotations.NiagaraActions;
import javax.baja.nre.annotations.NiagaraProperties;
import javax.baja.nre.annotations.NiagaraProperty;
import javax.baja.nre.annotations.NiagaraType;
import javax.baja.nre.util.Array;
import javax.baja.schedule.BTriggerSchedule;
import javax.baja.security.PermissionException;
import javax.baja.sys.Action;
import javax.baja.sys.BAbsTime;
import javax.baja.sys.BComponent;
import javax.baja.sys.BFacets;
import javax.baja.sys.BIcon;
import javax.baja.sys.BInteger;
import javax.baja.sys.BString;
import javax.baja.sys.BValue;
import javax.baja.sys.BWeekday;
import javax.baja.sys.Context;
import javax.baja.sys.Cursor;
import javax.baja.sys.Flags;
import javax.baja.sys.Property;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;
import javax.baja.util.IFuture;
import javax.baja.util.Invocation;
import javax.baja.util.Lexicon;

@NiagaraType
@NiagaraProperties({
  @NiagaraProperty(name = "schedule", type = "BTriggerSchedule", defaultValue = "makeSchedule()",
    flags = Flags.HIDDEN),
  @NiagaraProperty(name = "advancedScheduleView", type = "BPxView",
    defaultValue = "new BPxView(BOrd.make(\"module://niagaraTenantBilling/res/autoBillingProfileScheduleView.px\"))",
    flags = Flags.HIDDEN),
  @NiagaraProperty(name = "scheduleOption", type = "BAutoBillingScheduleOption",
    defaultValue = "BAutoBillingScheduleOption.autoBillingScheduleNone",
    flags = Flags.HIDDEN),
  @NiagaraProperty(name = "advancedScheduleViewEnabled", type = "boolean", defaultValue = "false",
    flags = Flags.HIDDEN),
  @NiagaraProperty(name = "scheduleMonthlyOption", type = "BAutoBillingScheduleMonthlyOption",
    defaultValue = "BAutoBillingScheduleMonthlyOption.autoBillingMonthlyLastWeekday",
    flags = Flags.HIDDEN),
  @NiagaraProperty(name = "scheduleMonthlyLastWeekdayDay", type = "BWeekday",
    defaultValue = "BWeekday.sunday",
    flags = Flags.HIDDEN),
  @NiagaraProperty(name = "scheduleMonthlyDayNumber", type = "int", defaultValue = "1",
    flags = Flags.HIDDEN,
    facets = @Facet("BFacets.make(BFacets.MIN, BInteger.make(1), BFacets.MAX, BInteger.make(32))")),
  @NiagaraProperty(name = "endAtMidnight", type = "boolean", defaultValue = "false",
    flags = Flags.HIDDEN),
  @NiagaraProperty(name = "job",
    flags = Flags.HIDDEN,
    type = "BInvoiceGeneratorJob", defaultValue = "new BInvoiceGeneratorJob()")
})

@NiagaraActions({
  @NiagaraAction(name = "runAsyncProfile", flags = Flags.ASYNC | Flags.HIDDEN),
  @NiagaraAction(name = "runProfile", returnType = "BOrd",
    flags = Flags.HIDDEN),
  @NiagaraAction(name = "generateProfileReport", returnType = "BString",
    flags = Flags.HIDDEN)
})
public final class BAutoBillingProfile extends BTenantBillingComponent
{
  /*+ ------------ BEGIN BAJA AUTO GENERATED CODE ------------ +*/

  //region property "schedule"

  /**
   * Slot for the {@code schedule} property.
   * @see #getSchedule
   * @see #setSchedule
   */
  @Generated
  public static final Property schedule = newProperty(Flags.HIDDEN, makeSchedule(), null);

  /**
   * Get the {@code schedule} property.
   * @see #schedule
   */
  @Generated
  public BTriggerSchedule getSchedule() { return (BTriggerSchedule)get(schedule); }

  /**
   * Set the {@code schedule} property.
   * @see #schedule
   */
  @Generated
  public void setSchedule(BTriggerSchedule v) { set(schedule, v, null); }

  //endregion property "schedule"

  //region property "advancedScheduleView"

  /**
   * Slot for the {@code advancedScheduleView} property.
   * @see #getAdvancedScheduleView
   * @see #setAdvancedScheduleView
   */
  @Generated
  public static final Property advancedScheduleView = newProperty(Flags.HIDDEN, new BPxView(BOrd.make("module://niagaraTenantBilling/res/autoBillingProfileScheduleView.px")), null);

  /**
   * Get the {@code advancedScheduleView} property.
   * @see #advancedScheduleView
   */
  @Generated
  public BPxView getAdvancedScheduleView() { return (BPxView)get(advancedScheduleView); }

  /**
   * Set the {@code advancedScheduleView} property.
   * @see #advancedScheduleView
   */
  @Generated
  public void setAdvancedScheduleView(BPxView v) { set(advancedScheduleView, v, null); }

  //endregion property "advancedScheduleView"

  //region property "scheduleOption"

  /**
   * Slot for the {@code scheduleOption} property.
   * @see #getScheduleOption
   * @see #setScheduleOption
   */
  @Generated
  public static final Property scheduleOption = newProperty(Flags.HIDDEN, BAutoBillingScheduleOption.autoBillingScheduleNone, null);

  /**
   * Get the {@code scheduleOption} property.
   * @see #scheduleOption
   */
  @Generated
  public BAutoBillingScheduleOption getScheduleOption() { return (BAutoBillingScheduleOption)get(scheduleOption); }

  /**
   * Set the {@code scheduleOption} property.
   * @see #scheduleOption
   */
  @Generated
  public void setScheduleOption(BAutoBillingScheduleOption v) { set(scheduleOption, v, null); }

  //endregion property "scheduleOption"

  //region property "advancedScheduleViewEnabled"

  /**
   * Slot for the {@code advancedScheduleViewEnabled} property.
   * @see #getAdvancedScheduleViewEnabled
   * @see #setAdvancedScheduleViewEnabled
   */
  @Generated
  public static final Property advancedScheduleViewEnabled = newProperty(Flags.HIDDEN, false, null);

  /**
   * Get the {@code advancedScheduleViewEnabled} property.
   * @see #advancedScheduleViewEnabled
   */
  @Generated
  public boolean getAdvancedScheduleViewEnabled() { return getBoolean(advancedScheduleViewEnabled); }

  /**
   * Set the {@code advancedScheduleViewEnabled} property.
   * @see #advancedScheduleViewEnabled
   */
  @Generated
  public void setAdvancedScheduleViewEnabled(boolean v) { setBoolean(advancedScheduleViewEnabled, v, null); }

  //endregion property "advancedScheduleViewEnabled"

  //region property "scheduleMonthlyOption"

  /**
   * Slot for the {@code scheduleMonthlyOption} property.
   * @see #getScheduleMonthlyOption
   * @see #setScheduleMonthlyOption
   */
  @Generated
  public static final Property scheduleMonthlyOption = newProperty(Flags.HIDDEN, BAutoBillingScheduleMonthlyOption.autoBillingMonthlyLastWeekday, null);

  /**
   * Get the {@code scheduleMonthlyOption} property.
   * @see #scheduleMonthlyOption
   */
  @Generated
  public BAutoBillingScheduleMonthlyOption getScheduleMonthlyOption() { return (BAutoBillingScheduleMonthlyOption)get(scheduleMonthlyOption); }

  /**
   * Set the {@code scheduleMonthlyOption} property.
   * @see #scheduleMonthlyOption
   */
  @Generated
  public void setScheduleMonthlyOption(BAutoBillingScheduleMonthlyOption v) { set(scheduleMonthlyOption, v, null); }

  //endregion property "scheduleMonthlyOption"

  //region property "scheduleMonthlyLastWeekdayDay"

  /**
   * Slot for the {@code scheduleMonthlyLastWeekdayDay} property.
   * @see #getScheduleMonthlyLastWeekdayDay
   * @see #setScheduleMonthlyLastWeekdayDay
   */
  @Generated
  public static final Property scheduleMonthlyLastWeekdayDay = newProperty(Flags.HIDDEN, BWeekday.sunday, null);

  /**
   * Get the {@code scheduleMonthlyLastWeekdayDay} property.
   * @see #scheduleMonthlyLastWeekdayDay
   */
  @Generated
  public BWeekday getScheduleMonthlyLastWeekdayDay() { return (BWeekday)get(scheduleMonthlyLastWeekdayDay); }

  /**
   * Set the {@code scheduleMonthlyLastWeekdayDay} property.
   * @see #scheduleMonthlyLastWeekdayDay
   */
  @Generated
  public void setScheduleMonthlyLastWeekdayDay(BWeekday v) { set(scheduleMonthlyLastWeekdayDay, v, null); }

  //endregion property "scheduleMonthlyLastWeekdayDay"

  //region property "scheduleMonthlyDayNumber"

  /**
   * Slot for the {@code scheduleMonthlyDayNumber} property.
   * @see #getScheduleMonthlyDayNumber
   * @see #setScheduleMonthlyDayNumber
   */
  @Generated
  public static final Property scheduleMonthlyDayNumber = newProperty(Flags.HIDDEN, 1, BFacets.make("min", BInteger.make(1), "max", BInteger.make(32)));

  /**
   * Get the {@code scheduleMonthlyDayNumber} property.
   * @see #scheduleMonthlyDayNumber
   */
  @Generated
  public int getScheduleMonthlyDayNumber() { return getInt(scheduleMonthlyDayNumber); }

  /**
   * Set the {@code scheduleMonthlyDayNumber} property.
   * @see #scheduleMonthlyDayNumber
   */
  @Generated
  public void setScheduleMonthlyDayNumber(int v) { setInt(scheduleMonthlyDayNumber, v, null); }

  //endregion property "scheduleMonthlyDayNumber"

  //region property "endAtMidnight"

  /**
   * Slot for the {@code endAtMidnight} property.
   * @see #getEndAtMidnight
   * @see #setEndAtMidnight
   */
  @Generated
  public static final Property endAtMidnight = newProperty(Flags.HIDDEN, false, null);

  /**
   * Get the {@code endAtMidnight} property.
   * @see #endAtMidnight
   */
  @Generated
  public boolean getEndAtMidnight() { return getBoolean(endAtMidnight); }

  /**
   * Set the {@code endAtMidnight} property.
   * @see #endAtMidnight
   */
  @Generated
  public void setEndAtMidnight(boolean v) { setBoolean(endAtMidnight, v, null); }

  //endregion property "endAtMidnight"

  //region property "job"

  /**
   * Slot for the {@code job} property.
   * @see #getJob
   * @see #setJob
   */
  @Generated
  public static final Property job = newProperty(Flags.HIDDEN, new BInvoiceGeneratorJob(), null);

  /**
   * Get the {@code job} property.
   * @see #job
   */
  @Generated
  public BInvoiceGeneratorJob getJob() { return (BInvoiceGeneratorJob)get(job); }

  /**
   * Set the {@code job} property.
   * @see #job
   */
  @Generated
  public void setJob(BInvoiceGeneratorJob v) { set(job, v, null); }

  //endregion property "job"

  //region action "runAsyncProfile"

  /**
   * Slot for the {@code runAsyncProfile} action.
   * @see #runAsyncProfile()
   */
  @Generated
  public static final Action runAsyncProfile = newAction(Flags.ASYNC | Flags.HIDDEN, null);

  /**
   * Invoke the {@code runAsyncProfile} action.
   * @see #runAsyncProfile
   */
  @Generated
  public void runAsyncProfile() { invoke(runAsyncProfile, null, null); }

  //endregion action "runAsyncProfile"

  //region action "runProfile"

  /**
   * Slot for the {@code runProfile} action.
   * @see #runProfile()
   */
  @Generated
  public static final Action runProfile = newAction(Flags.HIDDEN, null);

  /**
   * Invoke the {@code runProfile} action.
   * @see #runProfile
   */
  @Generated
  public BOrd runProfile() { return (BOrd)invoke(runProfile, null, null); }

  //endregion action "runProfile"

  //region action "generateProfileReport"

  /**
   * Slot for the {@code generateProfileReport} action.
   * @see #generateProfileReport()
   */
  @Generated
  public static final Action generateProfileReport = newAction(Flags.HIDDEN, null);

  /**
   * Invoke the {@code generateProfileReport} action.
   * @see #generateProfileReport
   */
  @Generated
  public BString generateProfileReport() { return (BString)invoke(generateProfileReport, null, null); }

  //endregion action "generateProfileReport"

////////////////////////////////////////////////////////////////
// Type
////////////////////////////////////////////////////////////////

  @Override
  @Generated
  public Type getType() { return TYPE; }

  @Generated
  public static final Type TYPE = Sys.loadType(BAutoBillingProfile.class);

  /*+ ------------ END BAJA AUTO GENERATED CODE -------------- +*/

  private static BTriggerSchedule makeSchedule()
  {
    return new BTriggerSchedule();
  }

  /**
   * Called when this component is started
   */
  @Override
  public void started()
  {
    if (getLinks(runAsyncProfile).length == 0)
      linkTo(getSchedule(), BTriggerSchedule.trigger, runAsyncProfile);
    setAdvancedScheduleViewEnabled(getScheduleOption() == BAutoBillingScheduleOption.autoBillingScheduleCustom);
  }

  /**
   * Only use as child of auto-billing profile group
   */
  @Override public boolean isParentLegal(BComponent parent)
  {
    return parent instanceof BAutoBillingGroup;
  }

  @Override
  public BIcon getIcon()
  {
    return icon;
  }

  /**
   * Runs the runAsyncProfile action on the tenant billing service's worker.
   */
  @Override
  public IFuture post(Action action, BValue argument, Context cx)
  {
    if(action.equals(runAsyncProfile))
    {
      BTenantBillingService srv = (BTenantBillingService)Sys.getService(BTenantBillingService.TYPE);
      srv.getWorker().post(new Invocation(this, action, argument, cx));

      return null;
    }

    return super.post(action, argument, cx);
  }

  /**
   * Handles changes to the schedule option property.
   *
   * Makes the advanced schedule view accessible based on the schedule option selected.
   */
  @Override
  public void changed(Property property, Context context)
  {
    if(isRunning())
    {
      if(property.equals(scheduleOption))
      {
        setAdvancedScheduleViewEnabled(getScheduleOption() == BAutoBillingScheduleOption.autoBillingScheduleCustom);
      }
    }
  }

  /**
   * Actually run an auto-billing profile on a worker thread
   */
  public void doRunAsyncProfile(Context cx)
  {
    if(cx != null && cx.getUser() != null)
    {
      if(!cx.getUser().getPermissionsFor(this).hasOperatorRead())
      {
        throw new PermissionException();
      }
    }

    if(TenantBillingToolkit.log.isLoggable(Level.FINE))
    {
      TenantBillingToolkit.log.fine("About to run profile from schedule: " + this.getName());
    }

    runProfile();
  }

  public BOrd doRunProfile(Context cx)
  {
    if(cx != null && cx.getUser() != null)
    {
      if(!cx.getUser().getPermissionsFor(this).hasOperatorRead())
      {
        throw new PermissionException("user needs permission to run profile");
      }
    }

    if(TenantBillingToolkit.log.isLoggable(Level.FINE))
    {
      TenantBillingToolkit.log.fine("Running profile: " + this.getName());
    }

    BInvoiceGeneratorJob job = getJob();

    // Start where the last run ended
    job.setStartDate(job.getEndDate());

    if(getEndAtMidnight())
    {
      job.setEndDate(BAbsTime.make(BAbsTime.now(), TenantBillingToolkit.START_DAY_TIME));
    }
    else
    {
      job.setEndDate(BAbsTime.now());
    }

    BInvoiceGeneratorJob newJob = (BInvoiceGeneratorJob)job.newCopy();

    BContract[] contracts = getContractsForProfile();

    int i = 0;
    for(i = 0; i < contracts.length; i++)
    {
      // Add a step for this contract
      newJob.add("step?", new BInvoiceGeneratorJobStep(contracts[i].getHandleOrd()));
    }

    // Submit the job, given the permissions were already asserted at this point.
    return newJob.submit(cx);
  }

  private BContract[] getContractsForProfile()
  {
    StringBuffer buff = new StringBuffer();
    // We want the tenants with explicitly matching profile, or those who'd inherit the profile from their parent.
    buff.append("service:niagaraTenantBilling:TenantBillingService|bql:select from niagaraTenantBilling:Tenant where autoBillingProfile = '");
    buff.append(this.getHandleOrd());
    buff.append("' or (autoBillingProfile.isNull and parent.autoBillingProfile = '");
    buff.append(this.getHandleOrd());
    buff.append("')");

    BOrd tenantsOrd = BOrd.make(buff.toString());

    BITable coll = (BITable)tenantsOrd.get(this);

    Array contractArray = new Array(BContract.class);

    try(Cursor c = coll.cursor())
    {
      while (c.next())
      {
        BTenant tenant = (BTenant)c.get();

        BContract[] contracts = tenant.getChildren(BContract.class);
        contractArray.addAll(contracts);
      }
    }

    return (BContract[])contractArray.trim();
  }

  public BString doGenerateProfileReport(Context cx)
  {
    StringBuffer buff = new StringBuffer();

    if(cx != null && cx.getUser() != null)
    {
      if(!cx.getUser().getPermissionsFor(this).hasOperatorRead())
      {
        throw new PermissionException();
      }
    }

    // Localised report text
    Lexicon lex = Lexicon.make(getType().getModule(), cx);

    buff.append(lex.getText("profileReport.findingTargetContracts"));
    buff.append("...");
    buff.append("\n");

    BContract[] contracts = getContractsForProfile();

    if(contracts.length == 0)
    {
      buff.append(lex.getText("profileReport.noContractsFound"));
      buff.append("\n");
    }
    else
    {
      int i = 0;
      for(i = 0; i < contracts.length; i++)
      {
        buff.append(lex.getText("profileReport.foundContract"));
        buff.append(" -> ");
        buff.append(SlotPath.unescape(contracts[i].toPathString()));
        buff.append("\n");
      }
    }

    return BString.make(buff.toString());
  }

  private static final BIcon icon = BIcon.make("module://niagaraTenantBilling/res/profileGroup.png");
}
