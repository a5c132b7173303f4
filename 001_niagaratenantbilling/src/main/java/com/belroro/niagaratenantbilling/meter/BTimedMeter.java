package com.belroro.niagaratenantbilling.meter;

import com.belroro.niagaratenantbilling.history.BMeterHistoryRecord;
import com.belroro.niagaratenantbilling.invoice.InvoiceHistoryData;
import com.belroro.niagaratenantbilling.util.TenantBillingToolkit;

import java.util.logging.Level;

import javax.baja.history.BHistoryService;
import javax.baja.history.BIHistory;
import javax.baja.history.db.BHistoryDatabase;
import javax.baja.history.db.HistoryDatabaseConnection;
import javax.baja.naming.BOrd;
import javax.baja.nre.annotations.Facet;
import javax.baja.nre.annotations.Generated;
import javax.baja.nre.annotations.NiagaraProperty;
import javax.baja.nre.annotations.NiagaraType;
import javax.baja.schedule.BNumericSchedule;
import javax.baja.sys.BAbsTime;
import javax.baja.sys.BBoolean;
import javax.baja.sys.BDouble;
import javax.baja.sys.BFacets;
import javax.baja.sys.BString;
import javax.baja.sys.BTime;
import javax.baja.sys.Context;
import javax.baja.sys.Property;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;
import javax.baja.util.Lexicon;

@NiagaraType

