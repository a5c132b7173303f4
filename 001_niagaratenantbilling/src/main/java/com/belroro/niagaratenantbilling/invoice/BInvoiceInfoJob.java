package com.belroro.niagaratenantbilling.invoice;

import com.belroro.niagaratenantbilling.BTenantBillingService;
import com.belroro.niagaratenantbilling.contract.BContract;
import com.belroro.niagaratenantbilling.enums.BMeterType;
import com.belroro.niagaratenantbilling.history.BInvoiceHistoryRecord;
import com.belroro.niagaratenantbilling.history.BMeterHistoryRecord;
import com.belroro.niagaratenantbilling.meter.BMeter;
import com.belroro.niagaratenantbilling.meter.BMeterGroup;
import com.belroro.niagaratenantbilling.owner.BOwner;
import com.belroro.niagaratenantbilling.template.BTemplate;
import com.belroro.niagaratenantbilling.tenant.BTenant;
import com.belroro.niagaratenantbilling.util.TenantBillingToolkit;
import com.belroro.niagaratenantbilling.utility.BUtility;

import java.util.HashMap;
import java.util.logging.Level;

import javax.baja.agent.BPxView;
import javax.baja.history.BHistoryId;
import javax.baja.history.BHistoryService;
import javax.baja.history.BIHistory;
import javax.baja.history.db.BHistoryDatabase;
import javax.baja.history.db.HistoryDatabaseConnection;
import javax.baja.job.BJob;
import javax.baja.job.JobCancelException;
import javax.baja.naming.BOrd;
import javax.baja.naming.BOrdList;
import javax.baja.naming.BatchResolve;
import javax.baja.naming.OrdTarget;
import javax.baja.naming.SlotPath;
import javax.baja.nre.annotations.Generated;
import javax.baja.nre.annotations.NiagaraType;
import javax.baja.nre.util.Array;
import javax.baja.security.PermissionException;
import javax.baja.sys.BFacets;
import javax.baja.sys.Context;
import javax.baja.sys.Cursor;
import javax.baja.sys.Flags;
import javax.baja.sys.Property;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;
import javax.baja.util.BFormat;
import javax.baja.util.BNameMap;
import javax.baja.util.Lexicon;

/**
 * Instances of this job class are responsible for generating the invoice info
 * object containing meter histories corresponding to the given invoice
 * history record. Each job fills in a single invoice info object.
 *
 */
@NiagaraType
public class BInvoiceInfoJob extends BJob {

////////////////////////////////////////////////////////////////
// Type
////////////////////////////////////////////////////////////////

@Override
public Type getType() { return TYPE; }

@Generated public static final Type TYPE = Sys.loadType(BInvoiceInfoJob.class);

  /*-------------------------------------------------------------------------
  * Constructors
  -------------------------------------------------------------------------*/
  public BInvoiceInfoJob() {
    this.invoiceInfo = null;
  }

  public BInvoiceInfoJob(BInvoiceInfo invoiceInfo) {
    this.invoiceInfo = invoiceInfo;
  }

