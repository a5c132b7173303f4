package com.belroro.niagaratenantbilling.ui.pdf;

import com.tridium.pdf.BPxViewToPdf;
import com.belroro.niagaratenantbilling.BTenantBillingService;
import com.belroro.niagaratenantbilling.contract.BContract;
import com.belroro.niagaratenantbilling.history.BInvoiceHistoryRecord;
import com.belroro.niagaratenantbilling.invoice.BInvoiceGeneratorExtension;
import com.belroro.niagaratenantbilling.invoice.BInvoiceGeneratorJob;
import com.belroro.niagaratenantbilling.invoice.BInvoiceInfo;
import com.belroro.niagaratenantbilling.owner.BOwner;
import com.belroro.niagaratenantbilling.template.BTemplate;
import com.belroro.niagaratenantbilling.tenant.BTenant;
import com.belroro.niagaratenantbilling.util.TenantBillingToolkit;

import java.io.ByteArrayOutputStream;
import java.util.logging.Level;

import javax.baja.email.BBlobPart;
import javax.baja.email.BEmail;
import javax.baja.email.BEmailAddress;
import javax.baja.email.BEmailAddressList;
import javax.baja.email.BEmailPartList;
import javax.baja.email.BEmailService;
import javax.baja.file.ExportOp;
import javax.baja.naming.OrdTarget;
import javax.baja.nre.annotations.Facet;
import javax.baja.nre.annotations.Generated;
import javax.baja.nre.annotations.NiagaraProperties;
import javax.baja.nre.annotations.NiagaraProperty;
import javax.baja.nre.annotations.NiagaraType;
import javax.baja.nre.util.TextUtil;
import javax.baja.security.PermissionException;
import javax.baja.sys.BBlob;
import javax.baja.sys.BBoolean;
import javax.baja.sys.BFacets;
import javax.baja.sys.BIcon;
import javax.baja.sys.Context;
import javax.baja.sys.Property;
import javax.baja.sys.ServiceNotFoundException;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;
import javax.baja.util.BFormat;
import javax.baja.util.Lexicon;

/**
 * Extension to send an email to the specified email address
 *
 */
@SuppressWarnings("unused")
@NiagaraType
@NiagaraProperties({
        @NiagaraProperty(
                name = "emailAddress",
                type = "String",
                defaultValue = "getTenantDefaultEmailStr()"
        ),
        @NiagaraProperty(
                name = "ccEmailAddressList",
                type = "String",
                defaultValue = ""
        ),
        @NiagaraProperty(
                name = "bccEmailAddressList",
                type = "String",
                defaultValue = ""
        ),
        @NiagaraProperty(
                name = "subject",
                type = "BFormat",
                defaultValue = "BFormat.make(\"invoice %record.invoiceReference% for %tenant.displayName%\")"
        ),
        @NiagaraProperty(
                name = "body",
                type = "BFormat",
                defaultValue = "BFormat.make(\"Please find your Invoice attached.\")",
                facets = @Facet(value = "BFacets.make(BFacets.MULTI_LINE, BBoolean.make(true))")
        ),
        @NiagaraProperty(
                name = "attachmentName",
                type = "BFormat",
                defaultValue = "BFormat.make(\"%record.invoiceReference%_%tenant.displayName%\")"
        )
})
public final class BSendEmailExtension extends BInvoiceGeneratorExtension {

/*+ ------------ BEGIN BAJA AUTO GENERATED CODE ------------ +*/

////////////////////////////////////////////////////////////////
// Property "emailAddress"
////////////////////////////////////////////////////////////////

    @Generated
    public static final Property emailAddress = newProperty(0, getTenantDefaultEmailStr(), null);

    @Generated
    public String getEmailAddress() { return getString(emailAddress); }

    @Generated
    public void setEmailAddress(String v) { setString(emailAddress, v, null); }

////////////////////////////////////////////////////////////////
// Property "ccEmailAddressList"
////////////////////////////////////////////////////////////////

    @Generated
    public static final Property ccEmailAddressList = newProperty(0, "", null);

    @Generated
    public String getCcEmailAddressList() { return getString(ccEmailAddressList); }

    @Generated
    public void setCcEmailAddressList(String v) { setString(ccEmailAddressList, v, null); }

////////////////////////////////////////////////////////////////
// Property "bccEmailAddressList"
////////////////////////////////////////////////////////////////

    @Generated
    public static final Property bccEmailAddressList = newProperty(0, "", null);

    @Generated
    public String getBccEmailAddressList() { return getString(bccEmailAddressList); }

    @Generated
    public void setBccEmailAddressList(String v) { setString(bccEmailAddressList, v, null); }

////////////////////////////////////////////////////////////////
// Property "subject"
////////////////////////////////////////////////////////////////

    @Generated
    public static final Property subject = newProperty(0, BFormat.make("invoice %record.invoiceReference% for %tenant.displayName%"), null);

    @Generated
    public BFormat getSubject() { return (BFormat)get(subject); }

    @Generated
    public void setSubject(BFormat v) { set(subject, v, null); }

////////////////////////////////////////////////////////////////
// Property "body"
////////////////////////////////////////////////////////////////

    @Generated
    public static final Property body = newProperty(0, BFormat.make("Please find your Invoice attached."), BFacets.make("multiLine", BBoolean.make(true)));

    @Generated
    public BFormat getBody() { return (BFormat)get(body); }

    @Generated
    public void setBody(BFormat v) { set(body, v, null); }

////////////////////////////////////////////////////////////////
// Property "attachmentName"
////////////////////////////////////////////////////////////////

