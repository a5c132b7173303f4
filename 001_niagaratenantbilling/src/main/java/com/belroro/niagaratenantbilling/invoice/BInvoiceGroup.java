package com.belroro.niagaratenantbilling.invoice;

import com.tridium.sys.Nre;
import com.belroro.niagaratenantbilling.BTenantBillingComponent;
import com.belroro.niagaratenantbilling.BTenantBillingService;
import com.belroro.niagaratenantbilling.util.TenantBillingToolkit;

import java.util.logging.Level;

import javax.baja.agent.AgentList;
import javax.baja.agent.BPxView;
import javax.baja.alarm.AlarmSupport;
import javax.baja.alarm.BAlarmRecord;
import javax.baja.alarm.BAlarmSourceInfo;
import javax.baja.alarm.BIAlarmSource;
import javax.baja.history.BCapacity;
import javax.baja.history.BFullPolicy;
import javax.baja.naming.BOrd;
import javax.baja.nav.BINavNode;
import javax.baja.nre.annotations.Facet;
import javax.baja.nre.annotations.NiagaraAction;
import javax.baja.nre.annotations.NiagaraActions;
import javax.baja.nre.annotations.NiagaraProperties;
import javax.baja.nre.annotations.NiagaraProperty;
import javax.baja.nre.annotations.NiagaraType;
import javax.baja.nre.util.Array;
import javax.baja.nre.util.TextUtil;
import javax.baja.security.PermissionException;
import javax.baja.sys.Action;
import javax.baja.sys.BBoolean;
import javax.baja.sys.BComponent;
import javax.baja.sys.BFacets;
import javax.baja.sys.BIcon;
import javax.baja.sys.BInteger;
import javax.baja.sys.BLong;
import javax.baja.sys.BString;
import javax.baja.sys.Context;
import javax.baja.sys.Flags;
import javax.baja.sys.Property;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;
import javax.baja.util.BFormat;

/**
 * This component forms the basis of an organized way to contain multiple invoice history records.
 * In addition, it holds the settings used to number invoices and to build the invoice history charts and tables.
 */
