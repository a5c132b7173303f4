/*
 * Tests the owner's shared meter report. Contracts link meters with a percent share, and the
 * report shows one row per meter with the total share and the list of tenant and contract names.
 * Double-clicking a row opens a details dialog. A blank meter row must be skipped without breaking
 * the sum, and a reload must not double the rows.
 */
package com.belroro.niagaratenantbilling.ui.report;

import static com.belroro.niagaratenantbilling.ui.TestStation.add;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.belroro.niagaratenantbilling.contract.BContract;
import com.belroro.niagaratenantbilling.meter.BFlatRateMeter;
import com.belroro.niagaratenantbilling.meter.BMeterList;
import com.belroro.niagaratenantbilling.owner.BOwner;
import com.belroro.niagaratenantbilling.tenant.BTenant;
import com.belroro.niagaratenantbilling.ui.TestStation;
import com.belroro.niagaratenantbilling.utility.BUtility;

import javax.baja.naming.BOrd;
import javax.baja.sys.BDouble;
import javax.baja.ui.BDialog;
import javax.baja.ui.table.BTable;
import javax.baja.ui.table.TableModel;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

/**
 * The shared meter report of an owner adds up the shares of each meter over its tenants' contracts.
 */
class SharedMeterReportTest
{
    private final TestStation ts = new TestStation();

    @AfterEach
    void stop()
    {
        ts.close();
    }

    /**
     * Adds a contract whose meter list has exactly one entry, with the given meter ord and percent
     * share.
     */
    private static BContract contract(BTenant tenant, String name, BOrd meter, double percent)
    {
        BContract c = add(tenant, name, new BContract());
        c.setMeters(BMeterList.make(new BOrd[] { meter }, new BDouble[] { BDouble.make(percent) }));
        return c;
    }

    @Test
    void aMeterSharedFortySixtyShowsOnceAtAHundredAfterABlankMeterRow()
    {
        BUtility power = add(ts.service.getUtilities(), "Power", new BUtility());
        BFlatRateMeter main = add(power, "Main", new BFlatRateMeter());
        BOwner acme = add(ts.service.getOwners(), "Acme", new BOwner());
        BTenant a = add(acme, "TenantA", new BTenant());
        BTenant b = add(acme, "TenantB", new BTenant());
        // A blank meter row (as BMeterListFE saves it) in the first contract scanned.
        contract(a, "Blank", BOrd.NULL, 100);
        // Shares of 40 and 60 on one meter across two tenants are meant to add up to 100 in a
        // single row.
        contract(a, "Office", main.getHandleOrd(), 40);
        contract(b, "Shop", main.getHandleOrd(), 60);

        BSharedMeterReport report = ts.view(acme, "SharedMeterReport");
        // loaded again, as on a refresh
        report.loadValue(acme);

        BTable table = report.findAll(BTable.class).get(0);
        TableModel m = table.getModel();
        // One row means the blank row was skipped and the reload did not duplicate the entry for
        // Main.
        assertEquals(1, m.getRowCount());
        assertEquals("Main", m.getValueAt(0, 0));
        // Only the leading 100 is checked, because the cell's text formatting may add decimals or
        // units.
        assertTrue(m.getValueAt(0, 1).toString().startsWith("100"), m.getValueAt(0, 1).toString());
        // Contributors are listed as tenant - contract, joined with a comma, in the order their
        // tenants sit under the owner.
        assertEquals("TenantA - Office, TenantB - Shop", m.getValueAt(0, 2));

        // Double-clicking the meter row opens a BSharedMeterDetails dialog that names each
        // contributing contract.
        table.doubleClick(0, 0);
        assertTrue(BDialog.getLastDialog() instanceof BSharedMeterDetails);
        String details = BDialog.getLastDialog().toText();
        assertTrue(details.contains("TenantB - Shop"), details);
    }

    @Test
    void sortingByMeterNameDescendingPutsTheLaterMeterFirst()
    {
        BUtility power = add(ts.service.getUtilities(), "Power", new BUtility());
        BTenant a = add(add(ts.service.getOwners(), "Acme", new BOwner()), "TenantA", new BTenant());
        contract(a, "Office", add(power, "Alpha", new BFlatRateMeter()).getHandleOrd(), 50);
        contract(a, "Shop", add(power, "Zulu", new BFlatRateMeter()).getHandleOrd(), 50);
        // The report is opened on the owner, the tenant's parent, which holds one row each for
        // Alpha and Zulu.
        BTable table = ts.view(a.getParent().asComponent(), "SharedMeterReport").findAll(BTable.class).get(0);

        // false selects descending order on the meter name column.
        table.sortByColumn(0, false);

        assertEquals("Zulu", table.getModel().getValueAt(0, 0));
        assertEquals("Alpha", table.getModel().getValueAt(1, 0));
    }
}
