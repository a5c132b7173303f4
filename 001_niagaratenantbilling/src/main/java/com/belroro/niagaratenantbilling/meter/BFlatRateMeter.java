package com.belroro.niagaratenantbilling.meter;

import com.belroro.niagaratenantbilling.BTenantBillingService;
import com.belroro.niagaratenantbilling.history.BMeterHistoryRecord;
import com.belroro.niagaratenantbilling.invoice.BInvoiceGroup;
import com.belroro.niagaratenantbilling.invoice.InvoiceHistoryData;
import com.belroro.niagaratenantbilling.util.TenantBillingToolkit;

import java.util.logging.Level;

import javax.baja.history.BHistoryService;
import javax.baja.history.BIHistory;
import javax.baja.history.db.BHistoryDatabase;
import javax.baja.history.db.HistoryDatabaseConnection;
import javax.baja.nre.annotations.Facet;
import javax.baja.nre.annotations.NiagaraProperties;
import javax.baja.nre.annotations.NiagaraProperty;
import javax.baja.nre.annotations.NiagaraType;
import javax.baja.status.BStatusNumeric;
import javax.baja.sys.BAbsTime;
import javax.baja.sys.BBoolean;
import javax.baja.sys.BDouble;
import javax.baja.sys.BFacets;
import javax.baja.sys.BInteger;
import javax.baja.sys.BString;
import javax.baja.sys.Context;
import javax.baja.sys.Property;
import javax.baja.sys.Slot;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;
import javax.baja.util.Lexicon;

/**
 *
 * The {@link BFlatRateMeter} is a {@link BMeter} that will calculate the amount of utility consumption and apply a cost
 * based on a flat utility rate.
 *
 */
