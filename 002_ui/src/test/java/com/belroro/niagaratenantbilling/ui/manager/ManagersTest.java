/*
 * Opens each tenant billing manager through TestStation.view and checks its rows, cell texts,
 * commands and edits. Cells are read by column label through the cell and column helpers. Dialogs
 * opened by New or Edit are answered in advance with BDialog.queueAnswer: its callback fills the
 * dialog content, and then OK is pressed. enter finds an Edit pane editor by the label just before
 * it.
 */
package com.belroro.niagaratenantbilling.ui.manager;

import static com.belroro.niagaratenantbilling.ui.TestStation.add;
import static com.belroro.niagaratenantbilling.ui.TestStation.cell;
import static com.belroro.niagaratenantbilling.ui.TestStation.column;
import static com.belroro.niagaratenantbilling.ui.TestStation.command;
import static com.belroro.niagaratenantbilling.ui.TestStation.rows;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.belroro.niagaratenantbilling.autobilling.BAutoBillingProfile;
import com.belroro.niagaratenantbilling.contract.BContract;
import com.belroro.niagaratenantbilling.meter.BFlatRateMeter;
import com.belroro.niagaratenantbilling.meter.BMeterList;
import com.belroro.niagaratenantbilling.meter.BTimedMeter;
import com.belroro.niagaratenantbilling.meter.BTimedMeterSchedule;
import com.belroro.niagaratenantbilling.meter.BTimedMeterScheduleGroup;
import com.belroro.niagaratenantbilling.owner.BOwner;
import com.belroro.niagaratenantbilling.template.BTemplate;
import com.belroro.niagaratenantbilling.tenant.BTenant;
import com.belroro.niagaratenantbilling.ui.TestStation;
import com.belroro.niagaratenantbilling.ui.fieldeditor.BTenantAutoBillingProfileFE;
import com.belroro.niagaratenantbilling.ui.pdf.BCreatePdfExtension;
import com.belroro.niagaratenantbilling.utility.BUtility;

import java.nio.file.Files;
import java.util.Arrays;
import java.util.List;

import javax.baja.naming.BOrd;
import javax.baja.sys.BBoolean;
import javax.baja.sys.BDouble;
import javax.baja.sys.BString;
import javax.baja.sys.BValue;
import javax.baja.ui.BCheckBox;
import javax.baja.ui.BDialog;
import javax.baja.ui.BListDropDown;
import javax.baja.ui.BWidget;
import javax.baja.ui.Command;
import javax.baja.ui.file.BFileChooser;
import javax.baja.workbench.fieldeditor.BWbFieldEditor;
import javax.baja.workbench.mgr.MgrEditRow;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

/**
 * Each manager loaded on its component through the shell lists the right children with the right
 * column texts.
 */
class ManagersTest
{
    /**
     * JUnit creates an instance for each test method, so each test gets its own station, which is
     * closed after the test.
     */
    private final TestStation ts = new TestStation();

    @AfterEach
    void stop()
    {
        ts.close();
    }

    @Test
    void ownerManagerListsOwnersWithTheirProfileAndNewAddsAnOwner() throws Exception
    {
        BOwner acme = add(ts.service.getOwners(), "Acme", new BOwner());
        BOwnerManager mgr = ts.view(ts.service.getOwners(), "OwnerManager");

        // Acme is the only owner added, so the table has a single row.
        assertEquals(1, rows(mgr));
        assertEquals("Acme", cell(mgr, 0, "Name"));
        // An owner with no profile of its own shows the default profile's name in this column.
        assertEquals("Default Auto Billing Profile", cell(mgr, 0, "Auto Billing Profile"));

        // New adds an owner without a dialog, and the table shows it as a second row.
        mgr.getController().doNew(null);
        assertEquals(2, ts.service.getOwners().getChildren(BOwner.class).length);
        assertEquals(2, rows(mgr));
    }

    @Test
    void managerCommandsShowTheirTexts()
    {
        BOwnerManager mgr = ts.view(ts.service.getOwners(), "OwnerManager");

        assertEquals(List.of("New", "Edit", "Delete"),
                     Arrays.stream(mgr.getController().getCommands()).limit(3).map(c -> ((Command)c).getLabel()).toList());
    }

