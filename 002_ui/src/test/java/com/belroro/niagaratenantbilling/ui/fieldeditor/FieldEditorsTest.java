/*
 * Tests the tenant billing field editors the way a property sheet uses them. Each test builds
 * components in its own TestStation and gets an editor from BWbFieldEditor.makeFor, using a slot's
 * value and facets or only a value. It then calls loadValue, works the editor's drop-downs, text
 * fields, buttons or check box, and checks what saveValue returns or throws. The items and choose
 * helpers let a test pick list entries by name instead of by index.
 */
package com.belroro.niagaratenantbilling.ui.fieldeditor;

import static com.belroro.niagaratenantbilling.ui.TestStation.add;
import static com.belroro.niagaratenantbilling.ui.TestStation.editors;
import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;

import com.belroro.niagaratenantbilling.autobilling.BAutoBillingProfile;
import com.belroro.niagaratenantbilling.contract.BContract;
import com.belroro.niagaratenantbilling.invoice.BInvoiceGroup;
import com.belroro.niagaratenantbilling.meter.BFlatRateMeter;
import com.belroro.niagaratenantbilling.meter.BMeter;
import com.belroro.niagaratenantbilling.meter.BMeterList;
import com.belroro.niagaratenantbilling.owner.BOwner;
import com.belroro.niagaratenantbilling.template.BTemplate;
import com.belroro.niagaratenantbilling.tenant.BTenant;
import com.belroro.niagaratenantbilling.ui.TestStation;
import com.belroro.niagaratenantbilling.utility.BUtility;

import java.util.ArrayList;
import java.util.List;

import javax.baja.history.BHistoryId;
import javax.baja.history.BNumericTrendRecord;
import javax.baja.naming.BOrd;
import javax.baja.status.BStatusNumeric;
import javax.baja.sys.BDouble;
import javax.baja.sys.BFacets;
import javax.baja.sys.BString;
import javax.baja.ui.BButton;
import javax.baja.ui.BCheckBox;
import javax.baja.ui.BListDropDown;
import javax.baja.ui.BTextField;
import javax.baja.ui.list.BList;
import javax.baja.workbench.CannotSaveException;
import javax.baja.workbench.fieldeditor.BWbFieldEditor;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

/**
 * The tenant billing field editors, each made for its value the way the property sheet does.
 */
class FieldEditorsTest
{
    /**
     * JUnit makes a new test instance for each test method by default, so each test gets its own
     * station.
     */
    private final TestStation ts = new TestStation();

    @AfterEach
    void stop()
    {
        // Runs after every test, whether it passed or failed, so the station of one test does not
        // outlive it.
        ts.close();
    }

    /** The names the list shows (each item's text less its status). */
    private static List<String> items(BList list)
    {
        List<String> names = new ArrayList<>();
        // The regex removes only a trailing space followed by a braced part, so an item text such
        // as 'Standard {ok}' becomes 'Standard'. A text with no such ending is kept whole.
        for (int i = 0; i < list.getItemCount(); i++) names.add(list.getItem(i).toString().replaceAll(" \\{.*\\}$", ""));
        return names;
    }

    /** The person picks the item of that name. */
    private static void choose(BListDropDown dropDown, String name)
    {
        // If no item has that name, indexOf gives -1 and that is what gets passed to choose.
        dropDown.choose(items(dropDown.getList()).indexOf(name));
    }

    @Test
    void templateEditorListsTemplatesByGroupAndSavesTheChosenHandleOrd() throws Exception
    {
        // Two templates are added, but only Standard is kept, so its handle ord can be compared
        // with the saved value at the end.
        BTemplate standard = add(ts.service.getTemplates(), "Standard", new BTemplate());
        add(ts.service.getTemplates(), "Fancy", new BTemplate());
        BContract contract = new BContract();
        // The cast two lines down fails the test unless makeFor, given the template slot's value
        // and facets, returns a BDualComponentOrdFE.
        BWbFieldEditor fe = BWbFieldEditor.makeFor(contract.getTemplate(), contract.getSlotFacets(BContract.template));
        fe.loadValue(contract.getTemplate(), contract.getSlotFacets(BContract.template));
        BDualComponentOrdFE dual = (BDualComponentOrdFE) fe;

        // The parent drop-down offers the one group that holds the templates. Choosing it fills
        // the child drop-down.
        assertEquals(List.of("Templates"), items(dual.parentDropDown.getList()));
        dual.parentDropDown.choose(0);
        // The children are expected in name order: Fancy comes before Standard, although it was
        // added after it.
        assertEquals(List.of("Fancy", "Standard"), items(dual.childDropDown.getList()));
        choose(dual.childDropDown, "Standard");

        // What is saved is the chosen template's handle ord, not its name or its slot path.
        assertEquals(standard.getHandleOrd(), fe.saveValue());
    }

