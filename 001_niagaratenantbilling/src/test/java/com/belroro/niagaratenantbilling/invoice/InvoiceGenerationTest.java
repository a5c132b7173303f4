/*
 * Exercises invoice generation from meter readings to the invoice and meter history records it
 * writes. Each test gets a fresh BillingStation, writes readings into a source history, runs the
 * contract's step through bill, and checks the written records, the contract's status, the job
 * log, audit events and alarms. The cases cover flat-rate and timed meters, the status and hidden
 * filters, negative usage, the checkData deadband, disabled and unresolved meters, the unlicensed
 * job path, and the invoice number counter.
 */
package com.belroro.niagaratenantbilling.invoice;

import static com.belroro.niagaratenantbilling.invoice.BillingStation.METER_HISTORY;
import static com.belroro.niagaratenantbilling.invoice.BillingStation.at;
import static com.belroro.niagaratenantbilling.invoice.BillingStation.day;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.belroro.niagaratenantbilling.contract.BContract;
import com.belroro.niagaratenantbilling.history.BInvoiceHistoryRecord;
import com.belroro.niagaratenantbilling.history.BMeterHistoryRecord;
import com.belroro.niagaratenantbilling.meter.BFlatRateMeter;
import com.belroro.niagaratenantbilling.meter.BMeterList;
import com.belroro.niagaratenantbilling.meter.BTimedMeter;

import com.tridium.workbench.shell.BNiagaraWbShell;

import java.util.List;

import javax.baja.alarm.AlarmSupport;
import javax.baja.history.BHistoryId;
import javax.baja.job.JobState;
import javax.baja.naming.BOrd;
import javax.baja.schedule.BNumericSchedule;
import javax.baja.security.AuditEvent;
import javax.baja.status.BStatus;
import javax.baja.status.BStatusNumeric;
import javax.baja.sys.Auditor;
import javax.baja.sys.BDouble;
import javax.baja.sys.BLong;
import javax.baja.sys.BRelTime;
import javax.baja.sys.BTime;
import javax.baja.sys.BWeekday;
import javax.baja.ui.table.BTable;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

/**
 * Invoice generation. Billing itself is reached behind the licence check, which always
 * refuses, by running a job step as the job does.
 */
class InvoiceGenerationTest
{
    @AfterEach
    void stop()
    {
        st.stop();
    }

    @Test
    void flatRateMeterIsBilledFromItsHistoryWithFreshReferences()
    {
        // Readings one day before the window and one day after it exist so the test can show that
        // neither is used: the usage runs only from the reading at the window's start to the one
        // at its exclusive end.
        st.reading(METER_HISTORY, day(10, 31), 900);
        st.reading(METER_HISTORY, day(11, 1), 1000);
        st.reading(METER_HISTORY, day(11, 15), 1100);
        st.reading(METER_HISTORY, day(12, 1), 1250.57);
        st.reading(METER_HISTORY, day(12, 2), 1300);

        // A first bill with the default reference format gives INV1.
        assertTrue(st.bill(st.november(), st.contract));

        BInvoiceHistoryRecord invoice = st.invoices(st.contract).get(0);
        assertEquals("INV1", invoice.getInvoiceReference());
        assertEquals(day(11, 1), invoice.getStartDate());
        // The job's end date is exclusive, so the invoice reports the day before it as its last
        // day.
        assertEquals(day(11, 30), invoice.getEndDate());
        assertEquals(st.contract.getHandleOrd(), invoice.getContractOrd());
        BMeterHistoryRecord meter = st.meterRecords(st.contract).get(0);
        assertEquals("INV1", meter.getInvoiceReference());
        assertEquals(invoice.getTimestamp(), meter.getTimestamp());
        assertEquals(st.meter.getHandleOrd(), meter.getMeterOrd());
        // 1250.57 at the end bound minus 1000 at the start bound gives 250.57.
        assertEquals(250.57, meter.getInHoursUsed(), 1e-9);
        // 250.57 x 0.2 = 50.114, rounded to the invoice group's usage precision (2)
        assertEquals(50.11, meter.getInHoursCharge(), 1e-12);
        // The first and last readings stored with the record are the raw values at the two bounds,
        // not the usage.
        assertEquals(1000, meter.getData().getd("firstReading", 0), 1e-9);
        assertEquals(1250.57, meter.getData().getd("lastReading", 0), 1e-9);
        assertFalse(st.contract.getLastOkTime().isNull());

        // The reference pattern is changed before the second run. <TENANT> becomes the tenant's
        // name and <REF> the next counter value, which gives "Shop-2".
        st.service.getInvoices().setInvoiceReference("<TENANT>-<REF>");
        assertTrue(st.bill(st.november(), st.contract));
        List<BInvoiceHistoryRecord> invoices = st.invoices(st.contract);
        assertEquals(2, invoices.size());
        assertEquals("Shop-2", invoices.get(1).getInvoiceReference());
        // Billing the same window again does not replace the earlier records. It appends a second
        // invoice record and a second meter record.
        assertEquals(2, st.meterRecords(st.contract).size());
        assertEquals("invoiceGenerationOk", lastAudit().getOperation());
    }

