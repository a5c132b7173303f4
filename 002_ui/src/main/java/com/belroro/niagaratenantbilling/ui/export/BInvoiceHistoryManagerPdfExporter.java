/*
 * Renders the current Px view of an invoice history manager into a PDF. The agent annotation
 * registers this exporter on the InvoiceHistoryManager type, so it is offered only for that view.
 */
package com.belroro.niagaratenantbilling.ui.export;

import com.tridium.pdf.BWidgetToPdf;
import com.tridium.pdf.gx.PdfDocument;
import com.belroro.niagaratenantbilling.ui.manager.BInvoiceHistoryManager;

import javax.baja.nre.annotations.AgentOn;
import javax.baja.nre.annotations.NiagaraType;
import javax.baja.pdf.BPdfExporter;
import javax.baja.pdf.PdfOp;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;
import javax.baja.workbench.view.BIWbViewExporter;

@NiagaraType(
        agent = @AgentOn(
                types = {"niagaraTenantBilling:InvoiceHistoryManager"}
        )
)
public final class BInvoiceHistoryManagerPdfExporter extends BPdfExporter implements BIWbViewExporter {
    public Type getType() {return TYPE;}

    public void export(PdfOp op) throws Exception
    {
        // The op target is cast directly, so the export works only for an InvoiceHistoryManager.
        // The page width and height come from the op.
        BInvoiceHistoryManager manager = (BInvoiceHistoryManager)op.get();
        PdfDocument pdf = new PdfDocument(op.getOutputStream(), op.getWidth(), op.getHeight());
        BWidgetToPdf w2pdf = new BWidgetToPdf();
        w2pdf.renderDocument(manager.getCurrentPxView(), pdf, op);
    }

    public static final Type TYPE = Sys.loadType(BInvoiceHistoryManagerPdfExporter.class);
}