    @Test
    void anExtendedPredicateListsOnlyTheMatchingContracts()
    {
        BOwner acme = add(ts.service.getOwners(), "Acme", new BOwner());
        add(add(acme, "TenantA", new BTenant()), "Office", new BContract());
        add(add(acme, "TenantB", new BTenant()), "Shop", new BContract());
        BDualComponentOrdFE fe = new BDualComponentOrdFE();
        // The predicate is checked against each candidate parent, so of the two tenants only
        // TenantB stays as a parent.
        fe.setExtendedPredicate("parent.name = 'TenantB'");

        // No value is preselected (BOrd.NULL). The parent and child types are given as facets
        // directly, not taken from a slot.
        fe.loadValue(BOrd.NULL, BFacets.make("parentType", BString.make("niagaraTenantBilling:Tenant"),
                                             "childType", BString.make("niagaraTenantBilling:Contract")));
        // The child list below is expected to be filled from a chosen parent, so this call comes
        // before it is read.
        fe.selectIfNothingSelected();

        assertEquals(List.of("TenantB"), items(fe.parentDropDown.getList()));
        assertEquals(List.of("Shop"), items(fe.childDropDown.getList()));
    }

    @Test
    void meterListEditorRemovesAndAddsRowsAndSavesThePercentages() throws Exception
    {
        BUtility power = add(ts.service.getUtilities(), "Power", new BUtility());
        BFlatRateMeter m1 = add(power, "M1", new BFlatRateMeter());
        BFlatRateMeter m2 = add(power, "M2", new BFlatRateMeter());
        BFlatRateMeter m3 = add(power, "M3", new BFlatRateMeter());
        // The list starts as M1 at 40 and M2 at 60. M3 is left out so that it can be added through
        // the editor.
        BMeterList list = BMeterList.make(new BOrd[] { m1.getHandleOrd(), m2.getHandleOrd() },
                                          new BDouble[] { BDouble.make(40), BDouble.make(60) });
        // No facets are given, so the editor is chosen from the BMeterList value alone.
        BWbFieldEditor fe = BWbFieldEditor.makeFor(list, null);
        fe.loadValue(list, null);

        List<BButton> buttons = fe.findAll(BButton.class);
        // The add button, then one remove button per row; the second row (M2) goes.
        buttons.get(2).press();
        // The buttons list was collected before any press, so index 0 is still the add button. It
        // appends a new empty row after the remaining M1 row.
        buttons.get(0).press();
        // Row editors come in pairs of ord and percentage. After M2 is removed and one row is
        // added, indexes 0 and 1 belong to M1 and indexes 2 and 3 to the new row.
        List<BWbFieldEditor> rows = editors(fe.getContent());
        BDualComponentOrdFE added = (BDualComponentOrdFE) rows.get(2);
        choose(added.parentDropDown, "Power");
        choose(added.childDropDown, "M3");
        // The new row's percentage is set to 60, so the saved list reads M1 at 40 and M3 at 60.
        rows.get(3).loadValue(BDouble.make(60));

        // The saved ords and doubles are parallel arrays in row order, so index 0 is M1 with 40
        // and index 1 is M3 with 60.
        BMeterList saved = (BMeterList) fe.saveValue();
        assertArrayEquals(new BOrd[] { m1.getHandleOrd(), m3.getHandleOrd() }, saved.getOrds());
        assertEquals(40, saved.getDoubles()[0].getDouble());
        assertEquals(60, saved.getDoubles()[1].getDouble());
    }

