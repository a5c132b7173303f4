/*
 * Builds the billing fixture on top of the test station and gives the invoice tests helpers to
 * feed meter readings, run one contract's invoice step and read back what it wrote. The
 * constructor links template, utility, meter, owner, tenant and contract, and creates the meter's
 * source history, so a test only adds readings and calls bill. Invoice and meter results are read
 * from histories named after the tenant id and the contract name. All dates are built in one fixed
 * year by the day and at helpers.
 */
package com.belroro.niagaratenantbilling.invoice;

import com.belroro.niagaratenantbilling.BTenantBillingService;
import com.belroro.niagaratenantbilling.TestStation;
import com.belroro.niagaratenantbilling.contract.BContract;
import com.belroro.niagaratenantbilling.history.BInvoiceHistoryRecord;
import com.belroro.niagaratenantbilling.history.BMeterHistoryRecord;
import com.belroro.niagaratenantbilling.meter.BFlatRateMeter;
import com.belroro.niagaratenantbilling.meter.BMeterList;
import com.belroro.niagaratenantbilling.owner.BOwner;
import com.belroro.niagaratenantbilling.template.BTemplate;
import com.belroro.niagaratenantbilling.tenant.BTenant;
import com.belroro.niagaratenantbilling.utility.BUtility;

import java.util.ArrayList;
import java.util.List;

import javax.baja.history.BHistoryConfig;
import javax.baja.history.BHistoryId;
import javax.baja.history.BHistoryRecord;
import javax.baja.history.BIHistory;
import javax.baja.history.BNumericTrendRecord;
import javax.baja.history.db.HistoryDatabaseConnection;
import javax.baja.job.JobLogItem;
import javax.baja.naming.BOrd;
import javax.baja.status.BStatus;
import javax.baja.status.BStatusNumeric;
import javax.baja.sys.BAbsTime;
import javax.baja.sys.BDouble;
import javax.baja.sys.Cursor;
import javax.baja.util.BTypeSpec;
import javax.baja.util.Lexicon;

/**
 * A test station with one owner "Acme" with a tenant "Shop" whose contract "Power" bills the
 * flat-rate meter "Main" (rate 0.2) of the utility "Electricity". The meter reads the numeric
 * history /meters/main.
 */
final class BillingStation extends TestStation
{
    BillingStation()
    {
        service.getTemplates().add("Standard", template);
        service.getUtilities().add("Electricity", utility);
        // The meter is fully configured before it is added to the utility, so it is already
        // complete when it is mounted.
        meter.setUtilityRate(new BStatusNumeric(0.2));
        meter.setHistoryId(METER_HISTORY);
        utility.add("Main", meter);
        // The source history has to exist before any reading is appended to it. Otherwise
        // reading() would find no history for the id.
        createSource(METER_HISTORY);

        service.getOwners().add("Acme", owner);
        owner.add("Shop", tenant);
        // The contract gets its template and meter list before it is added to the tenant, so it is
        // already complete when it is mounted.
        contract.setTemplate(template.getHandleOrd());
        // BMeterList pairs the two arrays by index: the single meter ord goes with the single
        // value 100.
        contract.setMeters(BMeterList.make(new BOrd[] { meter.getHandleOrd() }, new BDouble[] { BDouble.make(100) }));
        tenant.add("Power", contract);
    }

    /** Creates a numeric source history. */
    void createSource(BHistoryId id)
    {
        try (HistoryDatabaseConnection conn = histories.getDatabase().getDbConnection(null)) {
            // The history is declared to hold numeric trend records. These are the only record
            // type the consumption query accepts.
            conn.createHistory(new BHistoryConfig(id, BTypeSpec.make(BNumericTrendRecord.TYPE)));
        }
    }

    /** Appends a reading with ok status to a source history. */
    void reading(BHistoryId id, BAbsTime at, double value)
    {
        // Ok status and no trend flags make a reading that no data quality filter rejects.
        reading(id, at, value, BStatus.ok, 0);
    }

