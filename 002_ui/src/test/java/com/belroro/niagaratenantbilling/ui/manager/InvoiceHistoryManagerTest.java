/*
 * Tests a tenant's invoice history view. billedTenant sets up a template whose px file shows the
 * invoice reference, a contract that uses it, one invoice history record, and an empty meter
 * history. selectFirstInvoice opens the view and selects the first invoice, then waits until the
 * preview shows. The tests then read the BQL table, the invoice info added to the service, the
 * shell's active view after View Report, and the exported PDF.
 */
package com.belroro.niagaratenantbilling.ui.manager;

import static com.belroro.niagaratenantbilling.ui.TestStation.add;
import static com.belroro.niagaratenantbilling.ui.TestStation.await;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.belroro.niagaratenantbilling.contract.BContract;
import com.belroro.niagaratenantbilling.history.BInvoiceHistoryRecord;
import com.belroro.niagaratenantbilling.history.BMeterHistoryRecord;
import com.belroro.niagaratenantbilling.invoice.BInvoiceInfo;
import com.belroro.niagaratenantbilling.owner.BOwner;
import com.belroro.niagaratenantbilling.template.BTemplate;
import com.belroro.niagaratenantbilling.tenant.BTenant;
import com.belroro.niagaratenantbilling.ui.TestStation;
import com.belroro.niagaratenantbilling.util.TenantBillingToolkit;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import javax.baja.history.BHistoryId;
import javax.baja.naming.BOrd;
import javax.baja.sys.BAbsTime;
import javax.baja.ui.BButton;
import javax.baja.ui.BWidget;
import javax.baja.ui.file.BFileChooser;
import javax.baja.ui.table.TableModel;
import javax.baja.workbench.bql.table.BBqlTable;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

/**
 * The invoice history view of a tenant lists its contracts, then the invoices of the chosen one;
 * selecting an invoice shows it through an invoice info.
 */
class InvoiceHistoryManagerTest
{
    private final TestStation ts = new TestStation();
    /**
     * This initializer runs after ts, so the owners group already exists. Every test adds its
     * tenants under Acme.
     */
    private final BOwner acme = add(ts.service.getOwners(), "Acme", new BOwner());

    @AfterEach
    void stop()
    {
        ts.close();
    }

    /** A tenant whose contract "Office" (template with a px file showing the reference) was billed once, as invoice INV-7. */
    private BTenant billedTenant() throws Exception
    {
        // The px shows a title label and a label bound to the record's invoiceReference slot, so a
        // shown invoice reads Invoice and then INV-7.
        Files.write(ts.station.getHomeDir().toPath().resolve("invoice.px"),
                    ("<px><content><Label name='title' text='Invoice'/>"
                     + "<Label name='ref'><ValueBinding ord='slot:record/invoiceReference'/></Label></content></px>")
                    .getBytes(StandardCharsets.UTF_8));
        BTemplate template = add(ts.service.getTemplates(), "Standard", new BTemplate());
        template.getView().setPxFile(BOrd.make("file:^invoice.px"));
        BTenant tenant = add(acme, "TenantA", new BTenant());
        BContract office = add(tenant, "Office", new BContract());
        office.setTemplate(template.getHandleOrd());

        BInvoiceHistoryRecord record = new BInvoiceHistoryRecord();
        record.setTimestamp(BAbsTime.make(2026, 11, 30));
        record.setInvoiceReference("INV-7");
        record.setContractOrd(office.getHandleOrd());
        // The invoice history id is built from the tenant id and the contract name. The record's
        // contract ord links the record back to Office.
        ts.history(BHistoryId.make(tenant.getId(), office.getName()), BInvoiceHistoryRecord.TYPE, record);
        // An empty meter history for the same contract, named through TenantBillingToolkit.
        ts.history(TenantBillingToolkit.getMeterHistoryId(tenant.getId(), office.getName()), BMeterHistoryRecord.TYPE);
        return tenant;
    }

    @Test
    void aBilledContractsInvoiceIsListedAndShownWhenSelected() throws Exception
    {
        BInvoiceHistoryManager view = selectFirstInvoice(billedTenant());

        assertTrue(view.toText().contains("Office"), view.toText());
        // In the first table row, column 1 holds the invoice reference.
        TableModel m = view.findAll(BBqlTable.class).get(0).getModel();
        assertEquals(1, m.getRowCount());
        assertEquals("INV-7", m.getValueAt(0, 1).toString());
        // The info may appear after the selection call has returned, so the test polls for it.
        assertTrue(await(() -> ts.service.getChildren(BInvoiceInfo.class).length == 1), "an invoice info is added");
        BInvoiceInfo info = ts.service.getChildren(BInvoiceInfo.class)[0];
        assertEquals("INV-7", info.getRecord().getInvoiceReference());
    }

    @Test
    void viewReportOpensTheInfoAndExportWritesItsPdf() throws Exception
    {
        BTenant tenant = billedTenant();
        BInvoiceHistoryManager view = selectFirstInvoice(tenant);
        // View Report makes the invoice info the shell's active value. Its view renders the px as
        // the title and the reference on two lines.
        button(view, "View Report").press();
        assertTrue(ts.shell.getActiveValue() instanceof BInvoiceInfo);
        assertEquals("Invoice\nINV-7", ts.shell.getActiveView().toText());

        // Leaving the view removed its info; back on it, the invoice is exported.
        view = selectFirstInvoice(tenant);
        // The chooser answers with this ord, so the PDF is written in the station home.
        BFileChooser.queueAnswer(BOrd.make("file:^INV-7.pdf"));
        button(view, "Export Invoice").press();

        byte[] pdf = Files.readAllBytes(ts.station.getHomeDir().toPath().resolve("INV-7.pdf"));
        // ISO-8859-1 maps each byte to one char, so the first four bytes of a PDF file read %PDF.
        assertEquals("%PDF", new String(pdf, 0, 4, StandardCharsets.ISO_8859_1));
    }

    private BInvoiceHistoryManager selectFirstInvoice(BTenant tenant) throws InterruptedException
    {
        BInvoiceHistoryManager view = ts.view(tenant, "InvoiceHistoryManager");
        view.findAll(BBqlTable.class).get(0).getSelection().select(0);
        // The preview renders after the selection, and getCurrentPxView is null until then, so the
        // test polls for it.
        assertTrue(await(() -> view.getCurrentPxView() != null && view.getCurrentPxView().toText().contains("Invoice")),
                "the invoice preview is shown");
        return view;
    }

    private static BButton button(BWidget w, String text)
    {
        // get throws NoSuchElementException if no button has exactly this text.
        return w.findAll(BButton.class).stream().filter(b -> text.equals(b.getText())).findFirst().get();
    }

    @Test
    void aTenantWithoutContractsSaysNoInvoicesWereFound()
    {
        BTenant tenant = add(acme, "TenantB", new BTenant());
        BInvoiceHistoryManager view = ts.view(tenant, "InvoiceHistoryManager");

        // A tenant with no contracts has no invoice history to list, so the view shows this
        // message instead.
        assertTrue(view.toText().contains("No invoices found"), view.toText());
    }
}