    @Test
    void exportWritesTheManagerTableToTheChosenFile() throws Exception
    {
        add(ts.service.getOwners(), "Acme", new BOwner());
        BOwnerManager mgr = ts.view(ts.service.getOwners(), "OwnerManager");
        // The chooser answers with this ord, so the CSV lands in the station home.
        BFileChooser.queueAnswer(BOrd.make("file:^owners.csv"));

        command(mgr, BSimpleAbstractManager.ExportMgrCommand.class).invoke();

        List<String> lines = Files.readAllLines(ts.station.getHomeDir().toPath().resolve("owners.csv"));
        // The header starts with Path, followed by the column labels.
        assertTrue(lines.get(0).startsWith("Path,Name,Auto Billing Profile"), lines.get(0));
        // Each row starts with the component's path, which is why a comma comes before Acme in the
        // match.
        assertTrue(lines.get(1).contains(",Acme,Default Auto Billing Profile,"), lines.get(1));
    }

    @Test
    void tenantManagerShowsTheTenantsOwnProfile()
    {
        BOwner acme = add(ts.service.getOwners(), "Acme", new BOwner());
        BAutoBillingProfile monthly = add(ts.service.getAutoBilling(), "Monthly", new BAutoBillingProfile());
        BTenant a = add(acme, "TenantA", new BTenant());
        add(acme, "TenantB", new BTenant());
        // Only TenantA gets its own profile, so TenantB keeps the NULL ord.
        a.setAutoBillingProfile(monthly.getHandleOrd());
        BTenantManager mgr = ts.view(acme, "TenantManager");

        assertEquals(2, rows(mgr));
        assertEquals("Monthly", cell(mgr, 0, "Auto Billing Profile"));
        // A NULL ord (use the owner's profile) resolves to nothing.
        assertEquals("null", cell(mgr, 1, "Auto Billing Profile"));
        // The first tenant added shows the id T1.
        assertEquals("T1", cell(mgr, 0, "Id"));
    }

    @Test
    void editingTheProfileCellOfATenantSavesTheChosenProfile() throws Exception
    {
        BOwner acme = add(ts.service.getOwners(), "Acme", new BOwner());
        BAutoBillingProfile monthly = add(ts.service.getAutoBilling(), "Monthly", new BAutoBillingProfile());
        BTenant a = add(acme, "TenantA", new BTenant());
        BTenantManager mgr = ts.view(acme, "TenantManager");
        // Edit acts on the selected row, so row 0 (TenantA) is selected first.
        mgr.getModel().getTable().getSelection().select(0);

        // The callback fills the Edit dialog before OK is pressed. Because the tenant's ord is
        // NULL, pressing the check box turns inheriting off and enables the profile choice.
        BDialog.queueAnswer(content -> {
            BTenantAutoBillingProfileFE fe = content.findAll(BTenantAutoBillingProfileFE.class).get(0);
            fe.findAll(BCheckBox.class).get(0).press();
            // The dual editor's second drop-down lists the profiles.
            BListDropDown profiles = fe.findAll(BListDropDown.class).get(1);
            for (int i = 0; i < profiles.getList().getItemCount(); i++)
            {
                // Item texts may carry more after the name, so startsWith is used here instead of
                // equals.
                if (profiles.getList().getItem(i).toString().startsWith("Monthly")) profiles.choose(i);
            }
        }, BDialog.OK);
        mgr.getController().doEdit(null);

        // OK writes the chosen handle ord into the tenant, and the table cell then shows the
        // profile's name.
        assertEquals(monthly.getHandleOrd(), a.getAutoBillingProfile());
        assertEquals("Monthly", cell(mgr, 0, "Auto Billing Profile"));
    }