    void reading(BHistoryId id, BAbsTime at, double value, BStatus status, int trendFlags)
    {
        BNumericTrendRecord rec = new BNumericTrendRecord(at, value, status);
        // The trend flags are set on the record before it is appended. Tests use them to make a
        // reading hidden.
        rec.setTrendFlags(trendFlags);
        try (HistoryDatabaseConnection conn = histories.getDatabase().getDbConnection(null)) {
            conn.append(conn.getHistory(id), rec);
        }
    }

    /** A job for November 2026 (the end date is exclusive), mounted under the job service but not run. */
    BInvoiceGeneratorJob november()
    {
        BInvoiceGeneratorJob job = new BInvoiceGeneratorJob();
        job.setStartDate(day(11, 1));
        job.setEndDate(day(12, 1));
        // The trailing "?" lets each call mount a new job under a unique name, so one test can
        // create several jobs.
        jobs.add("InvoiceGeneratorJob?", job);
        return job;
    }

    /** Runs the invoice generation of one contract as the job does for each of its steps. */
    boolean bill(BInvoiceGeneratorJob job, BContract c)
    {
        // The step bills only the given contract. Adding it to the job before run() gives it the
        // job as its parent, as a submitted job would.
        BInvoiceGeneratorJobStep step = new BInvoiceGeneratorJobStep(c.getHandleOrd());
        job.add("step?", step);
        // Returns the step's success flag. Failures also go to the job's log, where tests read
        // them through logText.
        return step.run(job, lex, null);
    }

    /** The records of a history, oldest first (none if it does not exist). */
    @SuppressWarnings("unchecked")
    <T extends BHistoryRecord> List<T> records(BHistoryId id)
    {
        List<T> list = new ArrayList<>();
        // The history is scanned in storage order. The unchecked cast trusts the caller to ask for
        // the record type the history really holds.
        try (HistoryDatabaseConnection conn = histories.getDatabase().getDbConnection(null)) {
            BIHistory h = conn.getHistory(id);
            if (h != null) {
                try (Cursor<BHistoryRecord> c = conn.scan(h)) {
                    while (c.next()) {
                        list.add((T)c.get());
                    }
                }
            }
        }
        return list;
    }

    List<BInvoiceHistoryRecord> invoices(BContract c)
    {
        // The invoice history id is the tenant's id plus the contract's name. The meter history
        // below adds "_meter" to the same name.
        return records(BHistoryId.make(((BTenant)c.getParent()).getId(), c.getName()));
    }

    List<BMeterHistoryRecord> meterRecords(BContract c)
    {
        return records(BHistoryId.make(((BTenant)c.getParent()).getId(), c.getName() + "_meter"));
    }

    static String logText(BInvoiceGeneratorJob job)
    {
        StringBuilder b = new StringBuilder();
        for (JobLogItem item : job.log().getItems()) {
            // One line per log item, so tests can search the whole log with contains().
            b.append(item).append('\n');
        }
        return b.toString();
    }

    static BAbsTime day(int month, int day)
    {
        // All fixture dates fall in one fixed year. day() gives midnight, and at() adds a whole
        // hour.
        return BAbsTime.make(2026, month, day);
    }

    static BAbsTime at(int month, int day, int hour)
    {
        return BAbsTime.make(2026, month, day, hour, 0, 0, 0);
    }

    static final BHistoryId METER_HISTORY = BHistoryId.make("meters", "main");

    final BTemplate template = new BTemplate();
    final BUtility utility = new BUtility();
    final BFlatRateMeter meter = new BFlatRateMeter();
    final BOwner owner = new BOwner();
    final BTenant tenant = new BTenant();
    final BContract contract = new BContract();
    final Lexicon lex = Lexicon.make(BTenantBillingService.TYPE.getModule(), null);
}
