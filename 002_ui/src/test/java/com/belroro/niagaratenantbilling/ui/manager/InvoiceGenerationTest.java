/*
 * Runs the tenant manager's invoice generation command through a scripted wizard. generate opens
 * the TenantManager on an owner, selects all rows, queues the caller's answers for steps 1 and 2
 * followed by Next and Finish, and invokes the command. The first test records what the wizard
 * offered and what the submitted job holds, then runs again with nothing selected. The second test
 * checks that step 2's values carry over to the next run after the view has been left.
 */
package com.belroro.niagaratenantbilling.ui.manager;

import static com.belroro.niagaratenantbilling.ui.TestStation.add;
import static com.belroro.niagaratenantbilling.ui.TestStation.await;
import static com.belroro.niagaratenantbilling.ui.TestStation.command;
import static com.belroro.niagaratenantbilling.ui.TestStation.editors;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.belroro.niagaratenantbilling.contract.BContract;
import com.belroro.niagaratenantbilling.invoice.BInvoiceGeneratorJob;
import com.belroro.niagaratenantbilling.invoice.BInvoiceGeneratorJobStep;
import com.belroro.niagaratenantbilling.owner.BOwner;
import com.belroro.niagaratenantbilling.tenant.BTenant;
import com.belroro.niagaratenantbilling.ui.TestStation;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

import javax.baja.sys.BAbsTime;
import javax.baja.sys.BDouble;
import javax.baja.ui.BDialog;
import javax.baja.ui.list.BCheckList;
import javax.baja.ui.wizard.BWizard;
import javax.baja.workbench.fieldeditor.BWbFieldEditor;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

/**
 * Generate invoices on two selected tenants: the wizard offers their enabled contracts, and Finish
 * submits one job step per checked contract with the dates and adjustment given; the job's log is
 * shown when it has ended.
 */
class InvoiceGenerationTest
{
    private final TestStation ts = new TestStation();

    @AfterEach
    void stop()
    {
        ts.close();
    }

    @Test
    void finishSubmitsOneStepPerCheckedContract() throws Exception
    {
        BOwner acme = add(ts.service.getOwners(), "Acme", new BOwner());
        BTenant a = add(acme, "TenantA", new BTenant());
        BTenant b = add(acme, "TenantB", new BTenant());
        BContract office = add(a, "Office", new BContract());
        // This disabled contract must not be offered by the wizard.
        add(a, "Storage", new BContract()).setEnabled(false);
        BContract shop = add(b, "Shop", new BContract());
        List<String> offered = new ArrayList<>();
        // The wizard lambdas write their results into these one-element arrays and this list,
        // because a local they capture must be effectively final.
        int[] checked = new int[1];

        generate(acme, w -> {
            BCheckList list = w.getContent().findAll(BCheckList.class).get(0);
            // Each offered item reads as owner/tenant/contract.
            for (int i = 0; i < list.getItemCount(); i++) offered.add(list.getItem(i).toString());
            // Counted before Next: the offered contracts start checked, and this is how many the
            // step will submit.
            checked[0] = list.getSelectedItems().length;
            w.next();
        }, w -> {
            List<BWbFieldEditor> fe = editors(w.getContent());
            // Step 2 editors are: 0 the start date, 1 the end date, 2 the adjustment.
            fe.get(0).loadValue(BAbsTime.make(2026, 1, 1));
            fe.get(1).loadValue(BAbsTime.make(2026, 1, 31));
            fe.get(2).loadValue(BDouble.make(-12.5));
            w.next();
        });

        // Storage is left out because it is disabled. TenantA's contract comes before TenantB's.
        assertEquals(List.of("Acme/TenantA/Office", "Acme/TenantB/Shop"), offered);
        assertEquals(2, checked[0]);
        // The first invoice generator job under ts.jobs. Its steps follow the order of the checked
        // contracts.
        BInvoiceGeneratorJob job = ts.jobs.getChildren(BInvoiceGeneratorJob.class)[0];
        BInvoiceGeneratorJobStep[] steps = job.getChildren(BInvoiceGeneratorJobStep.class);
        assertEquals(2, steps.length);
        assertEquals(office.getHandleOrd(), steps[0].getContract());
        assertEquals(shop.getHandleOrd(), steps[1].getContract());
        // Step 2 gave the end date day 31 and the start date month 1, and the job keeps both as
        // they were entered.
        assertEquals(31, job.getEndDate().getDay());
        assertEquals(1, job.getStartDate().getMonth());
        assertEquals(-12.5, job.getAdjustment());
        // The log dialog comes only after the job ends, so the test polls with await instead of
        // checking at once.
        assertTrue(await(() -> "Invoice Generation Log".equals(BDialog.getLastTitle())), "the job's log is shown");

        // with no row selected the wizard offers no contract, and Next asks for one
        BTenantManager mgr = ts.view(acme, "TenantManager");
        // It starts at -1 so that the assertion below fails if the queued lambda never runs.
        int[] none = { -1 };
        BWizard.queue(w -> {
            none[0] = w.getContent().findAll(BCheckList.class).get(0).getItemCount();
            w.next();
        });
        // This opens a fresh view with no row selected, so the wizard has no tenants to draw
        // contracts from.
        command(mgr, BSimpleAbstractManager.InvoiceGenerationCommand.class).invoke();
        assertEquals(0, none[0]);
        // Pressing Next with no contract checked shows this error instead of moving on.
        assertEquals("Select at least one contract", BDialog.getLastError());
    }

    @Test
    void theNextRunStartsFromTheSettingsOfTheLastOneAfterLeavingTheView() throws Exception
    {
        BOwner acme = add(ts.service.getOwners(), "Acme", new BOwner());
        add(add(acme, "TenantA", new BTenant()), "Office", new BContract());
        // Step 1 is accepted as offered. Step 2 changes only the adjustment, to -5.
        generate(acme, BWizard::next, w -> {
            editors(w.getContent()).get(2).loadValue(BDouble.make(-5));
            w.next();
        });
        // Opening another view leaves the tenant manager, so the next run has to find the settings
        // from outside that view.
        ts.view(ts.service.getOwners(), "OwnerManager");

        double[] adjustment = new double[1];
        generate(acme, BWizard::next, w -> {
            try
            {
                // saveValue reads the editor's current value. Its checked exception is rethrown
                // unchecked because a Consumer cannot throw it.
                adjustment[0] = ((BDouble) editors(w.getContent()).get(2).saveValue()).getDouble();
            }
            catch (Exception e)
            {
                throw new RuntimeException(e);
            }
            // Cancel ends this run after the value has been read, so no second job is submitted.
            w.cancel();
        });

        // The second run's adjustment editor started at the first run's -5.
        assertEquals(-5, adjustment[0]);
    }

    /** Runs Generate Invoices on all tenants of the owner; the person's part for steps 1 and 2 is given. */
    private void generate(BOwner owner, Consumer<BWizard> step1, Consumer<BWizard> step2)
    {
        BTenantManager mgr = ts.view(owner, "TenantManager");
        // Every row is selected, so the contracts of all the owner's tenants are candidates.
        mgr.getModel().getTable().getSelection().selectAll();
        BWizard.queue(step1);
        BWizard.queue(step2);
        // The queued answers play in order: step 1, step 2, Next past step 3, and then Finish.
        BWizard.queue(BWizard::next);
        BWizard.queue(BWizard::finish);
        command(mgr, BSimpleAbstractManager.InvoiceGenerationCommand.class).invoke();
    }
}
