/*
 * Tests New, Edit and the report command of the auto billing profile manager using scripted
 * wizards. queueWizard queues four answers that BWizard plays in order when the controller opens
 * the wizard: the first fills step 1, and the others press Next, Next and Finish. Profiles are
 * read back from the service's auto billing group, where slot names are stored escaped, so a space
 * becomes $20. The group already holds one profile when each test starts, and the row indexes and
 * counts below depend on that.
 */
package com.belroro.niagaratenantbilling.ui.manager;

import static com.belroro.niagaratenantbilling.ui.TestStation.add;
import static com.belroro.niagaratenantbilling.ui.TestStation.editors;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.belroro.niagaratenantbilling.autobilling.BAutoBillingGroup;
import com.belroro.niagaratenantbilling.autobilling.BAutoBillingProfile;
import com.belroro.niagaratenantbilling.contract.BContract;
import com.belroro.niagaratenantbilling.enums.BAutoBillingScheduleMonthlyOption;
import com.belroro.niagaratenantbilling.enums.BAutoBillingScheduleOption;
import com.belroro.niagaratenantbilling.owner.BOwner;
import com.belroro.niagaratenantbilling.tenant.BTenant;
import com.belroro.niagaratenantbilling.ui.TestStation;

import java.util.List;

import javax.baja.sys.BInteger;
import javax.baja.sys.BString;
import javax.baja.ui.BDialog;
import javax.baja.ui.Command;
import javax.baja.ui.wizard.BWizard;
import javax.baja.workbench.fieldeditor.BWbFieldEditor;
import javax.baja.workbench.mgr.MgrController.IMgrCommand;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

/**
 * New and Edit of the auto billing profile manager go through the profile wizard; the profile report
 * command shows the profile's report.
 */
class AutoBillingProfileManagerTest
{
    private final TestStation ts = new TestStation();
    /**
     * Field initializers run in order, so ts exists before its auto billing group is read.
     */
    private final BAutoBillingGroup group = ts.service.getAutoBilling();

    @AfterEach
    void stop()
    {
        ts.close();
    }

    /** The person fills in step 1 (name, schedule on a day of the month) and goes through to Finish. */
    private static void queueWizard(String name, int day)
    {
        BWizard.queue(w -> {
            // On step 1 the editors are: 0 the name, 1 the schedule option, 2 the monthly option,
            // and 4 the day of the month. Index 3 keeps whatever value it loaded.
            List<BWbFieldEditor> fe = editors(w.getContent());
            fe.get(0).loadValue(BString.make(name));
            fe.get(1).loadValue(BAutoBillingScheduleOption.autoBillingScheduleMonthly);
            fe.get(2).loadValue(BAutoBillingScheduleMonthlyOption.autoBillingMonthlyDay);
            fe.get(4).loadValue(BInteger.make(day));
            // For an empty name, the test expects this Next to be refused with an error dialog, so
            // no profile is added.
            w.next();
        });
        // Steps 2 and 3 are passed with their default values.
        BWizard.queue(BWizard::next);
        BWizard.queue(BWizard::next);
        BWizard.queue(BWizard::finish);
    }

    @Test
    void newAddsAProfileWhoseScheduleHasANextTrigger() throws Exception
    {
        BAutoBillingProfileManager mgr = ts.view(group, "AutoBillingProfileManager");
        queueWizard("Mid Month", 15);

        mgr.getController().doNew(null);

        // This is the escaped slot name of 'Mid Month'.
        BAutoBillingProfile p = (BAutoBillingProfile) group.get("Mid$20Month");
        assertNotNull(p);
        assertEquals(15, p.getSchedule().getDayOfMonth());
        assertEquals(BAutoBillingScheduleOption.autoBillingScheduleMonthly, p.getScheduleOption());
        // A monthly schedule on day 15 must already have a computed next trigger once the profile
        // has been added.
        assertFalse(p.getSchedule().getNextTrigger().isNull());
    }

    @Test
    void newWithAnEmptyNameStaysOnTheFirstStep() throws Exception
    {
        BAutoBillingProfileManager mgr = ts.view(group, "AutoBillingProfileManager");
        queueWizard("", 15);

        mgr.getController().doNew(null);

        // The group still holds only the profile it started with, so nothing was added.
        assertEquals(1, group.getChildren(BAutoBillingProfile.class).length);
        assertEquals("The profile name cannot be empty", BDialog.getLastError());
    }

    @Test
    void editRenamesTheSelectedProfile() throws Exception
    {
        add(group, "Monthly", new BAutoBillingProfile());
        BAutoBillingProfileManager mgr = ts.view(group, "AutoBillingProfileManager");
        // Row 0 is the profile the group started with, and row 1 is Monthly, which was added
        // above.
        mgr.getModel().getTable().getSelection().select(1);
        queueWizard("Quarterly", 1);

        mgr.getController().doEdit(null);

        // The rename leaves no slot named Monthly, so the profile was renamed and not copied.
        assertTrue(group.get("Monthly") == null);
        assertEquals(1, ((BAutoBillingProfile) group.get("Quarterly")).getSchedule().getDayOfMonth());
    }

    @Test
    void editWithTheEscapedNameKeptSavesTheProfileUnderItsName() throws Exception
    {
        BAutoBillingProfileManager mgr = ts.view(group, "AutoBillingProfileManager");
        queueWizard("Monthly 15th", 15);
        mgr.getController().doNew(null);
        mgr.getModel().getTable().getSelection().select(1);
        // The first wizard created Monthly$2015th with day 15. This one keeps the same display
        // name and sets day 20.
        queueWizard("Monthly 15th", 20);

        mgr.getController().doEdit(null);

        // The profile is still found under its escaped name, now with day 20, so keeping the name
        // unchanged does not block the save.
        assertEquals(20, ((BAutoBillingProfile) group.get("Monthly$2015th")).getSchedule().getDayOfMonth());
    }

    @Test
    void profileReportShowsTheContractsOfTheProfile()
    {
        BAutoBillingProfile p = add(group, "Monthly", new BAutoBillingProfile());
        BTenant tenant = add(add(ts.service.getOwners(), "Acme", new BOwner()), "TenantA", new BTenant());
        // The tenant points straight at this profile, so its Office contract is one of the
        // profile's contracts.
        tenant.setAutoBillingProfile(p.getHandleOrd());
        add(tenant, "Office", new BContract());
        BAutoBillingProfileManager mgr = ts.view(group, "AutoBillingProfileManager");
        mgr.getModel().getTable().getSelection().select(1);

        IMgrCommand[] cmds = mgr.getController().getCommands();
        // The report command is the last of the controller's commands.
        Command report = (Command) cmds[cmds.length - 1];
        // With row 1 (Monthly) selected, the report command must be enabled.
        assertTrue(report.isEnabled());
        report.invoke();

        String text = BDialog.getLastContent().toText();
        // Each contract is reported by its slot path under /Services/TenantBillingService.
        assertTrue(text.contains("Found contract -> /Services/TenantBillingService/owners/Acme/TenantA/Office"), text);
    }
}
