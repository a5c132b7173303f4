package com.belroro.niagaratenantbilling.meter;

import com.belroro.niagaratenantbilling.BTenantBillingStatusEnabledComponent;
import com.belroro.niagaratenantbilling.dynamicpx.BDynamicPxHistoryView;
import com.belroro.niagaratenantbilling.enums.BMeterType;
import com.belroro.niagaratenantbilling.invoice.InvoiceHistoryData;
import com.belroro.niagaratenantbilling.template.BTemplate;
import com.belroro.niagaratenantbilling.util.TenantBillingToolkit;
import com.belroro.niagaratenantbilling.utility.BUtility;

import java.util.logging.Level;

import javax.baja.agent.AgentList;
import javax.baja.collection.BITable;
import javax.baja.collection.Column;
import javax.baja.collection.ColumnList;
import javax.baja.collection.TableCursor;
import javax.baja.history.BHistoryId;
import javax.baja.history.BHistoryService;
import javax.baja.history.BIHistory;
import javax.baja.history.db.BHistoryDatabase;
import javax.baja.history.db.HistoryDatabaseConnection;
import javax.baja.nre.annotations.Facet;
import javax.baja.nre.annotations.NiagaraProperties;
import javax.baja.nre.annotations.NiagaraProperty;
import javax.baja.nre.annotations.NiagaraType;
import javax.baja.security.BPermissions;
import javax.baja.status.BStatus;
import javax.baja.sys.BAbsTime;
import javax.baja.sys.BBoolean;
import javax.baja.sys.BComponent;
import javax.baja.sys.BDouble;
import javax.baja.sys.BFacets;
import javax.baja.sys.BIcon;
import javax.baja.sys.BRelTime;
import javax.baja.sys.BString;
import javax.baja.sys.Context;
import javax.baja.sys.Flags;
import javax.baja.sys.Property;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;
import javax.baja.util.BFormat;
import javax.baja.util.Lexicon;

/**
 * Abstract Meter class <p>
 *
 */
