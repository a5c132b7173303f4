/*
 * Checks CSV import through the service's import action. A job is built for a parent component, a
 * component type and the CSV text, submitted, and awaited. The tests then check the components it
 * created or updated and the job's log: rows are added by name, an existing name is updated in
 * place, unknown columns and bad enum values are logged without stopping the import, and a header
 * with no rows fails the job.
 */
package com.belroro.niagaratenantbilling.importcsv;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.belroro.niagaratenantbilling.TestStation;
import com.belroro.niagaratenantbilling.enums.BMeterType;
import com.belroro.niagaratenantbilling.meter.BFlatRateMeter;
import com.belroro.niagaratenantbilling.owner.BOwner;
import com.belroro.niagaratenantbilling.owner.BOwnerGroup;
import com.belroro.niagaratenantbilling.utility.BUtility;

import javax.baja.job.JobState;
import javax.baja.naming.SlotPath;
import javax.baja.sys.BComponent;
import javax.baja.sys.Type;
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
        // Boolean cells are read without regard to case, as "TRUE" and "false" show. The Contact
        // Email column fills the owner's email address.
        BImportCSVJob first = importOwners("Name,Description,Contact Email,Enabled\n"
            + "Acme,Offices,billing@acme.test,TRUE\n"
            + "Beta Co,Shops,info@beta.test,false");

        assertEquals(JobState.success, first.getJobState());
        BOwner acme = (BOwner)owners.get("Acme");
        assertEquals("Offices", acme.getDescription());
        assertEquals("billing@acme.test", acme.getContactEmail().getAddress());
        assertTrue(acme.getEnabled());
        // A name with a space is stored under its escaped slot name, so the lookup must escape it
        // the same way.
        BOwner beta = (BOwner)owners.get(SlotPath.escape("Beta Co"));
        assertEquals("info@beta.test", beta.getContactEmail().getAddress());
        assertFalse(beta.getEnabled());

        // saved with Windows line endings
        BImportCSVJob second = importOwners("Name,Description\r\nAcme,Head office\r\n");

        assertSame(acme, owners.get("Acme"));
        assertEquals("Head office", acme.getDescription());
        // Columns missing from the second file leave their properties untouched: the email from
        // the first import survives, and the owner count stays at 2.
        assertEquals("billing@acme.test", acme.getContactEmail().getAddress());
        assertEquals(2, owners.getChildren(BOwner.class).length);
        assertTrue(second.generateLogsForImportJob().getString().contains("Updated component: Acme"));
    }

    @Test
    void aColumnWithoutPropertyIsLoggedAndTheRestImports() throws InterruptedException
    {
        // Floor matches no owner property. The import logs it and still fills Description from the
        // column after it.
        BImportCSVJob job = importOwners("Name,Floor,Description\nAcme,3,Offices");

        String log = job.generateLogsForImportJob().getString();
        assertTrue(log.contains("Could not find property: Floor"), log);
        assertEquals("Offices", ((BOwner)owners.get("Acme")).getDescription());
    }

    @Test
    void aHeaderWithoutDataRowsFailsTheImport() throws InterruptedException
    {
        // A header with no data rows makes the whole job fail, and no owner is created.
        BImportCSVJob job = importOwners("Name,Description");

        assertEquals(JobState.failed, job.getJobState());
        assertEquals(0, owners.getChildren(BOwner.class).length);
    }

    @Test
    void metersImportWithTheirTypeAndABadTypeIsLoggedWhileTheRowIsAdded() throws InterruptedException
    {
        BUtility power = new BUtility();
        st.service.getUtilities().add("Power", power);

        // Meter rows go under a utility, and the type spec names the meter class to create. "gas"
        // maps to the matching meter type. "nuclear" matches none, so the error is logged, the
        // Roof meter is still added, and it keeps the electric type the assertion expects.
        BImportCSVJob job = importInto(power, BFlatRateMeter.TYPE, "Name,Meter Type\nMain,gas\nRoof,nuclear");

        assertEquals(BMeterType.gas, ((BFlatRateMeter)power.get("Main")).getMeterType());
        assertEquals(BMeterType.electric, ((BFlatRateMeter)power.get("Roof")).getMeterType());
        String log = job.generateLogsForImportJob().getString();
        assertTrue(log.contains("Error mapping type") && log.contains("nuclear"), log);
    }

    private BImportCSVJob importOwners(String csv) throws InterruptedException
    {
        return importInto(owners, BOwner.TYPE, csv);
    }

    private BImportCSVJob importInto(BComponent parent, Type type, String csv) throws InterruptedException
    {
        // The job is given the parent's slot-path ord, the raw CSV text and the type to create for
        // each row.
        BImportCSVJob job = new BImportCSVJob(parent.getSlotPathOrd(), csv, BTypeSpec.make(type));
        st.service.submitImportJob(job);
        // Waits up to about 5 s for the job to finish. The callers then assert on its state and
        // log.
        TestStation.await(() -> job.getJobState().isComplete());
        return job;
    }

    private final TestStation st = new TestStation();
    /**
     * This initialiser runs after the one for st, because fields are set in declaration order. The
     * service already exists when it is read here.
     */
    private final BOwnerGroup owners = st.service.getOwners();
}
