/*
 * Checks auto-billing profiles. A tenant with no profile of its own inherits its owner's profile,
 * and a tenant with its own profile ord uses that one instead. Running the "Monthly" profile must
 * therefore bill exactly the Shop and Cafe contracts: Shop inherits from its owner, while Cafe
 * overrides its owner's Quarterly profile. Bar inherits Quarterly and must be left out. The
 * station is started by the field initialiser before setUp adds the profiles, owners, tenants and
 * contracts.
 */
package com.belroro.niagaratenantbilling.autobilling;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.belroro.niagaratenantbilling.BTenantBillingService;
import com.belroro.niagaratenantbilling.TestStation;
import com.belroro.niagaratenantbilling.contract.BContract;
import com.belroro.niagaratenantbilling.invoice.BInvoiceGeneratorJob;
import com.belroro.niagaratenantbilling.invoice.BInvoiceGeneratorJobStep;
import com.belroro.niagaratenantbilling.owner.BOwner;
import com.belroro.niagaratenantbilling.tenant.BTenant;
import com.belroro.niagaratenantbilling.util.TenantBillingToolkit;

import java.util.Arrays;
import java.util.Set;
import java.util.stream.Collectors;

import javax.baja.naming.BOrd;
import javax.baja.schedule.BTriggerSchedule;
import javax.baja.sys.BAbsTime;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/**
 * Profile "Monthly" bills tenant "Shop" through its owner "Acme" and tenant "Cafe" by its own
 * ord; "Cafe"'s owner "Beta" and Beta's other tenant "Bar" use profile "Quarterly".
 */
class AutoBillingProfileTest
{
    @BeforeEach
    void startStation()
    {
        BTenantBillingService service = st.service;
        service.getAutoBilling().add("Monthly", monthly);
        service.getAutoBilling().add("Quarterly", quarterly);

        BOwner acme = new BOwner();
        // The profile is referenced by its handle ord. This only works after the profile has been
        // added to the service in the lines above, which mounts it.
        acme.setAutoBillingProfile(monthly.getHandleOrd());
        service.getOwners().add("Acme", acme);
        shopPower = contract(acme, "Shop", BOrd.NULL, "Power");

        BOwner beta = new BOwner();
        beta.setAutoBillingProfile(quarterly.getHandleOrd());
        service.getOwners().add("Beta", beta);
        cafeWater = contract(beta, "Cafe", monthly.getHandleOrd(), "Water");
        barGas = contract(beta, "Bar", BOrd.NULL, "Gas");
    }

    @AfterEach
    void stopStation()
    {
        st.stop();
    }

    @Test
    void runProfileBillsTheTenantsOfTheProfileFromTheLastEndDate()
    {
        BAbsTime lastEnd = BAbsTime.make(2026, 11, 1);
        monthly.getJob().setEndDate(lastEnd);

        // runProfile returns an ord that resolves against the service to the job it submitted. The
        // new job starts at the end date of the profile's previous run, and the profile's own job
        // settings move forward: the start becomes the old end and the end lies after it.
        BInvoiceGeneratorJob job = (BInvoiceGeneratorJob)monthly.runProfile().get(st.service);

        assertEquals(Set.of(shopPower.getHandleOrd().toString(), cafeWater.getHandleOrd().toString()), contractsOf(job));
        assertEquals(lastEnd, job.getStartDate());
        assertEquals(lastEnd, monthly.getJob().getStartDate());
        assertTrue(monthly.getJob().getEndDate().isAfter(lastEnd));

        String report = monthly.generateProfileReport().getString();
        assertTrue(report.contains(shopPower.toPathString()), report);
        assertTrue(report.contains(cafeWater.toPathString()), report);
        // The report lists contracts by path. Bar's contract follows the Quarterly profile, so its
        // absence shows that inheritance does not reach past a tenant's own profile.
        assertFalse(report.contains(barGas.toPathString()), report);
    }

    @Test
    void theScheduleTriggerRunsTheProfileOnTheWorker() throws InterruptedException
    {
        monthly.setEndAtMidnight(true);
        // a restarted station starts the profile again
        st.station.stop();
        st.station.start();

        monthly.getSchedule().fire(BTriggerSchedule.trigger, null, null);

        TestStation.await(() -> st.jobs.getChildren(BInvoiceGeneratorJob.class).length > 0);
        // A job has appeared. The extra pause gives a second, unwanted submission time to show up,
        // so that the count of one below means something.
        Thread.sleep(200);
        BInvoiceGeneratorJob[] submitted = st.jobs.getChildren(BInvoiceGeneratorJob.class);
        assertEquals(1, submitted.length);
        assertEquals(Set.of(shopPower.getHandleOrd().toString(), cafeWater.getHandleOrd().toString()), contractsOf(submitted[0]));
        // With end-at-midnight set, the submitted job ends today at the toolkit's start-of-day
        // time.
        assertEquals(BAbsTime.make(BAbsTime.now(), TenantBillingToolkit.START_DAY_TIME), submitted[0].getEndDate());
    }

    private static Set<String> contractsOf(BInvoiceGeneratorJob job)
    {
        // Each step carries the ord of one contract, so the set holds the contracts the job will
        // bill, in no order.
        return Arrays.stream(job.getChildren(BInvoiceGeneratorJobStep.class))
            .map(step -> step.getContract().toString())
            .collect(Collectors.toSet());
    }

    private static BContract contract(BOwner owner, String tenantName, BOrd profile, String name)
    {
        BTenant tenant = new BTenant();
        // BOrd.NULL leaves the tenant with no profile of its own, so it follows its owner.
        tenant.setAutoBillingProfile(profile);
        owner.add(tenantName, tenant);
        BContract contract = new BContract();
        tenant.add(name, contract);
        return contract;
    }

    private final TestStation st = new TestStation();
    private final BAutoBillingProfile monthly = new BAutoBillingProfile();
    private final BAutoBillingProfile quarterly = new BAutoBillingProfile();
    private BContract shopPower;
    private BContract cafeWater;
    private BContract barGas;
}
