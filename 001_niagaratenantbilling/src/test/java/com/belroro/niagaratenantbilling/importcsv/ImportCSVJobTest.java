package com.belroro.niagaratenantbilling.importcsv;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.belroro.niagaratenantbilling.BTenantBillingService;
import com.belroro.niagaratenantbilling.owner.BOwner;
import com.belroro.niagaratenantbilling.owner.BOwnerGroup;

import javax.baja.job.BJobService;
import javax.baja.job.JobState;
import javax.baja.naming.SlotPath;
import javax.baja.sys.BStation;
import javax.baja.util.BTypeSpec;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/**
 * CSV import of owners into the service's owner group through the service action.
 */
class ImportCSVJobTest
{
    @BeforeEach
    void startStation()
    {
        station.getServices().add("JobService", new BJobService());
        station.getServices().add("TenantBillingService", service);
        station.start();
        owners = service.getOwners();
    }

    @AfterEach
    void stopStation()
    {
        station.stop();
    }

    @Test
    void importAddsOwnersAndASecondImportUpdatesThem() throws InterruptedException
    {
        BImportCSVJob first = importOwners("Name,Description,Contact Email,Enabled\n"
            + "Acme,Offices,billing@acme.test,TRUE\n"
            + "Beta Co,Shops,info@beta.test,false");

        assertEquals(JobState.success, first.getJobState());
        BOwner acme = (BOwner)owners.get("Acme");
        assertEquals("Offices", acme.getDescription());
        assertEquals("billing@acme.test", acme.getContactEmail().getAddress());
        assertTrue(acme.getEnabled());
        BOwner beta = (BOwner)owners.get(SlotPath.escape("Beta Co"));
        assertEquals("info@beta.test", beta.getContactEmail().getAddress());
        assertFalse(beta.getEnabled());

        BImportCSVJob second = importOwners("Name,Description\nAcme,Head office");

        assertSame(acme, owners.get("Acme"));
        assertEquals("Head office", acme.getDescription());
        assertEquals("billing@acme.test", acme.getContactEmail().getAddress());
        assertEquals(2, owners.getChildren(BOwner.class).length);
        assertTrue(second.generateLogsForImportJob().getString().contains("Updated component: Acme"));
    }

    @Test
    void aColumnWithoutPropertyIsLoggedAndTheRestImports() throws InterruptedException
    {
        BImportCSVJob job = importOwners("Name,Floor,Description\nAcme,3,Offices");

        String log = job.generateLogsForImportJob().getString();
        assertTrue(log.contains("Could not find property: Floor"), log);
        assertEquals("Offices", ((BOwner)owners.get("Acme")).getDescription());
    }

    @Test
    void aHeaderWithoutDataRowsFailsTheImport() throws InterruptedException
    {
        BImportCSVJob job = importOwners("Name,Description");

        assertEquals(JobState.failed, job.getJobState());
        assertEquals(0, owners.getChildren(BOwner.class).length);
    }

    private BImportCSVJob importOwners(String csv) throws InterruptedException
    {
        BImportCSVJob job = new BImportCSVJob(owners.getSlotPathOrd(), csv, BTypeSpec.make(BOwner.TYPE));
        service.submitImportJob(job);
        for (int i = 0; i < 100 && !job.getJobState().isComplete(); i++)
        {
            Thread.sleep(50);
        }
        return job;
    }

    private final BStation station = new BStation();
    private final BTenantBillingService service = new BTenantBillingService();
    private BOwnerGroup owners;
}