    @Test
    void statusNumericEditorWritesTheTypedValueIntoTheSameStatusNumeric() throws Exception
    {
        BContract contract = new BContract();
        BStatusNumeric fee = contract.getManagementFee();
        BWbFieldEditor fe = BWbFieldEditor.makeFor(fee, contract.getSlotFacets(BContract.managementFee));
        fe.loadValue(fee, contract.getSlotFacets(BContract.managementFee));
        // The management fee editor's first text field holds the number. The text is typed as it
        // would come from the keyboard.
        fe.findAll(BTextField.class).get(0).setText("12.5");

        // assertSame shows that saveValue writes into the loaded BStatusNumeric and returns it, so
        // the contract's own fee object now holds 12.5.
        assertSame(fee, fe.saveValue());
        assertEquals(12.5, fee.getValue());
    }

    @Test
    void historyEditorListsHistoriesByDeviceAndSavesTheChosenId() throws Exception
    {
        for (String id : new String[] { "/meters/main", "/meters/spare", "/station/oat" })
        {
            // BHistoryId paths are /device/history. That gives two histories under the device
            // meters and one under station.
            ts.history(BHistoryId.make(id), BNumericTrendRecord.TYPE);
        }
        BFlatRateMeter meter = new BFlatRateMeter();
        // With the facets of the meter's historyId slot, makeFor has to return a
        // BHistorySelectionFE, or the cast fails.
        BHistorySelectionFE fe = (BHistorySelectionFE) BWbFieldEditor.makeFor(meter.getHistoryId(), meter.getSlotFacets(BMeter.historyId));
        fe.loadValue(meter.getHistoryId(), meter.getSlotFacets(BMeter.historyId));

        // Each device is listed once, so meters appears once although it has two histories.
        assertEquals(List.of("meters", "station"), items(fe.parentDropDown.getList()));
        choose(fe.parentDropDown, "meters");
        choose(fe.childDropDown, "spare");
        // The saved id is built from the two choices: meters and spare make /meters/spare.
        assertEquals(BHistoryId.make("/meters/spare"), fe.saveValue());
    }

    @Test
    void invoiceReferenceEditorRefusesAnEmptyReference()
    {
        BInvoiceGroup invoices = ts.service.getInvoices();
        BWbFieldEditor fe = BWbFieldEditor.makeFor(invoices.get(BInvoiceGroup.invoiceReference), invoices.getSlotFacets(BInvoiceGroup.invoiceReference));
        // Only a value is loaded here, with no facets. Its text is then cleared.
        fe.loadValue(BString.make("INV%n%"));
        fe.findAll(BTextField.class).get(0).setText("");

        // An empty text makes saveValue throw CannotSaveException with this message, instead of
        // returning an empty string.
        CannotSaveException e = assertThrows(CannotSaveException.class, fe::saveValue);
        assertEquals("The invoice reference cannot be empty", e.getMessage());
    }

    @Test
    void tenantProfileEditorSavesNullWhenInheritingElseTheChosenProfile() throws Exception
    {
        BAutoBillingProfile monthly = add(ts.service.getAutoBilling(), "Monthly", new BAutoBillingProfile());
        BTenant tenant = add(add(ts.service.getOwners(), "Acme", new BOwner()), "TenantA", new BTenant());
        // The tenant has its own profile, so the editor loads with Monthly and not in the
        // inheriting state.
        tenant.setAutoBillingProfile(monthly.getHandleOrd());
        BWbFieldEditor fe = BWbFieldEditor.makeFor(tenant.getAutoBillingProfile(), tenant.getSlotFacets(BTenant.autoBillingProfile));
        fe.loadValue(tenant.getAutoBillingProfile(), tenant.getSlotFacets(BTenant.autoBillingProfile));
        // The first check box of the editor is the inherit switch.
        BCheckBox inherit = fe.findAll(BCheckBox.class).get(0);

        // Pressing it turns inheriting on. The editor then saves BOrd.NULL instead of a profile
        // ord.
        inherit.press();
        assertEquals(BOrd.NULL, fe.saveValue());

        // Pressing again turns inheriting off. The nested dual editor then supplies the profile.
        // Only its child drop-down is set; the parent drop-down is not touched.
        inherit.press();
        BDualComponentOrdFE dual = fe.findAll(BDualComponentOrdFE.class).get(0);
        choose(dual.childDropDown, "Monthly");
        assertEquals(monthly.getHandleOrd(), fe.saveValue());
    }
}
