/*
 * Runs the owner manager's Import CSV command end to end. importCommand opens the OwnerManager
 * view on the owners group and looks the command up by its class. Each test then either queues a
 * file chooser answer or leaves none, invokes the command, and checks the owners and the last
 * dialog.
 */
package com.belroro.niagaratenantbilling.ui.importcsv;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.belroro.niagaratenantbilling.owner.BOwner;
import com.belroro.niagaratenantbilling.ui.TestStation;
import com.belroro.niagaratenantbilling.ui.manager.BOwnerManager;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import javax.baja.naming.BOrd;
import javax.baja.ui.BDialog;
import javax.baja.ui.Command;
import javax.baja.ui.file.BFileChooser;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

/**
 * Import CSV on the owner manager: the chosen file's rows become owners and the job log is shown;
 * cancelling the file chooser does nothing.
 */
class ImportCSVMgrCommandTest
{
    private final TestStation ts = new TestStation();

    @AfterEach
    void stop()
    {
        ts.close();
    }

    private Command importCommand()
    {
        BOwnerManager mgr = ts.view(ts.service.getOwners(), "OwnerManager");
        return TestStation.command(mgr, ImportCSVMgrCommand.class);
    }

    @Test
    void importFromTheChosenFileAddsTheRows() throws Exception
    {
        // The file has a header and two data rows. It is written in the station home, which is
        // where file:^ ords resolve.
        Files.write(ts.station.getHomeDir().toPath().resolve("owners.csv"),
                    "Name,Description\nAcme,Offices\nBeta,Shops\n".getBytes(StandardCharsets.UTF_8));
        // The queued ord is what the file chooser returns when the command opens it.
        BFileChooser.queueAnswer(BOrd.make("file:^owners.csv"));

        importCommand().invoke();

        // The two data rows give two owners, and the header adds none. The Description column
        // becomes the owner's description.
        assertEquals(2, ts.service.getOwners().getChildren(BOwner.class).length);
        assertEquals("Offices", ((BOwner) ts.service.getOwners().get("Acme")).getDescription());
        assertEquals("Import Report", BDialog.getLastTitle());
        assertTrue(BDialog.getLastContent().toText().contains("Acme"), BDialog.getLastContent().toText());
    }

    @Test
    void cancellingTheChooserAddsNothing()
    {
        // No chooser answer is queued, so the file choice comes back cancelled.
        importCommand().invoke();

        assertEquals(0, ts.service.getOwners().getChildren(BOwner.class).length);
        // After a cancel, neither a report nor an error dialog is expected.
        assertNull(BDialog.getLastTitle());
        assertNull(BDialog.getLastError(), BDialog.getLastError());
    }
}
