/*
 * Tests the PDF and e-mail invoice extensions end to end. Each test builds a billed contract with
 * prepare, adds one extension to a November 2026 job, and runs InvoiceSteps.bill. It then checks
 * the output: the PDF written under the station home, the messages received by an in-process
 * GreenMail SMTP server, or the job log. The station and mail server are fields that stop after
 * each test, and the SMTP server must be started before prepare(true) reads its port.
 */
package com.belroro.niagaratenantbilling.ui.pdf;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.belroro.niagaratenantbilling.BTenantBillingService;
import com.belroro.niagaratenantbilling.contract.BContract;
import com.belroro.niagaratenantbilling.invoice.BInvoiceGeneratorJob;
import com.belroro.niagaratenantbilling.invoice.BInvoiceInfo;
import com.belroro.niagaratenantbilling.invoice.InvoiceSteps;
import com.belroro.niagaratenantbilling.meter.BFlatRateMeter;
import com.belroro.niagaratenantbilling.meter.BMeterList;
import com.belroro.niagaratenantbilling.owner.BOwner;
import com.belroro.niagaratenantbilling.template.BTemplate;
import com.belroro.niagaratenantbilling.tenant.BTenant;
import com.belroro.niagaratenantbilling.ui.TestStation;
import com.belroro.niagaratenantbilling.utility.BUtility;
import com.icegreen.greenmail.util.GreenMail;
import com.icegreen.greenmail.util.ServerSetupTest;

import jakarta.mail.Message;
import jakarta.mail.Part;
import jakarta.mail.internet.MimeMessage;
import jakarta.mail.internet.MimeMultipart;

import java.io.File;
import java.nio.file.Files;

import javax.baja.email.BEmailAddress;
import javax.baja.email.BEmailService;
import javax.baja.history.BHistoryId;
import javax.baja.history.BNumericTrendRecord;
import javax.baja.job.JobLogItem;
import javax.baja.naming.BOrd;
import javax.baja.status.BStatus;
import javax.baja.status.BStatusNumeric;
import javax.baja.sys.BAbsTime;
import javax.baja.sys.BDouble;
import javax.baja.sys.BInteger;
import javax.baja.sys.BString;

import org.apache.pdfbox.Loader;
import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.text.PDFTextStripper;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

/**
 * The PDF and e-mail invoice extensions, run by a billed contract's invoice step. The
 * template's px file lies in the station's files and shows the invoice reference and total.
 */
class InvoiceExtensionsTest
{
    @AfterEach
    void stop()
    {
        // Closes the per-test station so the next test builds its service tree from scratch.
        ts.close();
        mail.stop();
    }

    @Test
    void pdfExtensionWritesTheInvoiceUnderTheStationFiles() throws Exception
    {
        BCreatePdfExtension ext = new BCreatePdfExtension();
        // file:^ resolves against the station home directory, which is why the test later reads
        // the PDF from getHomeDir()/invoices.
        ext.setDirectory(BOrd.make("file:^invoices"));
        prepare(false);
        BInvoiceGeneratorJob job = job();
        job.add("extPdf", ext);

        // The joined job log is the failure message, so a failed bill shows why the step stopped.
        assertTrue(InvoiceSteps.bill(job, contract), log(job));

        File pdf = new File(ts.station.getHomeDir(), "invoices/INV1.pdf");
        String text = text(Files.readAllBytes(pdf.toPath()));
        assertTrue(text.contains("INV1"), text);
        // The total is traced from prepare: 1250 - 1000 = 250 units, times rate 0.2 gives 50 at a
        // 100 % share, plus 10 % tax gives 55, plus the fee of 5 gives 60.50.
        assertTrue(text.contains("60.50"), text);
        // Billing must leave no BInvoiceInfo children under the service once the PDF extension has
        // run.
        assertEquals(0, ts.service.getChildren(BInvoiceInfo.class).length);
    }

    @Test
    void emailExtensionSendsTheInvoiceToTheTenant() throws Exception
    {
        // The server has to start before prepare(true), because prepare reads its SMTP port for
        // the e-mail service.
        mail.start();
        prepare(true);
        ((BOwner) contract.getParent().getParent()).setContactEmail(BEmailAddress.make("acme@example.com"));
        BSendEmailExtension email = new BSendEmailExtension();
        email.setCcEmailAddressList("<TENANT_EMAIL_ADDRESS>,<OWNER_EMAIL_ADDRESS>");
        BInvoiceGeneratorJob job = job();
        job.add("extMail", email);

        assertTrue(InvoiceSteps.bill(job, contract), log(job));

        MimeMessage[] messages = mail.getReceivedMessages();
        assertEquals(2, messages.length);
        assertEquals("shop@example.com", messages[0].getRecipients(Message.RecipientType.TO)[0].toString());
        // The Cc header shows both placeholders replaced, in list order, by the tenant's and then
        // the owner's contact address.
        assertEquals("shop@example.com, acme@example.com", messages[0].getHeader("Cc", ", "));
        assertEquals("invoice INV1 for Shop", messages[0].getSubject());
        // The PDF is the second body part of the multipart message.
        Part attachment = ((MimeMultipart) messages[0].getContent()).getBodyPart(1);
        // The attachment name joins the invoice reference and the tenant name with an underscore.
        assertEquals("INV1_Shop.pdf", attachment.getFileName());
        assertTrue(attachment.isMimeType("application/pdf"));
        assertTrue(text(attachment.getInputStream().readAllBytes()).contains("INV1"));
    }