@NiagaraType
@NiagaraProperties
({
  //View showing the invoice history audit log.
  @NiagaraProperty(flags = Flags.HIDDEN,
                   name = "invoiceHistoryAuditLog",
                   type = "BPxView",
                   defaultValue = "new BPxView(BOrd.make(\"module://niagaraTenantBilling/res/invoiceHistoryAuditLog.px\"))"),
  //Alarm source info used when raising alarms from this invoice group.
  @NiagaraProperty(name = "alarmSourceInfo",
                   type = "BAlarmSourceInfo",
                   defaultValue = "new BAlarmSourceInfo()"),
  //The reference format of invoices: <REF> is replaced by the invoice number and <TENANT> by the tenant name.
  @NiagaraProperty(name = "invoiceReference",
                   type = "String",
                   defaultValue = "INV<REF>",
                   facets = @Facet("BFacets.make(BFacets.FIELD_EDITOR, BString.make(\"niagaraTenantBilling:InvoiceReferenceFE\"))")),
  //The last invoice number handed out.
  @NiagaraProperty(name = "currentInvoiceNumber",
                   type = "long",
                   defaultValue = "0",
                   flags = Flags.READONLY),
  //@see BInvoiceGroup#setMinimumInvoiceNumber(BLong)
  @NiagaraProperty(flags = Flags.HIDDEN,
                   name = "minInvoiceNumber",
                   type = "long",
                   defaultValue = "0"),
  //Invoice N-th decimal place values to round off invoiced amounts in relation to tenants.
  @NiagaraProperty(flags = Flags.HIDDEN,
                   name = "invoicePrecision",
                   type = "int",
                   defaultValue = "2",
                   facets = @Facet("BFacets.make(BFacets.MIN, BInteger.make(0), BFacets.MAX, BInteger.make(10))")),
  //@see BInvoiceGroup#invoicePrecision
  @NiagaraProperty(name = "chargePrecision",
                   type = "int",
                   defaultValue = "-1",
                   facets = @Facet("BFacets.make(BFacets.MIN, BInteger.make(0), BFacets.MAX, BInteger.make(10))")),
  //Rounded off N-th decimal place for meter rate
  @NiagaraProperty(name = "meterRatePrecision",
                   type = "int",
                   defaultValue = "-1",
                   facets = @Facet("BFacets.make(BFacets.MIN, BInteger.make(0), BFacets.MAX, BInteger.make(10))")),
  //@see BInvoiceGroup#invoicePrecision
  @NiagaraProperty(name = "meterUsagePrecision",
                   type = "int",
                   defaultValue = "-1",
                   facets = @Facet("BFacets.make(BFacets.MIN, BInteger.make(0), BFacets.MAX, BInteger.make(10))")),
  //Rounded off N-th decimal place for percentage charged
  @NiagaraProperty(name = "percentagePrecision",
                   type = "int",
                   defaultValue = "-1",
                   facets = @Facet("BFacets.make(BFacets.MIN, BInteger.make(0), BFacets.MAX, BInteger.make(10))")),
  //boolean used to allow user to show/hide the metered usage separators.
  @NiagaraProperty(name = "showUsageSeparators",
                   type = "boolean",
                   defaultValue = "true"),
  //boolean used to allow user to hide/show charge separators in meter charges
  @NiagaraProperty(name = "showChargeSeparators",
                   type = "boolean",
                   defaultValue = "true"),
  //The maximal capacity of history. The constructor replaces the default depending on the host.
  @NiagaraProperty(name = "invoiceHistoryCapacity",
                   type = "BCapacity",
                   defaultValue = "BCapacity.makeByRecordCount(1)"),
  //Full Policy governing history behavior
  //By default, it's set to roll (first-in-first-out)
  @NiagaraProperty(name = "invoiceHistoryFullPolicy",
                   type = "BFullPolicy",
                   defaultValue = "BFullPolicy.roll"),
  //The Time Range used to set the Invoice History Table and Chart
  //By default, it runs from one year before the start-date up to the end-date of the selected invoice
  @NiagaraProperty(name = "invoiceChartTimerange",
                   type = "BFormat",
                   defaultValue = "BFormat.make(\"?period=timeRange;start=%record.startDate.prevYear.encodeToString%;end=%record.endDate.encodeToString%\")"),
  //Invoice BQL query used to generate the chart report
  @NiagaraProperty(name = "invoiceChartQuery",
                   type = "BOrd",
                   defaultValue = "BOrd.make(\"bql:history:HistoryRollup.rollup(history:RollupInterval 'monthly')\")"),
  //Invoice BQL query used to generate the history table
  @NiagaraProperty(name = "invoiceTableQuery",
                   type = "BOrd",
                   defaultValue = "BOrd.make(\"bql:history:HistoryRollup.rollup(history:RollupInterval 'monthly')|bql:select timestamp.toDateString as 'Date', sum as 'Total'\")")
})
//Used to set the minimum invoice reference number
@NiagaraActions({@NiagaraAction(name = "setMinimumInvoiceNumber",
                                parameterType = "BLong",
                                defaultValue = "BLong.make(0)",
                                flags = Flags.CONFIRM_REQUIRED),
                //Resets the current invoice number to the minimum invoice number.
                @NiagaraAction(name = "resetInvoiceNumber",
                               flags = Flags.CONFIRM_REQUIRED | Flags.HIDDEN)})