    @Test
    void contractManagerShowsTemplateAndMeters()
    {
        BTenant tenant = add(add(ts.service.getOwners(), "Acme", new BOwner()), "TenantA", new BTenant());
        BTemplate standard = add(ts.service.getTemplates(), "Standard", new BTemplate());
        BUtility power = add(ts.service.getUtilities(), "Power", new BUtility());
        BFlatRateMeter m1 = add(power, "Meter1", new BFlatRateMeter());
        BFlatRateMeter m2 = add(power, "Meter2", new BFlatRateMeter());
        BContract contract = add(tenant, "Office", new BContract());
        contract.setTemplate(standard.getHandleOrd());
        // Shares of 25 and 75 percent are shown with two decimals next to each meter's name.
        contract.setMeters(BMeterList.make(new BOrd[] { m1.getHandleOrd(), m2.getHandleOrd() },
                                           new BDouble[] { BDouble.make(25), BDouble.make(75) }));
        BContractManager mgr = ts.view(tenant, "ContractManager");

        assertEquals(1, rows(mgr));
        assertEquals("Standard", cell(mgr, 0, "Template"));
        // Meters are shown as name (percent), joined by a comma and a space, in list order.
        assertEquals("Meter1 (25.00), Meter2 (75.00)", cell(mgr, 0, "Meters"));
        // A new contract is enabled, which the table shows as Active.
        assertEquals("Active", cell(mgr, 0, "Enabled"));
    }

    @Test
    void utilityManagerListsUtilitiesOnly()
    {
        add(ts.service.getUtilities(), "Power", new BUtility());
        BUtilityManager mgr = ts.view(ts.service.getUtilities(), "UtilityManager");

        // The group's frozen timed meter schedule group is not a utility.
        assertEquals(1, rows(mgr));
        assertEquals("Power", cell(mgr, 0, "Name"));
    }

    @Test
    void meterManagerLeavesTheOtherMeterTypesColumnBlank() throws Exception
    {
        BUtility power = add(ts.service.getUtilities(), "Power", new BUtility());
        add(power, "Flat", new BFlatRateMeter());
        add(power, "Timed", new BTimedMeter());
        BMeterManager mgr = ts.view(power, "MeterManager");

        assertEquals(2, rows(mgr));
        // The flat rate meter's rate begins with 1.0. The digits after that are not checked.
        assertTrue(cell(mgr, 0, "Utility Rate").startsWith("1.0"));
        assertEquals("", cell(mgr, 0, "Timed Meter Schedule"));
        assertEquals("", cell(mgr, 1, "Utility Rate"));
        // Each meter type leaves the other type's column blank. The timed meter shows the default
        // schedule's name.
        assertEquals("Default Timed Meter Schedule", cell(mgr, 1, "Timed Meter Schedule"));
        int rate = column(mgr, "Utility Rate");
        // An edit row wrapping the timed meter in table row 1, used to ask the rate column for an
        // editor.
        MgrEditRow[] timedRow = { new MgrEditRow(mgr.getModel().getTable().getComponentAt(1), mgr) };
        // toEditor returns null for a timed meter, so its rate cell has no editor.
        assertNull(mgr.getModel().getColumns()[rate].toEditor(timedRow, rate, null));

        // Before adding, New asks for the meter type, and item 1 of the drop-down is Timed Meter.
        BDialog.queueAnswer(w -> {
            assertEquals("Flat Rate Meter\nTimed Meter", ((BListDropDown) w).getList().toText());
            ((BListDropDown) w).choose(1);
        }, BDialog.OK);
        mgr.getController().doNew(null);
        // Timed was the only timed meter, so New makes it two. The flat rate count stays at one.
        assertEquals(2, power.getChildren(BTimedMeter.class).length);
        assertEquals(1, power.getChildren(BFlatRateMeter.class).length);
    }

    @Test
    void editSavesOnlyTheCellsThePersonChanged() throws Exception
    {
        BTenant tenant = add(add(ts.service.getOwners(), "Acme", new BOwner()), "TenantA", new BTenant());
        BContract office = add(tenant, "Office", new BContract());
        BContractManager mgr = ts.view(tenant, "ContractManager");
        // Row 0 is the only contract, Office.
        mgr.getModel().getTable().getSelection().select(0);
        BDialog.queueAnswer(pane -> {
            enter(pane, "Name", BString.make("HQ"));
            enter(pane, "Enabled", BBoolean.FALSE);
        }, BDialog.OK);

        mgr.getController().doEdit(null);

        assertEquals("HQ", office.getName());
        assertFalse(office.getEnabled());
        // The meters were not entered in the dialog, so they stay as the new contract's empty
        // list.
        assertEquals(0, office.getMeters().getOrds().length);
    }