    @Test
    void timedMeterSplitsUsageAtTheScheduleEvents()
    {
        // The timed meter uses the default timed meter schedule. Its rate is 0.1 by default and
        // 0.3 on Mondays between 8:00 and 18:00.
        BNumericSchedule schedule = st.service.getUtilities().getTimedMeterSchedules()
            .getDefaultTimedMeterSchedule().getRatePerHourSchedule();
        schedule.setDefaultOutput(new BStatusNumeric(0.1));
        schedule.addWeeklyEvent(BWeekday.monday, BTime.make(8, 0, 0), BTime.make(18, 0, 0), 0.3);

        BHistoryId id = BHistoryId.make("meters", "timed");
        st.createSource(id);
        BTimedMeter timed = new BTimedMeter();
        timed.setHistoryId(id);
        st.utility.add("Timed", timed);
        st.contract.setMeters(BMeterList.make(new BOrd[] { timed.getHandleOrd() }, new BDouble[] { BDouble.make(100) }));
        // Monday 2 November 2026
        st.reading(id, at(11, 2, 0), 100);
        st.reading(id, at(11, 2, 8), 110);
        st.reading(id, at(11, 2, 18), 160);
        st.reading(id, at(11, 3, 0), 166);

        BInvoiceGeneratorJob job = st.november();
        job.setStartDate(day(11, 2));
        job.setEndDate(day(11, 3));
        assertTrue(st.bill(job, st.contract));

        BMeterHistoryRecord rec = st.meterRecords(st.contract).get(0);
        assertEquals(50, rec.getInHoursUsed(), 1e-9);
        assertEquals(15, rec.getInHoursCharge(), 1e-9);
        assertEquals(0.3, rec.getInHoursCost(), 1e-9);
        // 00:00-08:00 and 18:00-24:00 at the default output
        assertEquals(16, rec.getOutHoursUsed(), 1e-9);
        assertEquals(1.6, rec.getOutHoursCharge(), 1e-9);
        assertEquals(66, rec.getData().getd("totalUsed", 0), 1e-9);
        assertEquals(100, rec.getData().getd("firstReading", 0), 1e-9);
        assertEquals(166, rec.getData().getd("lastReading", 0), 1e-9);

        // a day without consumption has no first and last reading of its own
        st.reading(id, at(11, 4, 0), 166);
        job.setStartDate(day(11, 3));
        // The next window starts and ends on readings of 166. The total used is 0, and the test
        // expects NaN for the first and last readings rather than the two readings of 166.
        job.setEndDate(day(11, 4));
        assertTrue(st.bill(job, st.contract));
        rec = st.meterRecords(st.contract).get(1);
        assertEquals(0, rec.getData().getd("totalUsed", -1), 1e-9);
        assertTrue(Double.isNaN(rec.getData().getd("firstReading", 0)));
        assertTrue(Double.isNaN(rec.getData().getd("lastReading", 0)));
    }

    @Test
    void readingsInTheStatusFilterOrHiddenAreSkipped()
    {
        st.reading(METER_HISTORY, day(11, 1), 1000);
        st.reading(METER_HISTORY, day(12, 1), 1250);
        // within the 30 s deadband after the end, so they would be the end reading
        st.reading(METER_HISTORY, day(12, 1).add(BRelTime.makeSeconds(10)), 5000, BStatus.fault, 0);
        // Trend flag 4 makes the 6000 reading hidden, and hidden readings are dropped. With both
        // dropped, the end stays at 1250, so usage is 250 and not 5000 or 6000 minus 1000.
        st.reading(METER_HISTORY, day(12, 1).add(BRelTime.makeSeconds(20)), 6000, BStatus.ok, 4);

        assertTrue(st.bill(st.november(), st.contract));
        assertEquals(250, st.meterRecords(st.contract).get(0).getInHoursUsed(), 1e-9);
    }