    @Generated
    public static final Property attachmentName = newProperty(0, BFormat.make("%record.invoiceReference%_%tenant.displayName%"), null);

    @Generated
    public BFormat getAttachmentName() { return (BFormat)get(attachmentName); }

    @Generated
    public void setAttachmentName(BFormat v) { set(attachmentName, v, null); }

////////////////////////////////////////////////////////////////
// Type
////////////////////////////////////////////////////////////////

    @Generated
    @Override
    public Type getType() { return TYPE; }

    @Generated
    public static final Type TYPE = Sys.loadType(BSendEmailExtension.class);

/*+ ------------ END BAJA AUTO GENERATED CODE -------------- +*/


    @Override
    public BIcon getIcon() {
        return icon;
    }

    ////////////////////////////////////////////////////////////////
    // Implementation
    ////////////////////////////////////////////////////////////////

    public void processInvoice(BInvoiceHistoryRecord record, BInvoiceGeneratorJob job, Lexicon lex, Context cx) throws Exception {
        //determine the currently set template
        BTemplate theTemplate = (BTemplate) ((BContract) record.getContractOrd().get(this)).getTemplate().get(this);
        job.log().success(lex.getText("invoicejob.sendingEmailUsingTemplate") + ": " + theTemplate.getDisplayName(cx));

        BTenantBillingService srv = (BTenantBillingService) Sys.getService(BTenantBillingService.TYPE);
        BInvoiceInfo info = srv.addInvoiceInfo(record, cx);
        String bodyStr = this.getBody().format(info);
        String subjStr = this.getSubject().format(info);
        String attStr = this.getAttachmentName().format(info);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            BPxViewToPdf exporter = new BPxViewToPdf(info.getInvoiceView());
            OrdTarget target = info.getNavOrd().resolve(this, cx);

            if (!target.canRead()) {
                throw new PermissionException();
            }

            ExportOp op = ExportOp.make(target, out);
            exporter.export(op);
            out.flush();
        } catch (Exception e) {
            job.log().failed(lex.getText("invoicejob.errorCreatingPdfForEmail"));
            throw e;
        } finally {
            info.removeFromParent();
            out.close();
        }
        job.log().success(lex.getText("invoicejob.createdPdf"));

        BEmailAddress addr = BEmailAddress.make(this.processEmailAddress(this.getEmailAddress(), record, cx));
        BEmailAddressList ccAddressList = BEmailAddressList.make(this.processEmailAddress(this.getCcEmailAddressList(), record, cx));
        BEmailAddressList bccAddressList = BEmailAddressList.make(this.processEmailAddress(this.getBccEmailAddressList(), record, cx));
        BEmail invoiceEmail = new BEmail(addr, subjStr, bodyStr);
        invoiceEmail.setCc(ccAddressList);
        invoiceEmail.setBcc(bccAddressList);
        job.log().success(lex.getText("invoicejob.sendingToEmail") + ": " + addr);

        BEmailPartList list = new BEmailPartList();
        BBlobPart part = new BBlobPart(attStr + ".pdf", BBlob.make(out.toByteArray()));

        part.setMimeType("application/pdf");
        list.add("invoice", part);

        invoiceEmail.setAttachments(list);

        try {
            BEmailService emailService = (BEmailService) Sys.getService(BEmailService.TYPE);
            emailService.send(invoiceEmail);
        } catch (ServiceNotFoundException e) {
            throw new Exception(lex.getText("invoicejob.couldNotFindEmailService"));
        }

        job.log().success(lex.getText("invoicejob.emailSentWithPdf"));

    }

    private String processEmailAddress(String emailAddressStr, BInvoiceHistoryRecord record, Context cx) {
        try {
            if (emailAddressStr.contains(TENANT_EMAIL_ADDRESS)) {
                OrdTarget target = record.getContractOrd().resolve(this, cx);
                if (!target.canRead()) {
                    throw new PermissionException();
                }
                BContract contract = (BContract) target.get();
                BTenant tenant = (BTenant)contract.getParent();
                emailAddressStr = TextUtil.replace(emailAddressStr, TENANT_EMAIL_ADDRESS, tenant.getContactEmail().getAddress());
            }
            if (emailAddressStr.contains(OWNER_EMAIL_ADDRESS)) {
                OrdTarget target = record.getContractOrd().resolve(this, cx);
                if (!target.canRead()) {
                    throw new PermissionException();
                }
                BContract contract = (BContract) target.get();
                BOwner owner = (BOwner)contract.getParent().getParent();
                emailAddressStr = TextUtil.replace(emailAddressStr, OWNER_EMAIL_ADDRESS, owner.getContactEmail().getAddress());
            }
        }
        catch (Exception e) {
            // the address string is returned unchanged if it cannot be resolved
            TenantBillingToolkit.log.log(Level.SEVERE, "Error while resolving e-mail address " + emailAddressStr + ": " + e.getMessage(), TenantBillingToolkit.log.isLoggable(Level.FINE) ? e : null);
        }
        return emailAddressStr;
    }

    private static String getTenantDefaultEmailStr() {
        return TENANT_EMAIL_ADDRESS;
    }

    ////////////////////////////////////////////////////////////////
    // Attributes
    ////////////////////////////////////////////////////////////////

    private static final BIcon icon = BIcon.std("email.png");
    private static final String TENANT_EMAIL_ADDRESS = "<TENANT_EMAIL_ADDRESS>";
    private static final String OWNER_EMAIL_ADDRESS = "<OWNER_EMAIL_ADDRESS>";
}
