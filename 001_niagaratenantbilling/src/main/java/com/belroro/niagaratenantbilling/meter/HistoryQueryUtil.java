package com.belroro.niagaratenantbilling.meter;

import com.belroro.niagaratenantbilling.util.TenantBillingToolkit;

import java.util.ArrayList;
import java.util.List;
import java.util.logging.Level;

import javax.baja.collection.TableCursor;
import javax.baja.history.BHistoryId;
import javax.baja.history.BHistoryRecord;
import javax.baja.history.BHistoryService;
import javax.baja.history.BIHistory;
import javax.baja.history.BNumericTrendRecord;
import javax.baja.history.db.HistoryDatabaseConnection;
import javax.baja.status.BStatus;
import javax.baja.sys.BAbsTime;
import javax.baja.sys.BFacets;
import javax.baja.sys.BRelTime;
import javax.baja.sys.Sys;
import javax.baja.util.Lexicon;

/**
 * Reads a meter's history (cumulative readings) over an invoice window once and answers
 * consumption queries for any part of that window.
 * <p>
 * The meter's data quality settings apply to every query: records whose status has any bit of
 * statusFilter are skipped, hidden records are skipped when ignoreHiddenRecs is set, checkData
 * requires a reading within checkDataIntervalDeadband of both bounds, and a usage below zero is
 * refused unless allowNegativeUsage is set.
 */
final class HistoryQueryUtil
{
    /**
     * Load the records of the history between queryStart (less one day, so that the last reading
     * at or before the start is included) and queryEnd.
     *
     * @throws Exception if the history does not exist or does not hold numeric readings
     */
    HistoryQueryUtil(
        BAbsTime queryStart,
        BAbsTime queryEnd,
        BHistoryId historyId,
        boolean checkData,
        BRelTime checkDataIntervalDeadband,
        BStatus statusFilter,
        boolean ignoreHiddenRecs,
        boolean allowNegativeUsage,
        Lexicon lex)
        throws Exception
    {
        this.historyId = historyId;
        this.checkData = checkData;
        this.deadband = checkDataIntervalDeadband.getMillis();
        this.allowNegativeUsage = allowNegativeUsage;
        this.lex = lex;

        BHistoryService service = (BHistoryService)Sys.getService(BHistoryService.TYPE);
        try (HistoryDatabaseConnection conn = service.getDatabase().getDbConnection(null)) {
            BIHistory history = conn.getHistory(historyId);
            if (history == null) {
                throw new Exception(lex.getText("meter.consumption.error.unresolvedMeterHistory") + ": " + historyId);
            }
            valueFacets = history.getConfig().getValueFacets();

            try (TableCursor<BHistoryRecord> c = conn.timeQuery(history, queryStart.subtract(BRelTime.DAY), queryEnd).cursor()) {
                while (c.next()) {
                    if (!(c.get() instanceof BNumericTrendRecord)) {
                        throw new Exception(lex.getText("meter.consumption.error.invalidcolumns") + ": " + historyId);
                    }
                    BNumericTrendRecord rec = (BNumericTrendRecord)c.get();
                    // Records are in ascending time order; filtered ones are never used as readings.
                    if ((rec.getStatus().getBits() & statusFilter.getBits()) != 0) {
                        continue;
                    }
                    if (ignoreHiddenRecs && rec.isHidden()) {
                        continue;
                    }
                    records.add(rec);
                }
            }
        }
    }

    /**
     * Returns the usage between two times: the reading at {@code to} minus the reading at
     * {@code from}. The reading at a time is the last usable record at or before it (with
     * checkData, up to the deadband after it). Without checkData a window that starts before the
     * first record uses the first record as start; no readings at all give a usage of 0.
     *
     * @throws Exception when checkData finds no reading within the deadband of a bound, or the
     *                   usage is negative and negative usage is not allowed
     */
    ConsumptionData getConsumptionValue(BAbsTime from, BAbsTime to, Lexicon lex) throws Exception
    {
        long tolerance = checkData ? deadband : 0;
        BNumericTrendRecord start = lastAtOrBefore(from.getMillis() + tolerance);
        BNumericTrendRecord end = lastAtOrBefore(to.getMillis() + tolerance);

        if (checkData) {
            if (start == null || end == null
                || start.getTimestamp().getMillis() < from.getMillis() - deadband
                || end.getTimestamp().getMillis() < to.getMillis() - deadband) {
                throw new Exception(lex.getText("meter.consumption.error.notEnoughData") + ": " + historyId +
                    " (" + from + " - " + to + ")");
            }
        }
        else if (start == null) {
            // The history begins inside the window: count from its first reading.
            for (BNumericTrendRecord rec : records) {
                if (rec.getTimestamp().isAfter(from)) {
                    start = rec;
                    break;
                }
            }
        }

        if (start == null || end == null || end.getTimestamp().isBefore(start.getTimestamp())) {
            return new ConsumptionData(0.0, BAbsTime.NULL, BAbsTime.NULL);
        }

        double usage = end.getValue() - start.getValue();
        if (TenantBillingToolkit.log.isLoggable(Level.FINE)) {
            TenantBillingToolkit.log.fine("Consumption " + historyId + ": " + start.getTimestamp() + " = " + start.getValue() +
                ", " + end.getTimestamp() + " = " + end.getValue());
        }

        // A reading that goes down is bad history unless the meter allows negative usage.
        if (usage < 0 && !allowNegativeUsage) {
            throw new Exception(lex.getText("meter.consumption.error.incorrecthistory") + ": " + historyId +
                " (" + start.getTimestamp() + " - " + end.getTimestamp() + ")");
        }
        return new ConsumptionData(usage, start.getTimestamp(), end.getTimestamp());
    }

    /**
     * @return the value facets (units, precision) of the meter's history
     */
    BFacets getValueFacets()
    {
        return valueFacets;
    }

    /**
     * Returns the record of the history at the given time, e.g. the first or last reading of a
     * {@link ConsumptionData}.
     *
     * @throws Exception if the history has no record at that time
     */
    BNumericTrendRecord getReferenceRecord(HistoryDatabaseConnection conn, BIHistory history, BAbsTime at) throws Exception
    {
        try (TableCursor<BHistoryRecord> c = conn.timeQuery(history, at, at).cursor()) {
            if (c.next()) {
                return (BNumericTrendRecord)c.get();
            }
        }
        throw new Exception(lex.getText("meter.consumption.error.noReading") + ": " + historyId + " " + at);
    }

    private BNumericTrendRecord lastAtOrBefore(long millis)
    {
        BNumericTrendRecord found = null;
        for (BNumericTrendRecord rec : records) {
            if (rec.getTimestamp().getMillis() > millis) {
                break;
            }
            found = rec;
        }
        return found;
    }

    private final BHistoryId historyId;
    private final boolean checkData;
    private final long deadband;
    private final boolean allowNegativeUsage;
    private final Lexicon lex;
    private BFacets valueFacets = BFacets.NULL;
    private final List<BNumericTrendRecord> records = new ArrayList<>();
}