    @Test
    void emailExtensionWithoutEmailServiceFailsTheStep() throws Exception
    {
        // With prepare(false) no EmailService is added to the station, and the mail server is
        // never started.
        prepare(false);
        BInvoiceGeneratorJob job = job();
        job.add("extMail", new BSendEmailExtension());

        // bill reports the failed step as false instead of throwing.
        assertFalse(InvoiceSteps.bill(job, contract));

        assertTrue(log(job).contains("Could not find the e-mail service"), log(job));
    }

    /**
     * Gives the station one owner "Acme", tenant "Shop" and contract whose flat-rate meter (rate
     * 0.2) read 250 in November 2026; tax 10 % on the meters and a management fee of 5 make 60.50.
     */
    private void prepare(boolean withEmail) throws Exception
    {
        BTenantBillingService service = ts.service;
        if (withEmail)
        {
            BEmailService email = new BEmailService();
            // Points the Niagara e-mail service at the local GreenMail server on its dynamically
            // chosen port.
            email.set(BEmailService.smtpHost, BString.make("127.0.0.1"));
            email.set(BEmailService.smtpPort, BInteger.make(mail.getSmtp().getPort()));
            ts.station.getServices().add("EmailService", email);
        }

        // The px file is written into the station home so that the file:^px/invoice.px ord on the
        // template view resolves to it.
        File px = new File(ts.station.getHomeDir(), "px/invoice.px");
        px.getParentFile().mkdirs();
        Files.writeString(px.toPath(), PX);
        template.getView().setPxFile(BOrd.make("file:^px/invoice.px"));
        service.getTemplates().add("Standard", template);

        BHistoryId source = BHistoryId.make("meters", "main");
        // Two readings one month apart bracket the job period, and their difference of 250 is the
        // consumption billed.
        ts.history(source, BNumericTrendRecord.TYPE, new BNumericTrendRecord(BAbsTime.make(2026, 11, 1), 1000, BStatus.ok),
                   new BNumericTrendRecord(BAbsTime.make(2026, 12, 1), 1250, BStatus.ok));
        BUtility utility = new BUtility();
        BFlatRateMeter meter = new BFlatRateMeter();
        meter.setUtilityRate(new BStatusNumeric(0.2));
        meter.setHistoryId(source);
        service.getUtilities().add("Electricity", utility);
        utility.add("Main", meter);

        BOwner owner = new BOwner();
        BTenant tenant = new BTenant();
        tenant.setContactEmail(BEmailAddress.make("shop@example.com"));
        service.getOwners().add("Acme", owner);
        owner.add("Shop", tenant);
        contract.setTemplate(template.getHandleOrd());
        // Links the meter to the contract with a share of 100, so the contract pays the whole
        // reading.
        contract.setMeters(BMeterList.make(new BOrd[] { meter.getHandleOrd() }, new BDouble[] { BDouble.make(100) }));
        contract.setTaxRatePercentage(new BStatusNumeric(10));
        contract.setManagementFee(new BStatusNumeric(5));
        tenant.add("Power", contract);
    }

    /** An invoice job for November 2026 under the job service. */
    private BInvoiceGeneratorJob job()
    {
        BInvoiceGeneratorJob job = new BInvoiceGeneratorJob();
        job.setStartDate(BAbsTime.make(2026, 11, 1));
        job.setEndDate(BAbsTime.make(2026, 12, 1));
        // Adding the job to the job service gives it a parent in the station before it runs.
        ts.jobs.add("InvoiceGeneratorJob?", job);
        return job;
    }

    private static String log(BInvoiceGeneratorJob job)
    {
        StringBuilder b = new StringBuilder();
        // Each log item is written on its own line, and tests search this text for messages.
        for (JobLogItem item : job.log().getItems()) b.append(item).append('\n');
        return b.toString();
    }

    private static String text(byte[] pdf) throws Exception
    {
        // try-with-resources closes the loaded PDDocument after its text is extracted.
        try (PDDocument doc = Loader.loadPDF(pdf))
        {
            return new PDFTextStripper().getText(doc);
        }
    }

    /**
     * The two labels bind to the invoice reference and the total, which are the strings the tests
     * look for in the extracted PDF text.
     */
    private static final String PX =
        "<?xml version='1.0' encoding='UTF-8'?>\n"
        + "<px version='1.0' media='workbench:WbPxMedia'>\n"
        + "<content>\n"
        + "<CanvasPane>\n"
        + "  <Label name='reference'><ValueBinding ord='slot:record/invoiceReference'/></Label>\n"
        + "  <Label name='total'><ValueBinding ord='slot:total'/></Label>\n"
        + "</CanvasPane>\n"
        + "</content>\n"
        + "</px>\n";

    private final TestStation ts = new TestStation();
    private final BTemplate template = new BTemplate();
    private final BContract contract = new BContract();
    /**
     * dynamicPort lets the server pick a free port when it starts, so parallel runs do not clash.
     */
    private final GreenMail mail = new GreenMail(ServerSetupTest.SMTP.dynamicPort());
}