  /*-------------------------------------------------------------------------
  * Methods
  -------------------------------------------------------------------------*/
  @Override
  public void doRun(Context cx) {
    if (!isRunning())
      return;

    try {
      progress(1);

      // Retrieve the invoice group holding the invoice defaults such as the
      // precisions and separator settings.
      BInvoiceGroup invoiceGroup =
        ((BTenantBillingService) Sys.getService(BTenantBillingService.TYPE)).getInvoices();

      // Transfer the separator settings from the invoice group to the InvoiceInfo.
      invoiceInfo.setShowUsageSeparator(invoiceGroup.getShowUsageSeparators());
      invoiceInfo.setShowChargeSeparator(invoiceGroup.getShowChargeSeparators());
      
      BInvoiceHistoryRecord record = invoiceInfo.getRecord();

      // Apply the invoice group's precisions to the invoice record.
      record.setChargePrecision(invoiceGroup.getChargePrecision());
      record.setMeterRatePrecision(invoiceGroup.getMeterRatePrecision());
      record.setMeterUsagePrecision(invoiceGroup.getMeterUsagePrecision());
      record.setPercentagePrecision(invoiceGroup.getPercentagePrecision());

      // Used to store the context display names for any given ord. (tenant, owner, etc)
      HashMap nameMap = new HashMap();

      // --- Contract
      Lexicon lex = Lexicon.make(getType().getModule(), cx);
      OrdTarget target = invoiceInfo.getRecord().getContractOrd().resolve(invoiceInfo, cx);
      if (!target.canRead()) {
        throw new PermissionException(lex.getText("invoiceInfoJob.contractReadPermissionException"));
      }

      BContract contract = (BContract) target.get();
      invoiceInfo.setContract((BContract) contract.newCopy());

      // Add the contract info to the name map
      nameMap.put(
        BInvoiceInfo.contract.getName(),
        BFormat.make(contract.getDisplayName(cx))
      );

      // Retrieve the invoice template and copy its view to the invoice info.
      BTemplate template = (BTemplate) contract.getTemplate().get(invoiceInfo);

      BPxView view = new BPxView();
      view.setPxFile(template.getView().getPxFile());
      invoiceInfo.setInvoiceView(view);

      // --- Tenant
      BTenant tenant = (BTenant) contract.getParent();
      BTenant copyTenant = (BTenant) tenant.newCopy();
      copyTenant.setId(tenant.getId());
      copyTenant.removeAll();
      invoiceInfo.setTenant(copyTenant);

      // Add the tenant info to the name map
      nameMap.put(
        BInvoiceInfo.tenant.getName(),
        BFormat.make(tenant.getDisplayName(cx))
      );

      // --- Owner
      BOwner owner = (BOwner) tenant.getParent();
      BOwner copyOwner = (BOwner) owner.newCopy();
      copyOwner.removeAll();
      invoiceInfo.setOwner(copyOwner);

      // Add the owner info to the name map
      nameMap.put(
        BInvoiceInfo.owner.getName(),
        BFormat.make(owner.getDisplayName(cx))
      );

      // Add the main invoice info names.
      invoiceInfo.add("displayNames", BNameMap.make(nameMap));

      BOrdList ordList = contract.getMeters().getOrdList();
      BatchResolve res = new BatchResolve(ordList.toArray());
      res.resolve(invoiceInfo);

      progress(30);

      // Check for cancellation
      if (jobCancelled) {
        failed(new JobCancelException());
        return;
      }

      // --- Meter history records
      BHistoryId meterId = TenantBillingToolkit.getMeterHistoryId(tenant.getId(), contract.getName());
      BHistoryService historyService = (BHistoryService) Sys.getService(BHistoryService.TYPE);
      BHistoryDatabase db = historyService.getDatabase();

      // Grab meter history records contained in this invoice
      Array meterRecordsArray = new Array(BMeterHistoryRecord.class);
      try (HistoryDatabaseConnection conn = db.getDbConnection(cx)) {
        BIHistory meterHistory = conn.getHistory(meterId);
        try (Cursor cur = conn.scan(meterHistory)) {
          String invRef = record.getInvoiceReference();

          // The currency of the invoice record is applied to each meter record.
          String currency = record.getCurrency();
          while (cur.next()) {
            BMeterHistoryRecord rec = (BMeterHistoryRecord) cur.get();

            // Only keep the meter records that belong to this invoice
            if (rec.getInvoiceReference().equals(invRef)) {
              BMeterHistoryRecord newRec = (BMeterHistoryRecord) rec.newCopy();
              newRec.setCurrency(currency);
              if (invoiceInfo.getShowUsageSeparator()) {
                newRec.setMeterUsageFacets(BInvoiceInfo.SHOW_SEP);
              }
              if (invoiceInfo.getShowChargeSeparator()) {
                newRec.setChargeFacets(BInvoiceInfo.SHOW_SEP);
              }

              // Apply the invoice group's precisions as well
              newRec.setChargePrecision(invoiceGroup.getChargePrecision());
              newRec.setMeterRatePrecision(invoiceGroup.getMeterRatePrecision());
              newRec.setMeterUsagePrecision(invoiceGroup.getMeterUsagePrecision());
              newRec.setPercentagePrecision(invoiceGroup.getPercentagePrecision());

              meterRecordsArray.add(newRec);
            }
          }
        }
      }

      progress(60);

      // Check for cancellation
      if (jobCancelled) {
        failed(new JobCancelException());
        return;
      }

      // Populate meter info contained in the contract
      BMeterHistoryRecord[] meterRecords = (BMeterHistoryRecord[]) meterRecordsArray.trim();

      HashMap metersNameMap = new HashMap();

      // Store electric totals
      double electricMeterInHoursUsed = 0;
      double electricMeterOutHoursUsed = 0;
      double electricMeterInHoursCharge = 0;
      double electricMeterOutHoursCharge = 0;

      // Store gas totals
      double gasMeterInHoursUsed = 0;
      double gasMeterOutHoursUsed = 0;
      double gasMeterInHoursCharge = 0;
      double gasMeterOutHoursCharge = 0;

      // Store outsideAirTemp totals
      double outsideAirTempMeterInHoursUsed = 0;
      double outsideAirTempMeterOutHoursUsed = 0;
      double outsideAirTempMeterInHoursCharge = 0;
      double outsideAirTempMeterOutHoursCharge = 0;

      // Store sewer totals
      double sewerMeterInHoursUsed = 0;
      double sewerMeterOutHoursUsed = 0;
      double sewerMeterInHoursCharge = 0;
      double sewerMeterOutHoursCharge = 0;

      // Store water totals
      double waterMeterInHoursUsed = 0;
      double waterMeterOutHoursUsed = 0;
      double waterMeterInHoursCharge = 0;
      double waterMeterOutHoursCharge = 0;

      // Store other totals
      double otherMeterInHoursUsed = 0;
      double otherMeterOutHoursUsed = 0;
      double otherMeterInHoursCharge = 0;
      double otherMeterOutHoursCharge = 0;

      String timeRange = invoiceGroup.getInvoiceChartTimerange().format(invoiceInfo);
      String chartQuery = invoiceGroup.getInvoiceChartQuery().toString();
      String tableQuery = invoiceGroup.getInvoiceTableQuery().toString();

      BMeterGroup meters = new BMeterGroup();
      for (int i = 0; i < res.size(); i++) {
        if (res.isResolved(i)) {
          BMeter meter = (BMeter) res.getTarget(i).getComponent();
          BUtility util = (BUtility) meter.getParent();

          BMeter newMeter = (BMeter) meter.newCopy();
          BUtility copyUtil = (BUtility) util.newCopy();
          copyUtil.removeAll();
          newMeter.add("utility", copyUtil, Flags.OPERATOR | Flags.HIDDEN | Flags.TRANSIENT);

          // The copied meter has no parent utility, so the name map
          // for the utility is built manually.
          HashMap utilHashMap = new HashMap();
          utilHashMap.put("utility", BFormat.make(util.getDisplayName(cx)));
          newMeter.add("displayNames", BNameMap.make(utilHashMap));

          // Build chart and delta chart history ords
          BOrd chartOrd = BOrd.make("history:" + meter.getHistoryId() + timeRange + "|" + chartQuery);
          BOrd chartDeltaOrd = BOrd.make("history:" + meter.getHistoryId() + timeRange + ";delta=true|" + chartQuery);

          // Build & add table and delta table history ords
          BOrd tableOrd = BOrd.make("history:" + meter.getHistoryId() + timeRange + "|" + tableQuery);
          BOrd tableDeltaOrd = BOrd.make("history:" + meter.getHistoryId() + timeRange + ";delta=true|" + tableQuery);

          newMeter.add("chartOrd", chartOrd);
          newMeter.add("chartDeltaOrd", chartDeltaOrd);
          newMeter.add("tableOrd", tableOrd);
          newMeter.add("tableDeltaOrd", tableDeltaOrd);

          progress(75);
          
          // Check for cancellation
          if (jobCancelled) {
            failed(new JobCancelException());
            return;
          }

          // Find the first meter history record of the current meter and
          // add it to the output.
          for (int j = 0; j < meterRecords.length; j++) {
            if (meterRecords[j].getMeterOrd().equals(meter.getHandleOrd())) {

              // Add the record
              newMeter.add("record", meterRecords[j].newCopy(), Flags.OPERATOR | Flags.HIDDEN | Flags.TRANSIENT);

              // Add the record's usage and charges to the totals of its meter type
              if (meter.getMeterType() == BMeterType.electric) {
                // Set the total facets
                if (invoiceInfo.getElectricFacets() == BFacets.NULL) {
                  invoiceInfo.setElectricFacets(meterRecords[j].getValueFacets());
                }

                electricMeterInHoursUsed +=
                  meterRecords[j].getInHoursUsed();
                electricMeterOutHoursUsed +=
                  meterRecords[j].getOutHoursUsed();
                electricMeterInHoursCharge +=
                  (Math.round(meterRecords[j].getInHoursCharge() * 100) / (double) 100);
                electricMeterOutHoursCharge +=
                  (Math.round(meterRecords[j].getOutHoursCharge() * 100) / (double) 100);
              } else if (meter.getMeterType() == BMeterType.gas) {
                // Set the total facets
                if (invoiceInfo.getGasFacets() == BFacets.NULL) {
                  invoiceInfo.setGasFacets(meterRecords[j].getValueFacets());
                }

                gasMeterInHoursUsed +=
                  meterRecords[j].getInHoursUsed();
                gasMeterOutHoursUsed +=
                  meterRecords[j].getOutHoursUsed();
                gasMeterInHoursCharge +=
                  (Math.round(meterRecords[j].getInHoursCharge() * 100) / (double) 100);
                gasMeterOutHoursCharge +=
                  (Math.round(meterRecords[j].getOutHoursCharge() * 100) / (double) 100);
              } else if (meter.getMeterType() == BMeterType.outsideAirTemp) {
                // Set the total facets
                if (invoiceInfo.getOutdoorairFacets() == BFacets.NULL) {
                  invoiceInfo.setOutdoorairFacets(meterRecords[j].getValueFacets());
                }

                outsideAirTempMeterInHoursUsed +=
                  meterRecords[j].getInHoursUsed();
                outsideAirTempMeterOutHoursUsed +=
                  meterRecords[j].getOutHoursUsed();
                outsideAirTempMeterInHoursCharge +=
                  (Math.round(meterRecords[j].getInHoursCharge() * 100) / (double) 100);
                outsideAirTempMeterOutHoursCharge +=
                  (Math.round(meterRecords[j].getOutHoursCharge() * 100) / (double) 100);
              } else if (meter.getMeterType() == BMeterType.sewer) {
                // Set the total facets
                if (invoiceInfo.getSewerFacets() == BFacets.NULL) {
                  invoiceInfo.setSewerFacets(meterRecords[j].getValueFacets());
                }

                sewerMeterInHoursUsed +=
                  meterRecords[j].getInHoursUsed();
                sewerMeterOutHoursUsed +=
                  meterRecords[j].getOutHoursUsed();
                sewerMeterInHoursCharge +=
                  (Math.round(meterRecords[j].getInHoursCharge() * 100) / (double) 100);
                sewerMeterOutHoursCharge +=
                  (Math.round(meterRecords[j].getOutHoursCharge() * 100) / (double) 100);
              } else if (meter.getMeterType() == BMeterType.water) {
                // Set the total facets
                if (invoiceInfo.getWaterFacets() == BFacets.NULL) {
                  invoiceInfo.setWaterFacets(meterRecords[j].getValueFacets());
                }

                waterMeterInHoursUsed +=
                  meterRecords[j].getInHoursUsed();
                waterMeterOutHoursUsed +=
                  meterRecords[j].getOutHoursUsed();
                waterMeterInHoursCharge +=
                  (Math.round(meterRecords[j].getInHoursCharge() * 100) / (double) 100);
                waterMeterOutHoursCharge +=
                  (Math.round(meterRecords[j].getOutHoursCharge() * 100) / (double) 100);
              } else if (meter.getMeterType() == BMeterType.other) {
                // Set the total facets
                if (invoiceInfo.getOtherFacets() == BFacets.NULL) {
                  invoiceInfo.setOtherFacets(meterRecords[j].getValueFacets());
                }

                otherMeterInHoursUsed +=
                  meterRecords[j].getInHoursUsed();
                otherMeterOutHoursUsed +=
                  meterRecords[j].getOutHoursUsed();
                otherMeterInHoursCharge +=
                  (Math.round(meterRecords[j].getInHoursCharge() * 100) / (double) 100);
                otherMeterOutHoursCharge +=
                  (Math.round(meterRecords[j].getOutHoursCharge() * 100) / (double) 100);
              }
              break;
            }
          }

          // Escape to a legal slot name.
          String name = SlotPath.escape(meter.getReference().format(meter));

          // Add this meter to the group of meters
          Property p = meters.add(name + "?", newMeter);
          if (TenantBillingToolkit.log.isLoggable(Level.FINE)) {
            TenantBillingToolkit.log.log(Level.FINE, "Added meter for InvoiceInfo: " + p.getName());
          }

          // Add the proper display name
          metersNameMap.put(
            p.getName(),
            BFormat.make(meter.getDisplayName(cx))
          );
        }
      }

      progress(90);
      if (!jobCancelled) {
        // Save totals
        invoiceInfo.setTotalElectricInHoursUsed(electricMeterInHoursUsed);
        invoiceInfo.setTotalElectricOutHoursUsed(electricMeterOutHoursUsed);
        invoiceInfo.setTotalElectricHoursUsed(electricMeterInHoursUsed + electricMeterOutHoursUsed);

        invoiceInfo.setTotalElectricInHoursCharge(electricMeterInHoursCharge);
        invoiceInfo.setTotalElectricOutHoursCharge(electricMeterOutHoursCharge);
        invoiceInfo.setTotalElectricCharge(electricMeterInHoursCharge + electricMeterOutHoursCharge);

        invoiceInfo.setTotalGasInHoursUsed(gasMeterInHoursUsed);
        invoiceInfo.setTotalGasOutHoursUsed(gasMeterOutHoursUsed);
        invoiceInfo.setTotalGasHoursUsed(gasMeterInHoursUsed + gasMeterOutHoursUsed);

        invoiceInfo.setTotalGasInHoursCharge(gasMeterInHoursCharge);
        invoiceInfo.setTotalGasOutHoursCharge(gasMeterOutHoursCharge);
        invoiceInfo.setTotalGasCharge(gasMeterInHoursCharge + gasMeterOutHoursCharge);

        invoiceInfo.setTotalOutsideAirTempInHoursUsed(outsideAirTempMeterInHoursUsed);
        invoiceInfo.setTotalOutsideAirTempOutHoursUsed(outsideAirTempMeterOutHoursUsed);
        invoiceInfo.setTotalOutsideAirTempHoursUsed(outsideAirTempMeterInHoursUsed + outsideAirTempMeterOutHoursUsed);

        invoiceInfo.setTotalOutsideAirTempInHoursCharge(outsideAirTempMeterInHoursCharge);
        invoiceInfo.setTotalOutsideAirTempOutHoursCharge(outsideAirTempMeterOutHoursCharge);
        invoiceInfo.setTotalOutsideAirTempCharge(outsideAirTempMeterInHoursCharge + outsideAirTempMeterOutHoursCharge);

        invoiceInfo.setTotalSewerInHoursUsed(sewerMeterInHoursUsed);
        invoiceInfo.setTotalSewerOutHoursUsed(sewerMeterOutHoursUsed);
        invoiceInfo.setTotalSewerHoursUsed(sewerMeterInHoursUsed + sewerMeterOutHoursUsed);

        invoiceInfo.setTotalSewerInHoursCharge(sewerMeterInHoursCharge);
        invoiceInfo.setTotalSewerOutHoursCharge(sewerMeterOutHoursCharge);
        invoiceInfo.setTotalSewerCharge(sewerMeterInHoursCharge + sewerMeterOutHoursCharge);

        invoiceInfo.setTotalWaterInHoursUsed(waterMeterInHoursUsed);
        invoiceInfo.setTotalWaterOutHoursUsed(waterMeterOutHoursUsed);
        invoiceInfo.setTotalWaterHoursUsed(waterMeterInHoursUsed + waterMeterOutHoursUsed);

        invoiceInfo.setTotalWaterInHoursCharge(waterMeterInHoursCharge);
        invoiceInfo.setTotalWaterOutHoursCharge(waterMeterOutHoursCharge);
        invoiceInfo.setTotalWaterCharge(waterMeterInHoursCharge + waterMeterOutHoursCharge);

        invoiceInfo.setTotalOtherInHoursUsed(otherMeterInHoursUsed);
        invoiceInfo.setTotalOtherOutHoursUsed(otherMeterOutHoursUsed);
        invoiceInfo.setTotalOtherHoursUsed(otherMeterInHoursUsed + otherMeterOutHoursUsed);

        invoiceInfo.setTotalOtherInHoursCharge(otherMeterInHoursCharge);
        invoiceInfo.setTotalOtherOutHoursCharge(otherMeterOutHoursCharge);
        invoiceInfo.setTotalOtherCharge(otherMeterInHoursCharge + otherMeterOutHoursCharge);

        // Save meters and the total
        meters.add("displayNames", BNameMap.make(metersNameMap));
        invoiceInfo.setMeters(meters);
        invoiceInfo.setTotal(invoiceInfo.getTotal(record, meterRecords));

        // Start the linger timer of the invoice info
        invoiceInfo.startLingerTimer();

        progress(100);
      }
      else {
        failed(new JobCancelException());
        return;
      }
      success();
    } catch (RuntimeException re) {
      throw re;
    } catch (Exception exception) {
      TenantBillingToolkit.log.log(
        Level.SEVERE,
        "An error occurred while gathering the invoice info: " + exception.getMessage(),
        TenantBillingToolkit.log.isLoggable(Level.FINE) ? exception : null
      );
      failed(exception);
    }
  }

  @Override
  public void doCancel(Context context) throws Exception {
    jobCancelled = true;
  }

  /*-------------------------------------------------------------------------
  * Member variables
  -------------------------------------------------------------------------*/
  private final BInvoiceInfo invoiceInfo;
  private volatile boolean jobCancelled = false;
}