@NiagaraProperty(
     name = "timedMeterSchedule",
     type = "BOrd",
     defaultValue = "BOrd.make(\"service:niagaraTenantBilling:TenantBillingService|slot:utilities/timedMeterSchedules/defaultTimedMeterSchedule\")",
     facets = {
          @Facet(value = "BFacets.make(BFacets.make(BFacets.FIELD_EDITOR, BString.make(\"niagaraTenantBilling:DualComponentOrdFE\"), \"parentType\",         BString.make(\"niagaraTenantBilling:TimedMeterScheduleGroup\"), \"childType\",          BString.make(\"niagaraTenantBilling:TimedMeterSchedule\")), BFacets.UX_FIELD_EDITOR, BString.make(\"niagaraTenantBilling:DualComponentOrdEditor\"))"),
          @Facet(value = "BFacets.make(\"enablePopOut\", BBoolean.make(false))")
     }
     
)
public final class BTimedMeter
     extends BMeter
{
  
     @Override
     public void calcInvoiceData(
     InvoiceHistoryData historyData, 
     BAbsTime startDateTime, 
     BAbsTime endDateTime, 
     double percent, 
     Lexicon lex, 
     Context cx)
     throws Exception
   {
     /*
      * Populate a meter history record to add to the invoice history data.
      */
     BMeterHistoryRecord meterRecord = new BMeterHistoryRecord();
     meterRecord.setMeterOrd(getHandleOrd());
     meterRecord.setPercentage(percent);

     HistoryQueryUtil query = new HistoryQueryUtil(startDateTime,
          endDateTime.nextDay(),
          getHistoryId(),
          getCheckData(),
          getCheckDataIntervalDeadband(),
          getStatusFilter(),
          getIgnoreHiddenRecs(),
          getAllowNegativeUsage(),
          lex);

     // add the valueFacets to the meter history record
     meterRecord.setValueFacets(query.getValueFacets());

     if (TenantBillingToolkit.log.isLoggable(Level.FINE))
     {
       TenantBillingToolkit.log.fine("The start time: " + startDateTime);
       TenantBillingToolkit.log.fine("The end time: " + endDateTime);
     }

     BNumericSchedule schedule = ((BTimedMeterSchedule)getTimedMeterSchedule().get(this)).getRatePerHourSchedule();
     BAbsTime day = startDateTime;
     BAbsTime nextDay = day.nextDay();
     BAbsTime endDate = endDateTime;
     BAbsTime last = null;
     BAbsTime next = null;

     double inHoursUsed = 0;
     double inHoursCharge = 0;

     // get the outHoursCost from the schedule's default output
     double outHoursCost = schedule.getDefaultOutput().getStatus().isNull() 
          ? 0 : schedule.getDefaultOutput().getValue();
     double outHoursUsed = 0;

     while (day.isBefore(endDate)) { // while day is before endDate

       last = null;
       next = day;
       
       while (true) {
         last = next;
         next = schedule.nextEvent(next);
         if (next == null) {
           break;
         }
         if (next.isAfter(nextDay) || next.equals(nextDay)){
           break;
         }

         if (!schedule.getOutput(last).getStatus().isNull()) {
           if (schedule.isEffective(last)) {
             double periodUsed = processConsumptionData(meterRecord, query.getConsumptionValue(last, next, lex));
             if (periodUsed > 0.001) {
               inHoursUsed += periodUsed;
               inHoursCharge += periodUsed * schedule.getOutput(last).getValue();
             }
           } else {
             double periodUsed = processConsumptionData(meterRecord, query.getConsumptionValue(last, next, lex));
             outHoursUsed += periodUsed;
           }
         }
       }
       day = nextDay;
       nextDay = nextDay.nextDay();
       next = BAbsTime.make(day, BTime.MIDNIGHT);

       if (!schedule.getOutput(last).getStatus().isNull()) {
         if (schedule.isEffective(last)) {
           double periodUsed = processConsumptionData(meterRecord, query.getConsumptionValue(last, next, lex));
           if (periodUsed > 0.001) {
             inHoursUsed += periodUsed;
             inHoursCharge += periodUsed * schedule.getOutput(last).getValue();
           }
         } else {
           double periodUsed = processConsumptionData(meterRecord, query.getConsumptionValue(last, next, lex));
           outHoursUsed += periodUsed;
         } 
       }
     }

     // Process the totals
     double inCost = 0;
     if (inHoursUsed > 0) {
       inCost = inHoursCharge / inHoursUsed;
     }

     meterRecord.setInHoursCost(inCost);
     meterRecord.setRecordedInHoursUsed(inHoursUsed);
     meterRecord.setRecordedInHoursCharge(inHoursCharge);

     double outCharge = 0;
     if (outHoursCost > 0) {
       outCharge = outHoursCost * outHoursUsed;
     }

     meterRecord.setOutHoursCost(outHoursCost);
     meterRecord.setRecordedOutHoursUsed(outHoursUsed);
     meterRecord.setRecordedOutHoursCharge(outCharge);

     /*
      * Get the history database for the check readings.
      */   
     BHistoryService service = (BHistoryService)Sys.getService(BHistoryService.TYPE);
     BHistoryDatabase db = service.getDatabase();

     // get the adjusted totals
     double totalCharge = (outCharge + inHoursCharge) * percent / 100.0;
     double totalUsed = (outHoursUsed + inHoursUsed) * percent / 100.0;
     
     /*
      * Query the database to get the first and last reading.
      */
     try (HistoryDatabaseConnection conn = db.getDbConnection(cx))
     {
       BIHistory history = conn.getHistory(getHistoryId()); 
       // A period without consumption has no readings; none are kept from an earlier invoice.
       firstValue = Double.NaN;
       lastValue = Double.NaN;
       if (meterRecord.getFirstDateTime() != BAbsTime.NULL)
         firstValue = query.getReferenceRecord(conn, history, meterRecord.getFirstDateTime()).getValue();
       if (meterRecord.getLastDateTime() != BAbsTime.NULL)
         lastValue = query.getReferenceRecord(conn, history, meterRecord.getLastDateTime()).getValue();

       String keys[] = new String[]{"firstReading", "lastReading", "totalCharge", "totalUsed"};
       BDouble values[] = new BDouble[]{BDouble.make(firstValue), BDouble.make(lastValue), BDouble.make(totalCharge), BDouble.make(totalUsed)};
       BFacets readings = BFacets.make(keys, values);
       
       meterRecord.setData(BFacets.make(meterRecord.getData(), readings));
       historyData.addMeterRecord(meterRecord);
     }
   }

   private double processConsumptionData(BMeterHistoryRecord meterRecord, ConsumptionData data)
   {
     double val = data.getCalcValue();
     
     try 
     {
       if (val > 1e-3)
       {
         if (meterRecord.getFirstDateTime().isNull())
           meterRecord.setFirstDateTime(data.getFirstDateTime());
         meterRecord.setLastDateTime(data.getLastDateTime());
       }
     } 
     catch (Exception e)
     {
       TenantBillingToolkit.log.log(Level.SEVERE, "Error while processing consumption data: " + e.getMessage(), TenantBillingToolkit.log.isLoggable(Level.FINE) ? e : null);
     }
     
     return val;
   }

   double firstValue = Double.NaN;
   double lastValue = Double.NaN;

///////////////////////////////////////////////////////////
// Component
///////////////////////////////////////////////////////////

//@formatter:off
/*+ ------------ BEGIN BAJA AUTO GENERATED CODE ------------+*/
/*@ $com.belroro.niagaratenantbilling.meter.BTimedMeter(2979906276)1.0$ @*/

  ////////////////////////////////////////////////////////////////
  // Property "timedMeterSchedule"
  ////////////////////////////////////////////////////////////////
  
  /**
   * Slot for the {@code timedMeterSchedule} property.
   * @see #getTimedMeterSchedule
   * @see #setTimedMeterSchedule
   */
  @Generated
  public static final Property timedMeterSchedule = newProperty(0, BOrd.make("service:niagaraTenantBilling:TenantBillingService|slot:utilities/timedMeterSchedules/defaultTimedMeterSchedule"),
    BFacets.make(BFacets.make(BFacets.make("fieldEditor", BString.make("niagaraTenantBilling:DualComponentOrdFE"), "parentType", BString.make("niagaraTenantBilling:TimedMeterScheduleGroup"), "childType", BString.make("niagaraTenantBilling:TimedMeterSchedule")), "uxFieldEditor", BString.make("niagaraTenantBilling:DualComponentOrdEditor")), BFacets.make("enablePopOut", BBoolean.make(false))));
  
  
  /**
   * Get the {@code timedMeterSchedule} property.
   * @see #timedMeterSchedule
   */
  @Generated
  public BOrd getTimedMeterSchedule() { return (BOrd)get(timedMeterSchedule); }
  
  /**
   * Set the {@code timedMeterSchedule} property.
   * @see #timedMeterSchedule
   */
  @Generated
  public void setTimedMeterSchedule(BOrd v) { set(timedMeterSchedule, v, null); }

////////////////////////////////////////////////////////////////
// Type
////////////////////////////////////////////////////////////////

  @Override
  @Generated
  public Type getType() { return TYPE; }
  @Generated
  public static final Type TYPE = Sys.loadType(BTimedMeter.class);

/*+ ------------ END BAJA AUTO GENERATED CODE -------------+*/
//@formatter:on


}
