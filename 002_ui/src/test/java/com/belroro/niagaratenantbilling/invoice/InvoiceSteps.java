package com.belroro.niagaratenantbilling.invoice;

import com.belroro.niagaratenantbilling.BTenantBillingService;
import com.belroro.niagaratenantbilling.contract.BContract;

import javax.baja.util.Lexicon;

/**
 * Runs the invoice generation of one contract as an invoice job does for each of its steps. The
 * step's run is package-private, and the job itself stops at the licence check.
 */
public final class InvoiceSteps
{
    public static boolean bill(BInvoiceGeneratorJob job, BContract contract)
    {
        BInvoiceGeneratorJobStep step = new BInvoiceGeneratorJobStep(contract.getHandleOrd());
        job.add("step?", step);
        return step.run(job, Lexicon.make(BTenantBillingService.TYPE.getModule(), null), null);
    }
}
