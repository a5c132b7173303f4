/*
 * Tests the tenant billing Workbench web profile on a test shell, plus the HTML help view. Each
 * test builds owners and tenants under the service, installs BTenantBillingWbWebProfile on the
 * shell, and checks the shell's start value, nav tree, views and locator bar, or the component
 * popup menu built by BComponentMenuAgent. After each test, the toolkit's static profile flag is
 * reset and the station is closed.
 */
package com.belroro.niagaratenantbilling.ui.profile;

import static com.belroro.niagaratenantbilling.ui.TestStation.add;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.belroro.niagaratenantbilling.owner.BOwner;
import com.belroro.niagaratenantbilling.tenant.BTenant;
import com.belroro.niagaratenantbilling.ui.TestStation;
import com.belroro.niagaratenantbilling.ui.html.BWbHtmlHelpView;
import com.belroro.niagaratenantbilling.util.TenantBillingToolkit;

import com.tridium.workbench.nav.BComponentMenuAgent;
import com.tridium.workbench.web.browser.BWebBrowser;

import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

import javax.baja.agent.AgentInfo;
import javax.baja.ui.BActionMenuItem;
import javax.baja.ui.BDialog;
import javax.baja.ui.BMenu;
import javax.baja.ui.transfer.BTransferWidget;
import javax.baja.workbench.nav.tree.BNavTree;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

/**
 * The tenant billing web profile on a shell: start at the service, its bars, the views it allows,
 * the popup menu; and the help view.
 */
class ProfileTest
{
    private final TestStation ts = new TestStation();

    @AfterEach
    void stop()
    {
        // Clears the toolkit's static profile flag so it cannot leak into tests that expect the
        // default menu.
        TenantBillingToolkit.setTenantBillingWbProfileActive(false);
        ts.close();
    }

    @Test
    void helpViewOnATenantLoadsTheTenantPage()
    {
        BTenant tenant = add(add(ts.service.getOwners(), "Acme", new BOwner()), "TenantA", new BTenant());

        BWbHtmlHelpView help = ts.view(tenant, "WbHtmlHelpView");

        String page = ((BWebBrowser) help.getContent()).getPage();
        assertTrue(page.contains("<h1>Tenant</h1>"), page);
    }

    @Test
    void theProfileStartsAtTheServiceWithItsBarsAndAllowedViews()
    {
        BOwner acme = add(ts.service.getOwners(), "Acme", new BOwner());
        BTenant tenant = add(acme, "TenantA", new BTenant());

        ts.shell.setProfile(new BTenantBillingWbWebProfile(ts.shell));

        // Installing the profile makes the service the shell's active value, the root of the first
        // side bar's nav tree, and an expanded node.
        assertEquals(ts.service, ts.shell.getActiveValue());
        BNavTree tree = ts.shell.getSideBars()[0].findAll(BNavTree.class).get(0);
        assertEquals(ts.service, tree.getModel().getRoot(0));
        assertTrue(tree.getExpanded().contains(ts.service));

        // Navigates to the tenant first, so the view list and locator bar below describe the
        // tenant.
        ts.shell.hyperlink(tenant.getNavOrd());
        List<String> views = Arrays.stream(ts.shell.getViews(tenant).list()).map(AgentInfo::getAgentId).collect(Collectors.toList());
        assertTrue(views.contains("workbench:PropertySheet"), views.toString());
        // The profile keeps the property sheet but hides the slot sheet.
        assertFalse(views.contains("workbench:SlotSheet"), views.toString());
        // The locator bar shows one tab per allowed view.
        String tabs = ts.shell.getLocatorBar().toText();
        // The tab row is the first child of the locator bar, and its length must equal the number
        // of allowed views; the bar's text serves only as the failure message.
        assertEquals(views.size(), ts.shell.getLocatorBar().getChildWidgets()[0].getChildWidgets().length, tabs);
    }

    @Test
    void theMenuOfATenantHasNoNewOrLinkItemsAndDeleteAsksFirst() throws Exception
    {
        BTenant tenant = add(add(ts.service.getOwners(), "Acme", new BOwner()), "TenantA", new BTenant());
        BTransferWidget owner = new BTransferWidget();
        // The menu is built for a transfer widget whose target is the tenant, as a nav tree would
        // request it.
        owner.setTransferTargets(tenant);
        // Outside the profile the project drops its menu agent: the menu is the default one.
        assertNotNull(BComponentMenuAgent.makeMenu(owner, tenant, null).getProperty("new"));
        ts.shell.setProfile(new BTenantBillingWbWebProfile(ts.shell));

        BMenu menu = BComponentMenuAgent.makeMenu(owner, tenant, null);

        // Creating, linking, composite and find items are all removed under the profile, while the
        // views submenu stays.
        for (String gone : new String[] { "new", "linkMark", "linkTo", "linkFrom", "composite", "find" })
        {
            assertNull(menu.getProperty(gone), gone);
        }
        assertNotNull(menu.getProperty("views"));
        BActionMenuItem delete = (BActionMenuItem) menu.get("delete");
        // With no answer queued, the first press only shows the confirmation dialog and the tenant
        // stays in place; the second press deletes it once YES is queued.
        delete.press();
        assertEquals("Do you really want to delete this component?", BDialog.getLastMessage());
        assertEquals(tenant, ts.service.getOwners().get("Acme").asComponent().get("TenantA"));
        BDialog.queueAnswer(BDialog.YES);
        delete.press();
        assertNull(ts.service.getOwners().get("Acme").asComponent().get("TenantA"));
    }
}
