/*
 * Bills a contract on a test station and checks what the service builds from the invoice records.
 * It covers BInvoiceInfo with its parties, meters and totals, reached either from a record or from
 * a folder copy of one. It also checks the invoice filter strings and the histories moved by a
 * contract rename. Every expected total below derives from the setup's readings, tax rate and fee.
 */
package com.belroro.niagaratenantbilling.invoice;

import static com.belroro.niagaratenantbilling.invoice.BillingStation.METER_HISTORY;
import static com.belroro.niagaratenantbilling.invoice.BillingStation.day;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.belroro.niagaratenantbilling.contract.BContract;
import com.belroro.niagaratenantbilling.history.BInvoiceHistoryRecord;
import com.belroro.niagaratenantbilling.history.BMeterHistoryRecord;
import com.belroro.niagaratenantbilling.meter.BMeter;
import com.belroro.niagaratenantbilling.tenant.BTenant;
import com.belroro.niagaratenantbilling.utility.BUtility;

import javax.baja.history.BHistoryId;
import javax.baja.status.BStatusNumeric;
import javax.baja.sys.Property;
import javax.baja.util.BNameMap;
import javax.baja.util.BUnrestrictedFolder;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/**
 * The invoice view: BInvoiceInfo filled by its job, the invoice filters and the history
 * rename that follows a contract rename.
 */
class InvoiceInfoTest
{
    @BeforeEach
    void billedContract()
    {
        // The two readings differ by 250, the hours used that the meter record and the info totals
        // assert; changing either value changes every charge, tax and total below.
        st.reading(METER_HISTORY, day(11, 1), 1000);
        st.reading(METER_HISTORY, day(12, 1), 1250);
        st.tenant.setDescription("Corner shop");
        st.owner.setDescription("Offices");
        // A 10 % tax rate and a fee of 5 give the expected figures: taxed together with the fee,
        // (50 + 5) x 10 % = 5.5, for a total of 60.5.
        st.contract.setTaxRatePercentage(new BStatusNumeric(10));
        st.contract.setManagementFee(new BStatusNumeric(5));
    }

    @AfterEach
    void stop()
    {
        st.stop();
    }

    @Test
    void invoiceInfoHoldsTheInvoiceItsPartiesMetersAndTotals()
    {
        // The first bill on the contract produces the record with reference INV1; the second bill
        // further down produces INV2 as the list's second entry.
        assertTrue(st.bill(st.november(), st.contract));
        BInvoiceHistoryRecord record = st.invoices(st.contract).get(0);

        BInvoiceInfo info = st.service.addInvoiceInfo(record, null);

        assertEquals(st.service, info.getParent());
        assertEquals("INV1", info.getRecord().getInvoiceReference());
        assertEquals(10, info.getContract().getTaxRatePercentage().getValue(), 1e-9);
        assertEquals("Corner shop", info.getTenant().getDescription());
        assertEquals("Offices", info.getOwner().getDescription());
        BNameMap names = (BNameMap)info.get("displayNames");
        assertEquals("Power", names.get("contract").format(null));
        assertEquals("Shop", names.get("tenant").format(null));
        assertEquals("Acme", names.get("owner").format(null));

        BMeter[] meters = info.getMeters().getChildren(BMeter.class);
        assertEquals(1, meters.length);
        assertEquals(st.meter.getHistoryId(), meters[0].getHistoryId());
        assertEquals("Electricity", ((BNameMap)meters[0].get("displayNames")).get("utility").format(null));
        assertTrue(meters[0].get("utility") instanceof BUtility);
        assertEquals(250, ((BMeterHistoryRecord)meters[0].get("record")).getInHoursUsed(), 1e-9);
        assertEquals(250, info.getTotalElectricHoursUsed(), 1e-9);
        assertEquals(50, info.getTotalElectricCharge(), 1e-9);

        // tax on meters and fees: (50 + 5) x 10 %
        assertEquals(55, info.getTaxableSubtotal(), 1e-9);
        assertEquals(5.5, info.getTax(), 1e-9);
        assertEquals(60.5, info.getTotal(), 1e-9);

        // tax on the meters only, the fee added after tax
        st.contract.setApplyTaxToFees(false);
        // Billing again after turning off tax on fees taxes only the 50 of meter charges, giving a
        // tax of 5; the fee of 5 added after tax gives 60.
        assertTrue(st.bill(st.november(), st.contract));
        BInvoiceInfo second = st.service.addInvoiceInfo(st.invoices(st.contract).get(1), null);
        assertEquals("INV2", second.getRecord().getInvoiceReference());
        assertEquals(50, second.getTaxableSubtotal(), 1e-9);
        assertEquals(5, second.getTax(), 1e-9);
        assertEquals(60, second.getTotal(), 1e-9);
    }