    @Test
    void negativeUsageIsRefusedUnlessAllowed()
    {
        st.reading(METER_HISTORY, day(11, 1), 1000);
        st.reading(METER_HISTORY, day(12, 1), 900);

        BInvoiceGeneratorJob job = st.november();
        // 900 minus 1000 gives -100. The step refuses it, logs the incorrect-history error, and
        // writes no invoice.
        assertFalse(st.bill(job, st.contract));
        assertTrue(BillingStation.logText(job).contains(st.lex.getText("meter.consumption.error.incorrecthistory")));
        assertTrue(st.invoices(st.contract).isEmpty());

        st.meter.setAllowNegativeUsage(true);
        assertTrue(st.bill(st.november(), st.contract));
        // Once negative usage is allowed, the same readings bill -100.
        assertEquals(-100, st.meterRecords(st.contract).get(0).getInHoursUsed(), 1e-9);
    }

    @Test
    void checkDataFailsTheStepWhenAReadingIsMissingAtABound()
    {
        st.reading(METER_HISTORY, day(11, 1), 1000);
        st.reading(METER_HISTORY, day(11, 29), 1200);

        BInvoiceGeneratorJob job = st.november();
        // With checkData on, no reading lies within the deadband of the window's end: the last one
        // is two days earlier. The step fails with the not-enough-data error and the contract goes
        // to fault.
        assertFalse(st.bill(job, st.contract));
        assertTrue(BillingStation.logText(job).contains(st.lex.getText("meter.consumption.error.notEnoughData")));
        assertTrue(st.contract.getStatus().isFault());

        // without the check the last reading before the end is used
        st.meter.setCheckData(false);
        assertTrue(st.bill(st.november(), st.contract));
        // Without checkData, the end is the last reading at or before the end bound, so 1200 -
        // 1000 = 200, and the contract's fault is cleared.
        assertEquals(200, st.meterRecords(st.contract).get(0).getInHoursUsed(), 1e-9);
        assertFalse(st.contract.getStatus().isFault());

        // a month without readings has no reference reading, so the meter cannot be billed
        job = st.november();
        job.setStartDate(day(1, 1));
        job.setEndDate(day(2, 1));
        // This window lies before every reading, so no start or end reading is found. The step
        // then fails looking up the reference reading, and the invoice count stays at 1 from the
        // successful run above.
        assertFalse(st.bill(job, st.contract));
        assertTrue(BillingStation.logText(job).contains(st.lex.getText("meter.consumption.error.noReading")));
        assertEquals(1, st.invoices(st.contract).size());
    }

    @Test
    void aContractWhoseMeterIsDisabledFails()
    {
        st.reading(METER_HISTORY, day(11, 1), 1000);
        st.reading(METER_HISTORY, day(12, 1), 1250);
        st.meter.setEnabled(false);
        // Alarms are cleared first so that the count below counts only the alarm from this step.
        AlarmSupport.getAlarms().clear();

        BInvoiceGeneratorJob job = st.november();
        assertFalse(st.bill(job, st.contract));

        assertTrue(st.contract.getStatus().isFault());
        // The contract records a generic failure cause and time. The specific disabled-meter
        // reason goes only to the job log.
        assertEquals(st.lex.getText("invoicejob.failedToAddInvoiceData"), st.contract.getLastFailureCause());
        assertFalse(st.contract.getLastFailureTime().isNull());
        assertTrue(BillingStation.logText(job).contains(st.lex.getText("invoicejob.meterDisabled")));
        assertEquals(JobState.failed, job.getJobState());
        assertTrue(st.invoices(st.contract).isEmpty());
        assertEquals("invoiceGenerationFailed", lastAudit().getOperation());
        assertEquals(1, AlarmSupport.getAlarms().size());
        // The alarm comes from the invoice group, and its alarm data carries the same failure
        // cause as the contract.
        assertEquals(st.service.getInvoices(), AlarmSupport.getAlarms().get(0).getSource());
        assertEquals(st.contract.getLastFailureCause(),
            AlarmSupport.getAlarms().get(0).getAlarmData().gets("invoiceGenerationFailureCause", ""));
    }