@NiagaraType
@NiagaraProperties({
    // historyId defaults to BHistoryId.NULL; getConsumptionValue throws, with the id in the
    // message, whenever the named history cannot be opened. checkDataIntervalDeadband may not be
    // negative.
    @NiagaraProperty(
        name = "description",
        type = "String",
        defaultValue = "",
        facets = @Facet("BFacets.make(\"enablePopOut\", BBoolean.make(false))")
    ),
    @NiagaraProperty(
        name = "reference",
        type = "BFormat",
        defaultValue = "BFormat.make(\"%meterType.tag%\")",
        facets = @Facet("BFacets.make(\"enablePopOut\", BBoolean.make(false))")
    ),
    @NiagaraProperty(
        name = "meterType",
        type = "BMeterType",
        defaultValue = "BMeterType.electric",
        facets = @Facet("BFacets.make(\"enablePopOut\", BBoolean.make(false))")
    ),
    @NiagaraProperty(
        name = "historyId",
        type = "BHistoryId",
        defaultValue = "BHistoryId.NULL",
        facets = {
            @Facet("BFacets.make(BFacets.FIELD_EDITOR, BString.make(\"niagaraTenantBilling:HistorySelectionFE\"), BFacets.UX_FIELD_EDITOR, BString.make(\"niagaraTenantBilling:HistoryIdentifierEditor\"))"),
            @Facet("BFacets.make(\"enablePopOut\", BBoolean.make(false))")
        }
    ),
    @NiagaraProperty(
        name = "checkData",
        type = "boolean",
        defaultValue = "true"
    ),
    @NiagaraProperty(
        name = "checkDataIntervalDeadband",
        type = "BRelTime",
        defaultValue = "BRelTime.makeSeconds(30)",
        facets = {
            @Facet("BFacets.make(BFacets.MIN, BRelTime.make(0))"),
            @Facet("BFacets.make(\"enablePopOut\", BBoolean.make(false))")
        }
    ),
    @NiagaraProperty(
        name = "allowNegativeUsage",
        type = "boolean",
        defaultValue = "false",
        facets = @Facet("BFacets.make(\"enablePopOut\", BBoolean.make(false))")
    ),
    @NiagaraProperty(
        name = "ignoreHiddenRecs",
        type = "boolean",
        defaultValue = "true",
        facets = @Facet("BFacets.make(\"enablePopOut\", BBoolean.make(false))")
    ),
    @NiagaraProperty(
        name = "statusFilter",
        type = "BStatus",
        defaultValue = "BStatus.make(BStatus.NULL | BStatus.DISABLED | BStatus.DOWN | BStatus.FAULT | BStatus.STALE)",
        facets = @Facet("BFacets.make(\"enablePopOut\", BBoolean.make(false))")
    ),
    @NiagaraProperty(
        name = "historyChart",
        type = "BDynamicPxHistoryView",
        defaultValue = "new BDynamicPxHistoryView(\"HistoryChart\", BPermissions.operatorRead)",
        flags = Flags.HIDDEN | Flags.READONLY,
        facets = @Facet("BFacets.make(\"enablePopOut\", BBoolean.make(false))")
    ),
    @NiagaraProperty(
        name = "historyTable",
        type = "BDynamicPxHistoryView",
        defaultValue = "new BDynamicPxHistoryView(\"HistoryTable\", BPermissions.operatorRead)",
        flags = Flags.HIDDEN | Flags.READONLY,
        facets = @Facet("BFacets.make(\"enablePopOut\", BBoolean.make(false))")
    ),
    @NiagaraProperty(
        name = "collectionTable",
        type = "BDynamicPxHistoryView",
        defaultValue = "new BDynamicPxHistoryView(\"CollectionTable\", BPermissions.operatorRead)",
        flags = Flags.HIDDEN | Flags.READONLY,
        facets = @Facet("BFacets.make(\"enablePopOut\", BBoolean.make(false))")
    ),
    @NiagaraProperty(
        name = "historySummaryView",
        type = "BDynamicPxHistoryView",
        defaultValue = "new BDynamicPxHistoryView(\"HistorySummaryView\", BPermissions.operatorRead)",
        flags = Flags.HIDDEN | Flags.READONLY,
        facets = @Facet("BFacets.make(\"enablePopOut\", BBoolean.make(false))")
    ),
    @NiagaraProperty(
        name = "historyEditor",
        type = "BDynamicPxHistoryView",
        defaultValue = "new BDynamicPxHistoryView(\"HistoryEditor\", BPermissions.operatorWrite)",
        flags = Flags.HIDDEN | Flags.READONLY,
        facets = @Facet("BFacets.make(\"enablePopOut\", BBoolean.make(false))")
    )
})
public abstract class BMeter
    extends BTenantBillingStatusEnabledComponent
{
    /*-
==============================================
  BMeter "Constructor"
==============================================
-*/

    public BMeter()
    {

    }

    /*+ ------------ BEGIN BAJA AUTO GENERATED CODE ------------ +*/

  //region Property "description"

  /**
   * Slot for the {@code description} property.
   * @see #getDescription
   * @see #setDescription
   */
  public static final Property description = newProperty(0, "", BFacets.make("enablePopOut", BBoolean.make(false)));

  /**
   * Get the {@code description} property.
   * @see #description
   */
  public String getDescription() { return getString(description); }

  /**
   * Set the {@code description} property.
   * @see #description
   */
  public void setDescription(String v) { setString(description, v, null); }

  //endregion Property "description"

  //region Property "reference"

  /**
   * Slot for the {@code reference} property.
   * @see #getReference
   * @see #setReference
   */
  public static final Property reference = newProperty(0, BFormat.make("%meterType.tag%"), BFacets.make("enablePopOut", BBoolean.make(false)));

  /**
   * Get the {@code reference} property.
   * @see #reference
   */
  public BFormat getReference() { return (BFormat)get(reference); }

  /**
   * Set the {@code reference} property.
   * @see #reference
   */
  public void setReference(BFormat v) { set(reference, v, null); }

  //endregion Property "reference"

  //region Property "meterType"

  /**
   * Slot for the {@code meterType} property.
   * @see #getMeterType
   * @see #setMeterType
   */
  public static final Property meterType = newProperty(0, BMeterType.electric, BFacets.make("enablePopOut", BBoolean.make(false)));

  /**
   * Get the {@code meterType} property.
   * @see #meterType
   */
  public BMeterType getMeterType() { return (BMeterType)get(meterType); }

  /**
   * Set the {@code meterType} property.
   * @see #meterType
   */
  public void setMeterType(BMeterType v) { set(meterType, v, null); }

  //endregion Property "meterType"

  //region Property "historyId"

  /**
   * Slot for the {@code historyId} property.
   * @see #getHistoryId
   * @see #setHistoryId
   */
  public static final Property historyId = newProperty(0, BHistoryId.NULL, BFacets.make(BFacets.make("fieldEditor", BString.make("niagaraTenantBilling:HistorySelectionFE"), "uxFieldEditor", BString.make("niagaraTenantBilling:HistoryIdentifierEditor")), BFacets.make("enablePopOut", BBoolean.make(false))));

  /**
   * Get the {@code historyId} property.
   * @see #historyId
   */
  public BHistoryId getHistoryId() { return (BHistoryId)get(historyId); }

  /**
   * Set the {@code historyId} property.
   * @see #historyId
   */
  public void setHistoryId(BHistoryId v) { set(historyId, v, null); }

  //endregion Property "historyId"

  //region Property "checkData"

  /**
   * Slot for the {@code checkData} property.
   * @see #getCheckData
   * @see #setCheckData
   */
  public static final Property checkData = newProperty(0, true, null);

  /**
   * Get the {@code checkData} property.
   * @see #checkData
   */
  public boolean getCheckData() { return getBoolean(checkData); }

  /**
   * Set the {@code checkData} property.
   * @see #checkData
   */
  public void setCheckData(boolean v) { setBoolean(checkData, v, null); }

  //endregion Property "checkData"

  //region Property "checkDataIntervalDeadband"

  /**
   * Slot for the {@code checkDataIntervalDeadband} property.
   * @see #getCheckDataIntervalDeadband
   * @see #setCheckDataIntervalDeadband
   */
  public static final Property checkDataIntervalDeadband = newProperty(0, BRelTime.makeSeconds(30), BFacets.make(BFacets.make("min", BRelTime.make(0L)), BFacets.make("enablePopOut", BBoolean.make(false))));

  /**
   * Get the {@code checkDataIntervalDeadband} property.
   * @see #checkDataIntervalDeadband
   */
  public BRelTime getCheckDataIntervalDeadband() { return (BRelTime)get(checkDataIntervalDeadband); }

  /**
   * Set the {@code checkDataIntervalDeadband} property.
   * @see #checkDataIntervalDeadband
   */
  public void setCheckDataIntervalDeadband(BRelTime v) { set(checkDataIntervalDeadband, v, null); }

  //endregion Property "checkDataIntervalDeadband"

  //region Property "allowNegativeUsage"

  /**
   * Slot for the {@code allowNegativeUsage} property.
   * @see #getAllowNegativeUsage
   * @see #setAllowNegativeUsage
   */
  public static final Property allowNegativeUsage = newProperty(0, false, BFacets.make("enablePopOut", BBoolean.make(false)));

  /**
   * Get the {@code allowNegativeUsage} property.
   * @see #allowNegativeUsage
   */
  public boolean getAllowNegativeUsage() { return getBoolean(allowNegativeUsage); }

  /**
   * Set the {@code allowNegativeUsage} property.
   * @see #allowNegativeUsage
   */
  public void setAllowNegativeUsage(boolean v) { setBoolean(allowNegativeUsage, v, null); }

  //endregion Property "allowNegativeUsage"

  //region Property "ignoreHiddenRecs"

  /**
   * Slot for the {@code ignoreHiddenRecs} property.
   * @see #getIgnoreHiddenRecs
   * @see #setIgnoreHiddenRecs
   */
  public static final Property ignoreHiddenRecs = newProperty(0, true, BFacets.make("enablePopOut", BBoolean.make(false)));

  /**
   * Get the {@code ignoreHiddenRecs} property.
   * @see #ignoreHiddenRecs
   */
  public boolean getIgnoreHiddenRecs() { return getBoolean(ignoreHiddenRecs); }

  /**
   * Set the {@code ignoreHiddenRecs} property.
   * @see #ignoreHiddenRecs
   */
  public void setIgnoreHiddenRecs(boolean v) { setBoolean(ignoreHiddenRecs, v, null); }

  //endregion Property "ignoreHiddenRecs"

  //region Property "statusFilter"

  /**
   * Slot for the {@code statusFilter} property.
   * @see #getStatusFilter
   * @see #setStatusFilter
   */
  public static final Property statusFilter = newProperty(0, BStatus.make(87), BFacets.make("enablePopOut", BBoolean.make(false)));

  /**
   * Get the {@code statusFilter} property.
   * @see #statusFilter
   */
  public BStatus getStatusFilter() { return (BStatus)get(statusFilter); }

  /**
   * Set the {@code statusFilter} property.
   * @see #statusFilter
   */
  public void setStatusFilter(BStatus v) { set(statusFilter, v, null); }

  //endregion Property "statusFilter"

  //region Property "historyChart"

  /**
   * Slot for the {@code historyChart} property.
   * @see #getHistoryChart
   * @see #setHistoryChart
   */
  public static final Property historyChart = newProperty(Flags.HIDDEN | Flags.READONLY, new BDynamicPxHistoryView("HistoryChart", BPermissions.operatorRead), BFacets.make("enablePopOut", BBoolean.make(false)));

  /**
   * Get the {@code historyChart} property.
   * @see #historyChart
   */
  public BDynamicPxHistoryView getHistoryChart() { return (BDynamicPxHistoryView)get(historyChart); }

  /**
   * Set the {@code historyChart} property.
   * @see #historyChart
   */
  public void setHistoryChart(BDynamicPxHistoryView v) { set(historyChart, v, null); }

  //endregion Property "historyChart"

  //region Property "historyTable"

  /**
   * Slot for the {@code historyTable} property.
   * @see #getHistoryTable
   * @see #setHistoryTable
   */
  public static final Property historyTable = newProperty(Flags.HIDDEN | Flags.READONLY, new BDynamicPxHistoryView("HistoryTable", BPermissions.operatorRead), BFacets.make("enablePopOut", BBoolean.make(false)));

  /**
   * Get the {@code historyTable} property.
   * @see #historyTable
   */
  public BDynamicPxHistoryView getHistoryTable() { return (BDynamicPxHistoryView)get(historyTable); }

  /**
   * Set the {@code historyTable} property.
   * @see #historyTable
   */
  public void setHistoryTable(BDynamicPxHistoryView v) { set(historyTable, v, null); }

  //endregion Property "historyTable"

  //region Property "collectionTable"

  /**
   * Slot for the {@code collectionTable} property.
   * @see #getCollectionTable
   * @see #setCollectionTable
   */
  public static final Property collectionTable = newProperty(Flags.HIDDEN | Flags.READONLY, new BDynamicPxHistoryView("CollectionTable", BPermissions.operatorRead), BFacets.make("enablePopOut", BBoolean.make(false)));

  /**
   * Get the {@code collectionTable} property.
   * @see #collectionTable
   */
  public BDynamicPxHistoryView getCollectionTable() { return (BDynamicPxHistoryView)get(collectionTable); }

  /**
   * Set the {@code collectionTable} property.
   * @see #collectionTable
   */
  public void setCollectionTable(BDynamicPxHistoryView v) { set(collectionTable, v, null); }

  //endregion Property "collectionTable"

  //region Property "historySummaryView"

  /**
   * Slot for the {@code historySummaryView} property.
   * @see #getHistorySummaryView
   * @see #setHistorySummaryView
   */
  public static final Property historySummaryView = newProperty(Flags.HIDDEN | Flags.READONLY, new BDynamicPxHistoryView("HistorySummaryView", BPermissions.operatorRead), BFacets.make("enablePopOut", BBoolean.make(false)));

  /**
   * Get the {@code historySummaryView} property.
   * @see #historySummaryView
   */
  public BDynamicPxHistoryView getHistorySummaryView() { return (BDynamicPxHistoryView)get(historySummaryView); }

  /**
   * Set the {@code historySummaryView} property.
   * @see #historySummaryView
   */
  public void setHistorySummaryView(BDynamicPxHistoryView v) { set(historySummaryView, v, null); }

  //endregion Property "historySummaryView"

  //region Property "historyEditor"

  /**
   * Slot for the {@code historyEditor} property.
   * @see #getHistoryEditor
   * @see #setHistoryEditor
   */
  public static final Property historyEditor = newProperty(Flags.HIDDEN | Flags.READONLY, new BDynamicPxHistoryView("HistoryEditor", BPermissions.operatorWrite), BFacets.make("enablePopOut", BBoolean.make(false)));

  /**
   * Get the {@code historyEditor} property.
   * @see #historyEditor
   */
  public BDynamicPxHistoryView getHistoryEditor() { return (BDynamicPxHistoryView)get(historyEditor); }

  /**
   * Set the {@code historyEditor} property.
   * @see #historyEditor
   */
  public void setHistoryEditor(BDynamicPxHistoryView v) { set(historyEditor, v, null); }

  //endregion Property "historyEditor"

  //region Type

  @Override
  public Type getType() { return TYPE; }
  public static final Type TYPE = Sys.loadType(BMeter.class);

  //endregion Type

    /*+ ------------ END BAJA AUTO GENERATED CODE -------------- +*/

    /**
     * Ensure that this component can only be parented by a {@link BUtility}, {@link BTemplate} or {@link BMeterGroup}.
     * @param parent
     * @return returns true if the parent is a {@link BUtility}, {@link BTemplate} or {@link BMeterGroup}
     */
    public boolean isParentLegal(BComponent parent) {
        // Any other parent is rejected, so a meter can only live under a utility, a template or a
        // meter group.
        return parent instanceof BUtility || parent instanceof BTemplate || parent instanceof BMeterGroup;
    }

    public BIcon getIcon() { return icon; }
    private static final BIcon icon = BIcon.make("module://niagaraTenantBilling/res/meter.png");

    // never assigned, so history connections are opened with a null context
    private static Context cx;

    /**
     * Moves the property sheet to the top of the agent list.
     */
    protected AgentList doAgents(AgentList list, Context cx)
    {
      // The inherited agent list is kept; only its order changes.
      AgentList l = super.doAgents(list, cx);
      // Makes the property sheet the first view offered for a meter.
      l.toTop("workbench:PropertySheet");
      return l;
    }

/*
==============================================
CALC INVOICE DATA  (abstract)
==============================================
*/

    /**
     * Calc the consumption based on the history record and fill the {@link BMeterHistoryRecord}.
     * @param startDateTime date time to start the history record search
     * @param endDateTime date time to end the history record search
     * @throws Exception
     */
    public abstract void calcInvoiceData(final InvoiceHistoryData invoiceData, final BAbsTime startDateTime, final BAbsTime endDateTime, double percent, final Lexicon lex, final Context cx) throws Exception;

/*
  ==============================================
  CONSUMPTION CALCULATION   (for full invoices)
  ==============================================
*/
    /**
     * Returns the difference between the last history value up to the end date and the
     * last value recorded at or before the start date, or 0 if either is missing.
     */
    public double getConsumptionValue(BAbsTime startDate, BAbsTime endDate, Lexicon lex) throws Exception
    {


        // A NULL time and negative infinity mean that no reading has been taken yet; the checks
        // after the loop rely on these sentinels.
        BAbsTime currentStartDate = BAbsTime.NULL;
        double startValue = Double.NEGATIVE_INFINITY;
        BAbsTime currentEndDate = BAbsTime.NULL;
        double endValue = Double.NEGATIVE_INFINITY;

		BHistoryService service = (BHistoryService)Sys.getService(BHistoryService.TYPE);
		BHistoryDatabase db = service.getDatabase();
		
		// The connection is closed when the block exits, including when an exception is thrown
		// inside it.
		try (HistoryDatabaseConnection conn = db.getDbConnection(cx)) {
			BIHistory history = conn.getHistory(getHistoryId());
			
			// A history that cannot be resolved is an error rather than zero usage; the message
			// carries the history id.
			if(history == null) {
				throw new Exception(lex.getText("meter.consumption.error.unresolvedMeterHistory") + ": " + getHistoryId());
			}
			
			// ensure that we get the first record even if the time is not perfect (set back by a day)
			BAbsTime backwardStartTime = startDate.subtract(BRelTime.DAY);
			// Guarded so that the message string is only built when FINE logging is enabled.
			if(TenantBillingToolkit.log.isLoggable(Level.FINE)) {
				TenantBillingToolkit.log.fine("History query start: " + backwardStartTime + " end: " + endDate);
			}
			
			// The window starts one day early so that the last reading at or before startDate is
			// included and can serve as the starting value.
			BITable result = conn.timeQuery(history, backwardStartTime, endDate);

			ColumnList columns = result.getColumns();
			Column timeStampColumn = columns.get("timestamp");
			Column valueColumn = columns.get("value");

			// Both columns must exist; otherwise the invalid columns error below is thrown.
			if(timeStampColumn != null && valueColumn != null) {

				try (TableCursor c = result.cursor()) {
					BAbsTime tempTime = BAbsTime.NULL;
					
					// Records are taken in the order the cursor returns them, and the logic
					// assumes ascending timestamps. For example, take startDate as day 1 00:00 and
					// readings of 100 at day 0 23:00, 105 at day 1 01:00 and 112 at day 1 02:00.
					// The 105 record triggers the shift, so the start is 100, the end is 112 and
					// the result is 12.
					while(c.next()) {
						tempTime = (BAbsTime) c.cell(timeStampColumn);
	
						// shift the values per record if the retrieved time is after our start date
						if(tempTime.isAfter(startDate) && currentStartDate.isNull() && !currentEndDate.isNull()) {
							// Runs at most once: on the first record strictly after startDate, and
							// only if an earlier record exists, the previous record becomes the
							// start reading. If the first record in the window is already after
							// startDate, the start stays unset and the result is 0.
							currentStartDate = currentEndDate;
							startValue = endValue;
						}
						
						// The end reading is overwritten by every record, so it ends up as the
						// last record in the window.
						currentEndDate = tempTime;
						// The value cell must be a BDouble; any other type fails the cast and the
						// exception propagates to the caller.
						endValue = ((BDouble) c.cell(valueColumn)).getDouble();
					}
					
					if(TenantBillingToolkit.log.isLoggable(Level.FINE)) {
						TenantBillingToolkit.log.fine("Calculating consumption: Start date: " + currentStartDate + " and value: " + startValue);
						TenantBillingToolkit.log.fine("Calculating consumption: End date: " + currentEndDate + " and value: " + endValue);
					}
						
					// A start reading above the end reading is treated as bad history and reported
					// as an error, not as negative usage. This check runs before the sentinel
					// checks. An unset start (negative infinity) is never greater than the end, so
					// it cannot trigger this error.
					if(startValue > endValue) {
						throw new Exception(lex.getText("meter.consumption.error.incorrecthistory"));
					}

					// a value was never calculated
					if(startValue == Double.NEGATIVE_INFINITY) {
						// No reading at or before startDate was followed by one after it. This
						// covers an empty window and a window whose records all fall at or before
						// startDate.
						return 0.0;
					} if(endValue == Double.NEGATIVE_INFINITY) {
						// The end stays unset only when the window had no records, and then the
						// start is unset as well.
						return 0.0;
					}			       	   
			       
					// The difference is returned unrounded; rounding is left to the caller.
					return (endValue - startValue);
				} // end of try-with-resources
				
			} else {
				// The message includes the history id.
				throw new Exception(lex.getText("meter.consumption.error.invalidcolumns") + ": " + getHistoryId());
			}
			
		}
       
    }

/*
  ==============================================
  Meter Type Name (from model)
  ==============================================
*/
    public String getMeterTypeName()
    {
        // A null context gives the tag's display text without any user-specific context.
        return getMeterType().getDisplayTag(null);
    }
}