    @Test
    void invoiceInfoKeepsTheTenantIdAndLeavesTheIdCounter()
    {
        assertTrue(st.bill(st.november(), st.contract));

        BInvoiceInfo info = st.service.addInvoiceInfo(st.invoices(st.contract).get(0), null);

        // The tenant keeps T1 and the next tenant added still gets T2, showing that creating the
        // info did not advance the id counter.
        assertEquals("T1", info.getTenant().getId());
        BTenant next = new BTenant();
        st.owner.add("Cafe", next);
        assertEquals("T2", next.getId());
    }

    @Test
    void invoiceInfoOrdTakesTheRecordAsAFolder()
    {
        assertTrue(st.bill(st.november(), st.contract));
        BInvoiceHistoryRecord record = st.invoices(st.contract).get(0);
        BUnrestrictedFolder folder = new BUnrestrictedFolder();
        // Copies of each record property go into a plain folder, so getInvoiceInfoOrd gets a
        // folder rather than a history record; it still yields INV1 and the first test's 60.5
        // total.
        for (Property p : record.getPropertiesArray()) {
            folder.add(p.getName(), record.get(p).newCopy());
        }

        BInvoiceInfo info = st.service.getInvoiceInfoOrd(folder);

        assertEquals("INV1", info.getRecord().getInvoiceReference());
        assertEquals(60.5, info.getTotal(), 1e-9);
    }

    @Test
    void filtersSelectTheContractsOfTheirPart()
    {
        BTenant cafe = new BTenant();
        st.owner.add("Cafe 2", cafe);
        cafe.add("Gas", new BContract());

        // A tenant filters on its slot name, a contract on its own name and its tenant's, and an
        // owner joins its tenants' filters with or; 'Cafe$202' is the escaped slot name of "Cafe
        // 2".
        assertEquals("parent.name = 'Shop'", st.tenant.getInvoiceFilter());
        assertEquals("(name = 'Power' and parent.name = 'Shop')", st.contract.getInvoiceFilter());
        assertEquals("parent.name = 'Shop' or parent.name = 'Cafe$202'", st.owner.getInvoiceFilterInfo().getString());
        assertEquals("", st.service.getOwners().getInvoiceFilter());
        assertEquals("", st.service.getInvoices().getInvoiceFilter());
    }

    @Test
    void renamingAContractRenamesItsHistories() throws Exception
    {
        assertTrue(st.bill(st.november(), st.contract));
        String id = st.tenant.getId();

        st.tenant.rename(st.contract.getPropertyInParent(), "Lighting");
        // The rename's history moves are awaited by polling until the new meter history has a
        // record; after that, both histories under the old names must be empty.
        BillingStation.await(() -> !st.records(BHistoryId.make(id, "Lighting_meter")).isEmpty());

        assertEquals("INV1", st.<BInvoiceHistoryRecord>records(BHistoryId.make(id, "Lighting")).get(0).getInvoiceReference());
        assertEquals(1, st.records(BHistoryId.make(id, "Lighting_meter")).size());
        assertTrue(st.records(BHistoryId.make(id, "Power")).isEmpty());
        assertTrue(st.records(BHistoryId.make(id, "Power_meter")).isEmpty());
    }

    /**
     * JUnit makes a new test instance for each test, so each test bills on a fresh station.
     */
    private final BillingStation st = new BillingStation();
}