    /** In the Edit dialog the person enters the value in the editor next to the column's label. */
    private static void enter(BWidget pane, String column, BValue value)
    {
        // The pane's children alternate between a label and its editor. Stepping by 2 visits each
        // label, and i + 1 is the editor that follows it. setModified marks the editor as changed
        // so that its cell is saved.
        BWidget[] kids = pane.getChildWidgets();
        for (int i = 0; i < kids.length; i += 2)
        {
            // A label has to match the whole column text. If no label matches, the pane is left
            // unchanged.
            if (!kids[i].toText().equals(column)) continue;
            ((BWbFieldEditor) kids[i + 1]).loadValue(value);
            ((BWbFieldEditor) kids[i + 1]).setModified();
        }
    }

    @Test
    void templateManagerShowsThePxFile()
    {
        BTemplate t = add(ts.service.getTemplates(), "Standard", new BTemplate());
        // The px file ord is shown exactly as its ord string.
        t.getView().setPxFile(BOrd.make("file:^px/invoice.px"));
        BTemplateManager mgr = ts.view(ts.service.getTemplates(), "TemplateManager");

        assertEquals(1, rows(mgr));
        assertEquals("file:^px/invoice.px", cell(mgr, 0, "Px File"));
    }

    @Test
    void timedMeterScheduleManagerListsSchedulesWithSingleSelection()
    {
        BTimedMeterScheduleGroup group = ts.service.getUtilities().getTimedMeterSchedules();
        add(group, "Night", new BTimedMeterSchedule());
        BTimedMeterScheduleManager mgr = ts.view(group, "TimedMeterScheduleManager");

        // The group's default schedule is row 0, so Night is row 1.
        assertEquals(2, rows(mgr));
        assertEquals("Night", cell(mgr, 1, "Name"));
        mgr.getModel().getTable().getSelection().selectAll();
        // selectAll still yields one selected component, because this manager allows only a single
        // selection.
        assertEquals(1, mgr.getController().getSelectedComponents().length);
    }

    @Test
    void afterEditingTheFrozenDefaultScheduleAnotherSchedulesNameIsOffered() throws Exception
    {
        BTimedMeterScheduleGroup group = ts.service.getUtilities().getTimedMeterSchedules();
        add(group, "Night", new BTimedMeterSchedule());
        BTimedMeterScheduleManager mgr = ts.view(group, "TimedMeterScheduleManager");
        // Row 0 is the frozen default schedule, and editing it first is the case under test.
        mgr.getModel().getTable().getSelection().select(0);
        mgr.getController().doEdit(null);

        mgr.getModel().getTable().getSelection().select(1);
        mgr.getController().doEdit(null);
        // After that first edit, the Edit dialog for Night must still offer its Name field.
        assertTrue(BDialog.getLastContent().toText().contains("Name"), BDialog.getLastContent().toText());
    }

    @Test
    void autoBillingProfileManagerShowsScheduleJobAndExtensions()
    {
        BAutoBillingProfile p = add(ts.service.getAutoBilling(), "Monthly", new BAutoBillingProfile());
        // The PDF extension is added only to this profile's job, so the default profile's row
        // keeps None.
        p.getJob().add("extPdf", new BCreatePdfExtension());
        BAutoBillingProfileManager mgr = ts.view(ts.service.getAutoBilling(), "AutoBillingProfileManager");

        assertEquals(2, rows(mgr));
        assertEquals("None", cell(mgr, 0, "Extensions"));
        assertEquals("Create Pdf Extension", cell(mgr, 1, "Extensions"));
        // The Next Start Date column shows the job's end date, formatted with a null context.
        assertEquals(p.getJob().getEndDate().toString(null), cell(mgr, 1, "Next Start Date"));
    }
}