    @Test
    void theAuditLogViewListsEachContractsGenerationOkOrFailed()
    {
        st.reading(METER_HISTORY, day(11, 1), 1000);
        st.reading(METER_HISTORY, day(12, 1), 1250);
        BFlatRateMeter unread = new BFlatRateMeter();
        // No history is created for this id, so billing the Heat contract fails when its meter
        // history cannot be found.
        unread.setHistoryId(BHistoryId.make("meters", "none"));
        st.utility.add("Unread", unread);
        BContract heat = new BContract();
        heat.setTemplate(st.template.getHandleOrd());
        heat.setMeters(BMeterList.make(new BOrd[] { unread.getHandleOrd() }, new BDouble[] { BDouble.make(100) }));
        st.tenant.add("Heat", heat);
        assertTrue(st.bill(st.november(), st.contract));
        // The failed contract still takes the next reference, INV2. The audit view below shows it
        // with the failed operation.
        assertFalse(st.bill(st.november(), heat));

        BNiagaraWbShell shell = new BNiagaraWbShell();
        // Opens the invoice history audit log view through a workbench shell, so its table can be
        // read back as tab-separated text.
        shell.hyperlink(BOrd.make(st.service.getInvoices().getNavOrd(), "view:invoiceHistoryAuditLog"));

        String log = ((BTable)shell.getActiveView().getContent()).toText();
        // The view has a fixed header and one row per contract and run: time, contract path,
        // reference, operation and user.
        assertTrue(log.startsWith("Time\tContract\tInvoice Reference\tOperation\tUser\n"), log);
        assertTrue(log.contains("\t" + st.contract.toPathString() + "\tINV1\tinvoiceGenerationOk\t"), log);
        assertTrue(log.contains("\t" + heat.toPathString() + "\tINV2\tinvoiceGenerationFailed\t"), log);
    }

    @Test
    void aSubmittedJobFailsUnlicensedAndItsLogCanBeExported() throws Exception
    {
        BInvoiceGeneratorJob job = new BInvoiceGeneratorJob();
        job.add("step1", new BInvoiceGeneratorJobStep(st.contract.getHandleOrd()));

        // This job goes through the service rather than through bill, so it meets the licence
        // check, fails with the not-licensed message, and writes no invoice.
        BInvoiceGeneratorJob submitted = (BInvoiceGeneratorJob)st.service.submitInvoiceGeneration(job).get(st.service);
        BillingStation.await(() -> submitted.getJobState().isComplete());

        assertEquals(JobState.failed, submitted.getJobState());
        String notLicensed = st.lex.getText("invoicejob.notLicensed");
        assertTrue(BillingStation.logText(submitted).contains(notLicensed));
        // The not-licensed message appears both in the job's log items and in the exported log
        // text.
        assertTrue(submitted.generateLogsForJobs().getString().contains(notLicensed));
        assertTrue(st.invoices(st.contract).isEmpty());
    }

    @Test
    void invoiceNumbersFollowTheMinimumAndReset()
    {
        BInvoiceGroup invoices = st.service.getInvoices();
        invoices.setMinimumInvoiceNumber(BLong.make(100));
        // Setting a minimum raises the counter to it. The next fresh reference takes the following
        // number, 101, and the counter stays there.
        assertEquals(100, invoices.getCurrentInvoiceNumber());
        assertEquals("INV101", invoices.getFreshInvoiceReference("Shop"));

        // a lower minimum does not lower the counter, a reset does
        invoices.setMinimumInvoiceNumber(BLong.make(50));
        // Lowering the minimum to 50 leaves the counter at 101. Only resetInvoiceNumber brings it
        // down to the current minimum.
        assertEquals(101, invoices.getCurrentInvoiceNumber());
        invoices.resetInvoiceNumber();
        assertEquals(50, invoices.getCurrentInvoiceNumber());
    }

    private static AuditEvent lastAudit()
    {
        // The audit operation the tests check is the last event recorded.
        return Auditor.EVENTS.get(Auditor.EVENTS.size() - 1);
    }

    private final BillingStation st = new BillingStation();
}