@NiagaraType
@NiagaraProperties({
    // utilityRatePrecision is limited to 0 through 10 and never changes the rate value itself;
    // getSlotFacets turns it into the precision facet that the rate field editor uses.
    @NiagaraProperty(
        name = "utilityRatePrecision",
        type = "int",
        defaultValue = "4",
        facets = {
            @Facet("BFacets.make(BFacets.MIN, BInteger.make(0), BFacets.MAX, BInteger.make(10))"),
            @Facet("BFacets.make(\"enablePopOut\", BBoolean.make(false))")
        }
    ),
    @NiagaraProperty(
        name = "utilityRate",
        type = "BStatusNumeric",
        defaultValue = "new BStatusNumeric(1.00)",
        facets = @Facet("BFacets.make(\"enablePopOut\", BBoolean.make(false))")
    )
})
public final class BFlatRateMeter
    extends BMeter
{
    /*-
==============================================
BFlatRateMeter "Constructor"
==============================================
-*/

    public BFlatRateMeter()
    {

    }

/*
==============================================
BFlatRateMeter Properties
==============================================
*/

    // facets applied to the utility rate slot; the precision is added from utilityRatePrecision
    private static BFacets RATE_FACETS = BFacets.make(
        "min", BDouble.make(0.0001),
        "fieldEditor", BString.make("niagaraTenantBilling:StatusNumericFE")
    );

    /*+ ------------ BEGIN BAJA AUTO GENERATED CODE ------------ +*/

  //region Property "utilityRatePrecision"

  /**
   * Slot for the {@code utilityRatePrecision} property.
   * The precision of the Value <p>
   * @see #getUtilityRatePrecision
   * @see #setUtilityRatePrecision
   */
  public static final Property utilityRatePrecision = newProperty(0, 4, BFacets.make(BFacets.make("min", BInteger.make(0), "max", BInteger.make(10)), BFacets.make("enablePopOut", BBoolean.make(false))));

  /**
   * Get the {@code utilityRatePrecision} property.
   * The precision of the Value <p>
   * @see #utilityRatePrecision
   */
  public int getUtilityRatePrecision() { return getInt(utilityRatePrecision); }

  /**
   * Set the {@code utilityRatePrecision} property.
   * The precision of the Value <p>
   * @see #utilityRatePrecision
   */
  public void setUtilityRatePrecision(int v) { setInt(utilityRatePrecision, v, null); }

  //endregion Property "utilityRatePrecision"

  //region Property "utilityRate"

  /**
   * Slot for the {@code utilityRate} property.
   * @see #getUtilityRate
   * @see #setUtilityRate
   */
  public static final Property utilityRate = newProperty(0, new BStatusNumeric(1.0), BFacets.make("enablePopOut", BBoolean.make(false)));

  /**
   * Get the {@code utilityRate} property.
   * @see #utilityRate
   */
  public BStatusNumeric getUtilityRate() { return (BStatusNumeric)get(utilityRate); }

  /**
   * Set the {@code utilityRate} property.
   * @see #utilityRate
   */
  public void setUtilityRate(BStatusNumeric v) { set(utilityRate, v, null); }

  //endregion Property "utilityRate"

  //region Type

  @Override
  public Type getType() { return TYPE; }
  public static final Type TYPE = Sys.loadType(BFlatRateMeter.class);

  //endregion Type

    /*+ ------------ END BAJA AUTO GENERATED CODE -------------- +*/

/*
==============================================
CALC CONSUMPTION   (Each Meter is Unique)
==============================================
*/

    /**
     * Calc the consumption based on the history record and fill the {@link BMeterHistoryRecord}.
     * @param startDateTime date time to start the history record search
     * @param endDateTime date time to end the history record search
     * @throws Exception
     */
    public void calcInvoiceData(
        final InvoiceHistoryData historyData, 
        final BAbsTime startDateTime, final BAbsTime endDateTime, 
        double percent,
        final Lexicon lex,
        final Context cx
    ) throws Exception
    {

        // The query is built with an end one day past endDateTime, while the consumption call
        // below still passes endDateTime itself.
        HistoryQueryUtil query = new HistoryQueryUtil(
            startDateTime, 
            endDateTime.nextDay(), 
            getHistoryId(), 
            getCheckData(), 
            getCheckDataIntervalDeadband(), 
            getStatusFilter(), 
            getIgnoreHiddenRecs(), 
            getAllowNegativeUsage(), 
            lex
        );
        ConsumptionData data = query.getConsumptionValue(startDateTime, endDateTime, lex);

        // now create the meter history record
        BMeterHistoryRecord meterRecord = new BMeterHistoryRecord();
        meterRecord.setMeterOrd(getHandleOrd());
        meterRecord.setInHoursCost(getUtilityRate().getValue());
        // Usage is stored exactly as calculated; only the charge below is rounded.
        meterRecord.setRecordedInHoursUsed(data.getCalcValue());

        BInvoiceGroup invoiceGroup = ((BTenantBillingService) Sys.getService(BTenantBillingService.TYPE)).getInvoices();
        int usagePrecision = invoiceGroup.getMeterUsagePrecision();
        // Scale for rounding the charge to the invoice group's meter usage precision, e.g. a
        // precision of 2 gives 100.
        double factor = Math.pow(10.0, usagePrecision);
        
        // The charge is usage times rate, rounded half up to usagePrecision places. For example,
        // 123.456 * 0.1234 = 15.2344704, and times 100 that is 1523.447, which rounds to 1523 and
        // gives 15.23. The utility rate precision plays no part here.
        meterRecord.setRecordedInHoursCharge(Math.round((data.getCalcValue() * getUtilityRate().getValue())*factor)/factor);
        
        meterRecord.setValueFacets(query.getValueFacets());
        // The percentage is stored on the record as given; the charge above is not scaled by it.
        meterRecord.setPercentage(percent);

        // set the first and last dates
        meterRecord.setFirstDateTime(data.getFirstDateTime());
        meterRecord.setLastDateTime(data.getLastDateTime());

		// The service lookups sit outside the try, so their failures reach the caller unlogged,
		// while failures inside the try are logged before they reach it.
		BHistoryService service = (BHistoryService)Sys.getService(BHistoryService.TYPE);
		BHistoryDatabase db = service.getDatabase();
		
		// The connection is closed when the block exits, whether it succeeds or throws.
		try (HistoryDatabaseConnection conn = db.getDbConnection(cx)) {
			BIHistory history = conn.getHistory(getHistoryId());
			// If reading either reference value throws, the catch below logs it and passes it on, so
			// the contract fails instead of being invoiced without this meter.
			double firstValue = query.getReferenceRecord(conn, history, data.getFirstDateTime()).getValue();
			double lastValue = query.getReferenceRecord(conn, history, data.getLastDateTime()).getValue();

			// fill out the tags for the first and last reading
			BFacets readings = BFacets.make("firstReading", BDouble.make(firstValue), "lastReading", BDouble.make(lastValue));
			// The readings are merged into the record's existing data facets instead of replacing
			// them.
			meterRecord.setData(BFacets.make(meterRecord.getData(), readings));
			
			// The record is added only after both reference readings were obtained.
			historyData.addMeterRecord(meterRecord);
			
		} catch(Exception e) {
			// The stack trace is attached only when FINE logging is enabled.
			TenantBillingToolkit.log.log(Level.SEVERE, "An error occurred while calculating invoice data : " + e.getMessage(), TenantBillingToolkit.log.isLoggable(Level.FINE) ? e : null);
			throw e;
		}
    }

    /**
     * Retrieve {@link BFacets} associated to the slot.
     * @param slot
     * @return the facets of the slot
     */
    public BFacets getSlotFacets(Slot slot)
    {
        try {

            // Only the utility rate slot gets computed facets. The precision is read on every
            // call, so a change to utilityRatePrecision shows up the next time the facets are
            // requested.
            if(slot.equals(utilityRate)) {
                return BFacets.make(RATE_FACETS, 
                    BFacets.make("precision", BInteger.make(getUtilityRatePrecision())));
            }

        } catch(Exception e) {
            // After a failure the method falls through to the inherited facets.
            TenantBillingToolkit.log.log(Level.SEVERE, "Error attempting while getting slots for flat rate meter: " + e.getMessage(), TenantBillingToolkit.log.isLoggable(Level.FINE) ? e : null);
        }

        return super.getSlotFacets(slot);
    }

}