public final class BInvoiceGroup
  extends BTenantBillingComponent
  implements BIInvoiceFilter, BIAlarmSource
{

  public static final Property invoiceHistoryAuditLog =
    newProperty(Flags.HIDDEN,
                new BPxView(BOrd.make("module://niagaraTenantBilling/res/invoiceHistoryAuditLog.px")),
                null);

  public BPxView getInvoiceHistoryAuditLog() { return (BPxView)get(invoiceHistoryAuditLog); }

  public void setInvoiceHistoryAuditLog(BPxView v) { set(invoiceHistoryAuditLog, v, null); }

  //region Properties

  /**
   * Slot for the {@code alarmSourceInfo} property.
   * @see #getAlarmSourceInfo
   * @see #setAlarmSourceInfo
   */
  public static final Property alarmSourceInfo = newProperty(0, new BAlarmSourceInfo(), null);

  /**
   * Get the {@code alarmSourceInfo} property.
   * @see #alarmSourceInfo
   */
  public BAlarmSourceInfo getAlarmSourceInfo() { return (BAlarmSourceInfo)get(alarmSourceInfo); }

  /**
   * Set the {@code alarmSourceInfo} property.
   * @see #alarmSourceInfo
   */
  public void setAlarmSourceInfo(BAlarmSourceInfo v) { set(alarmSourceInfo, v, null); }

  /**
   * SLot for the {@code invoiceReference} property.
   *
   * @see  BInvoiceGroup#getInvoiceReference
   * @see  BInvoiceGroup#setInvoiceReference
   */
  public static final Property invoiceReference = newProperty(0,
                                                              "INV<REF>",
                                                              BFacets.make("fieldEditor", BString.make("niagaraTenantBilling:InvoiceReferenceFE")));

  /**
   * Get the {@code invoiceReference} property.
   *
   * @see  BInvoiceGroup#invoiceReference
   */
  public String getInvoiceReference() { return getString(invoiceReference); }

  /**
   * Set the {@code invoiceReference} property.
   *
   * @see  BInvoiceGroup#invoiceReference
   */
  public void setInvoiceReference(String v) { setString(invoiceReference, v, null); }

  /**
   * SLot for the {@code currentInvoiceNumber} property.
   *
   * @see  BInvoiceGroup#getCurrentInvoiceNumber
   * @see  BInvoiceGroup#setCurrentInvoiceNumber
   */
  public static final Property currentInvoiceNumber = newProperty(Flags.READONLY, 0L, null);

  /**
   * Get the {@code currentInvoiceNumber} property.
   *
   * @see  BInvoiceGroup#currentInvoiceNumber
   */
  public long getCurrentInvoiceNumber() { return getLong(currentInvoiceNumber); }

  /**
   * Set the {@code currentInvoiceNumber} property.
   *
   * @see  BInvoiceGroup#currentInvoiceNumber
   */
  public void setCurrentInvoiceNumber(long v) { setLong(currentInvoiceNumber, v, null); }

  /**
   * Slot for the {@code minInvoiceNumber} property.
   *
   * @see  BInvoiceGroup#getMinInvoiceNumber
   * @see  BInvoiceGroup#setMinInvoiceNumber
   */
  public static final Property minInvoiceNumber = newProperty(Flags.HIDDEN, 0L, null);

  /**
   * Get the {@code minInvoiceNumber} property.
   *
   * @see  BInvoiceGroup#minInvoiceNumber
   */
  public long getMinInvoiceNumber() { return getLong(minInvoiceNumber); }

  /**
   * Set the {@code minInvoiceNumber} property.
   *
   * @see  BInvoiceGroup#minInvoiceNumber
   */
  public void setMinInvoiceNumber(long v) { setLong(minInvoiceNumber, v, null); }

  /**
   * Slot for the {@code invoicePrecision} property.
   *
   * @see  BInvoiceGroup#getInvoicePrecision
   * @see  BInvoiceGroup#setInvoicePrecision
   */
  public static final Property invoicePrecision =
    newProperty(Flags.HIDDEN,
                2,
                BFacets.make("min", BInteger.make(0), "max", BInteger.make(10)));

  /**
   * Get the {@code invoicePrecision} property.
   *
   * @see  BInvoiceGroup#invoicePrecision
   */
  public int getInvoicePrecision() { return getInt(invoicePrecision); }

  /**
   * Set the {@code invoicePrecision} property.
   *
   * @see  BInvoiceGroup#invoicePrecision
   */
  public void setInvoicePrecision(int v) { setInt(invoicePrecision, v, null); }

  /**
   * Slot for the {@code chargePrecision} property.
   *
   * @see  BInvoiceGroup#getChargePrecision
   * @see  BInvoiceGroup#setChargePrecision
   */
  public static final Property chargePrecision =
    newProperty(0,
                -1,
                BFacets.make("min", BInteger.make(0), "max", BInteger.make(10)));

  public int getChargePrecision() { return getInt(chargePrecision); }

  public void setChargePrecision(int v) { setInt(chargePrecision, v, null); }

  /**
   * Slot for the {@code meterRatePrecision} property.
   *
   * @see  BInvoiceGroup#getMeterRatePrecision
   * @see  BInvoiceGroup#setMeterRatePrecision
   */
  public static final Property meterRatePrecision =
    newProperty(0,
                -1,
                BFacets.make("min", BInteger.make(0), "max", BInteger.make(10)));

  public int getMeterRatePrecision() { return getInt(meterRatePrecision); }

  public void setMeterRatePrecision(int v) { setInt(meterRatePrecision, v, null); }

  /**
   * Slot for the {@code meterUsagePrecision} property.
   *
   * @see  BInvoiceGroup#getMeterUsagePrecision
   * @see  BInvoiceGroup#setMeterUsagePrecision
   */
  public static final Property meterUsagePrecision =
    newProperty(0,
                -1,
                BFacets.make("min", BInteger.make(0), "max", BInteger.make(10)));

  public int getMeterUsagePrecision() { return getInt(meterUsagePrecision); }

  public void setMeterUsagePrecision(int v) { setInt(meterUsagePrecision, v, null); }

  /**
   * Slot for the {@code percentagePrecision} property.
   *
   * @see  BInvoiceGroup#getPercentagePrecision
   * @see  BInvoiceGroup#setPercentagePrecision
   */
  public static final Property percentagePrecision =
    newProperty(0,
                -1,
                BFacets.make("min", BInteger.make(0), "max", BInteger.make(10)));

  public int getPercentagePrecision() { return getInt(percentagePrecision); }

  public void setPercentagePrecision(int v) { setInt(percentagePrecision, v, null); }

  public static final Property showUsageSeparators = newProperty(0, true, null);

  public boolean getShowUsageSeparators() { return getBoolean(showUsageSeparators); }

  public void setShowUsageSeparators(boolean v) { setBoolean(showUsageSeparators, v, null); }

  public static final Property showChargeSeparators = newProperty(0, true, null);

  public boolean getShowChargeSeparators() { return getBoolean(showChargeSeparators); }

  public void setShowChargeSeparators(boolean v) { setBoolean(showChargeSeparators, v, null); }

  public static final Property invoiceHistoryCapacity = newProperty(0, BCapacity.makeByRecordCount(1), null);

  public BCapacity getInvoiceHistoryCapacity() { return (BCapacity)get(invoiceHistoryCapacity); }

  public void setInvoiceHistoryCapacity(BCapacity v) { set(invoiceHistoryCapacity, v, null); }

  public static final Property invoiceHistoryFullPolicy = newProperty(0, BFullPolicy.roll, null);

  public BFullPolicy getInvoiceHistoryFullPolicy() { return (BFullPolicy)get(invoiceHistoryFullPolicy); }

  public void setInvoiceHistoryFullPolicy(BFullPolicy v) { set(invoiceHistoryFullPolicy, v, null); }

  public static final Property invoiceChartTimerange =
    newProperty(0,
                BFormat.make("?period=timeRange;start=%record.startDate.prevYear.encodeToString%;end=%record.endDate.encodeToString%"),
                null);

  public BFormat getInvoiceChartTimerange() { return (BFormat)get(invoiceChartTimerange); }

  public void setInvoiceChartTimerange(BFormat v) { set(invoiceChartTimerange, v, null); }

  public static final Property invoiceChartQuery =
    newProperty(0,
                BOrd.make("bql:history:HistoryRollup.rollup(history:RollupInterval 'monthly')"),
                null);

  public BOrd getInvoiceChartQuery() { return (BOrd)get(invoiceChartQuery); }

  public void setInvoiceChartQuery(BOrd v) { set(invoiceChartQuery, v, null); }

  public static final Property invoiceTableQuery =
    newProperty(0,
                BOrd.make("bql:history:HistoryRollup.rollup(history:RollupInterval 'monthly')|bql:select timestamp.toDateString as 'Date', sum as 'Total'"),
                null);

  public BOrd getInvoiceTableQuery() { return (BOrd)get(invoiceTableQuery); }

  public void setInvoiceTableQuery(BOrd v) { set(invoiceTableQuery, v, null); }

  //endregion

  //region Actions

  /**
   * Slot for the {@code setMinimumInvoiceNumber} action.
   *
   * @see  BInvoiceGroup#setMinimumInvoiceNumber(BLong p)
   */
  public static final Action setMinimumInvoiceNumber = newAction(Flags.CONFIRM_REQUIRED, BLong.make(0), null);

  /**
   * Invoke the {@code setMinimumInvoiceNumber} action.
   *
   * @see  BInvoiceGroup#setMinimumInvoiceNumber
   */
  public void setMinimumInvoiceNumber(BLong p) { invoke(setMinimumInvoiceNumber, p, null); }

  /**
   * Reset the current invoice number to the minimum value.
   */
  public static final Action resetInvoiceNumber = newAction(Flags.CONFIRM_REQUIRED |
                                                            Flags.HIDDEN, null);

  /**
   * Invoke the {@code resetInvoiceNumber} action.
   *
   * @see  BInvoiceGroup#resetInvoiceNumber
   */
  public void resetInvoiceNumber() { invoke(resetInvoiceNumber, null, null); }

  //endregion

  //region Type

  @Override
  public Type getType() { return TYPE; }

  public static final Type TYPE = Sys.loadType(BInvoiceGroup.class);

  //endregion

  public BInvoiceGroup()
  {
    String hostModel = Nre.getHostModel();

    //Invoices should not be limited if executed on a workstation.
    if (hostModel.equals("Workstation"))
    {
      this.setInvoiceHistoryCapacity(BCapacity.makeUnlimited());
    } else
    {
      this.setInvoiceHistoryCapacity(BCapacity.makeByRecordCount(500));
    }
  }

  //This Object should only be added under the @link BTenantBillingService container.
  public boolean isParentLegal(BComponent parent) { return parent instanceof BTenantBillingService; }

  public BIcon getIcon() { return icon; }

  public void started()
  {
    // Alarm-related: setup
    support = new AlarmSupport(this, getAlarmSourceInfo());

    // unset (-1) precisions default to the invoice precision

    if (getChargePrecision() == -1) { setChargePrecision(getInvoicePrecision()); }

    if (getMeterRatePrecision() == -1) { setMeterRatePrecision(getInvoicePrecision()); }

    if (getMeterUsagePrecision() == -1) { setMeterUsagePrecision(getInvoicePrecision()); }

    if (getPercentagePrecision() == -1) { setPercentagePrecision(getInvoicePrecision()); }
  }

  @Override
  public BINavNode[] getNavChildren()
  {
    final Array filtered = new Array(BINavNode.class);
    final BINavNode[] children = super.getNavChildren();
    for (int i = 0; i < children.length; i++)
    {
      if (!((Object)children[i] instanceof BAlarmSourceInfo))
      {
        filtered.add(children[i]);
      }
    }
    return (BINavNode[])filtered.trim();
  }

  /**
   * Moves the invoice manager views to the top of the agent list.
   *
   * @param list the list of @link Agent
   */
  @Override
  public AgentList doAgents(AgentList list, Context cx)
  {
    list.toTop("niagaraTenantBilling:InvoiceHistoryUxManager");
    list.toTop("niagaraTenantBilling:InvoiceHistoryManager");
    list.toTop("niagaraTenantBilling:InvoiceCreatorManager");
    return list;

  }

  // Alarm-related

  @Override
  public BBoolean ackAlarm(BAlarmRecord ackRequest) { return BBoolean.TRUE; }

  /**
   * This property should explicity return an empty string ("") since no filter is intended for this review behaviour.
   */
  @Override
  public String getInvoiceFilter() { return ""; }

  /**
   * Generate a fresh invoice ID based on custom invoice reference.
   *
   * @return a new, distinct invoice reference string
   */
  public synchronized String getFreshInvoiceReference(String tenantName) {

    //increase by one the invoiceNumber property
    long invoiceNum = this.getCurrentInvoiceNumber() + 1L;

    //update the invoice Number property
    this.setCurrentInvoiceNumber(invoiceNum);

    // Replace <REF> tag with invoice ID eventually
    String ref = this.getInvoiceReference();

    try {
      ref = TextUtil.replace(ref, REF_NUM, String.valueOf(invoiceNum));
    } catch (Exception e) {
      TenantBillingToolkit.log.log(Level.SEVERE,
                                   "Error attempting while getting fresh invoice reference " + //
                                   e.getMessage(), TenantBillingToolkit.log.isLoggable(Level.FINE) ? e : null);
    }

    // Replace potential <TENANT> tag with invoiced tenant name
    return TextUtil.replace(ref, TENANT, tenantName);
  }

  /**
   * Set the minimum invoice reference for the current invoice group.
   * The current invoice number is raised to the minimum if it is lower.
   *
   * @param min the minimum invoice reference number for this BInvoiceGroup
   */
  public void doSetMinimumInvoiceNumber(BLong min, Context cx)
  {

    long val = min.getLong();

    try
    {
      if (cx != null)
      {
        if (cx.getUser() != null)
        {
          if (!cx.getUser().
            getPermissionsFor(this).
            hasOperatorRead()) throw new PermissionException();
        }
      }

      this.setMinInvoiceNumber(val);
      if (this.getCurrentInvoiceNumber() < val) { this.setCurrentInvoiceNumber(val); }

    } catch (Exception e)
    {
      TenantBillingToolkit.log.log(Level.SEVERE,
                                   "Error while setting minimum invoice number: " + //
                                   e.getMessage(), TenantBillingToolkit.log.isLoggable(Level.FINE) ? e : null);
    }
  }

  public void doResetInvoiceNumber(Context cx)
  {
    if (cx != null)
    {
      if (cx.getUser() != null)
      {
        if (!cx.getUser().
          getPermissionsFor(this).
          hasOperatorRead()) throw new PermissionException();
      }
    }

    this.setCurrentInvoiceNumber(this.getMinInvoiceNumber());
  }

  public void raiseAlarm(BFacets f)
  {
    try
    {
      support.newAlert(f);
    } catch (Exception e)
    {
      TenantBillingToolkit.log.log(Level.SEVERE,
                                   "Tenant billing Service could not raise an alarm: " + //
                                   e.getMessage(), TenantBillingToolkit.log.isLoggable(Level.FINE) ? e : null);
    }
  }

  //region Attributes
  private static final BIcon icon = BIcon.make("module://niagaraTenantBilling/res/invoiceGroup.png");

  private static final String REF_NUM = "<REF>",
                              TENANT  = "<TENANT>";

  //Alarm-related: alarm support instance
  private AlarmSupport support = null;

  //endregion

}
