package com.belroro.niagaratenantbilling.invoice;

import com.belroro.niagaratenantbilling.history.BInvoiceHistoryRecord;
import com.belroro.niagaratenantbilling.history.BMeterHistoryRecord;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds the invoice record of one contract while it is being built, together with the meter
 * records that the contract's meters add to it. The job step then writes the invoice record to
 * the invoice history and the meter records, in the order they were added, to the meter history.
 */
public final class InvoiceHistoryData
{
    /**
     * @param record the invoice record to fill in; it is kept as given, not copied
     */
    public void setInvoiceRecord(BInvoiceHistoryRecord record)
    {
        invoiceRecord = record;
    }

    /**
     * @return the invoice record set with {@link #setInvoiceRecord}, or null if none was set
     */
    public BInvoiceHistoryRecord getInvoiceRecord()
    {
        return invoiceRecord;
    }

    /**
     * @param record a meter record to write with the invoice
     */
    public void addMeterRecord(BMeterHistoryRecord record)
    {
        meterRecords.add(record);
    }

    /**
     * @return the meter records in the order they were added (empty if there are none)
     */
    public BMeterHistoryRecord[] getMeterRecords()
    {
        return meterRecords.toArray(new BMeterHistoryRecord[0]);
    }

    private BInvoiceHistoryRecord invoiceRecord;
    private final List<BMeterHistoryRecord> meterRecords = new ArrayList<>();
}
