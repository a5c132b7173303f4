package com.belroro.niagaratenantbilling.importcsv;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.belroro.niagaratenantbilling.TestStation;
import com.belroro.niagaratenantbilling.owner.BOwner;
import com.belroro.niagaratenantbilling.owner.BOwnerGroup;

import javax.baja.job.JobState;
import javax.baja.naming.SlotPath;
import javax.baja.util.BTypeSpec;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

/**
 * CSV import of owners into the service's owner group through the service action.
 */
class ImportCSVJobTest
{
    @AfterEach
    void stopStation()
    {
        st.stop();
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
        st.service.submitImportJob(job);
        TestStation.await(() -> job.getJobState().isComplete());
        return job;
    }

    private final TestStation st = new TestStation();
    private final BOwnerGroup owners = st.service.getOwners();
}
