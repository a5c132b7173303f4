/*
 * Fills the sidebar with a nav tree rooted at the tenant billing service of the station that is
 * open. The tree is built on the first activeViewChanged call only, because it needs the shell
 * found from this widget and that shell's active ord; later calls do nothing.
 */
package com.belroro.niagaratenantbilling.ui.profile;

import com.belroro.niagaratenantbilling.util.TenantBillingToolkit;

import java.util.logging.Level;

import javax.baja.naming.BOrd;
import javax.baja.nav.BINavNode;
import javax.baja.nre.annotations.NiagaraType;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;
import javax.baja.ui.pane.BTreePane;
import javax.baja.workbench.BWbShell;
import javax.baja.workbench.nav.tree.BNavTree;
import javax.baja.workbench.nav.tree.DefaultNavTreeModel;
import javax.baja.workbench.sidebar.BWbSideBar;

/**
 * Sets up the nav tree for the tenant billing sidebar
 */
@NiagaraType
public final class BTenantBillingSideBar extends BWbSideBar {

    @Override
    public Type getType() {
        return TYPE;
    }

    public static final Type TYPE = Sys.loadType(BTenantBillingSideBar.class);

    public BTenantBillingSideBar() {
    }

    public void activeViewChanged() {
        // started is set before the work, so setup runs at most once even if it throws.
        if (!this.started) {
            try {
                this.started = true;
                BWbShell shell = BWbShell.getWbShell(this);

                // The service is resolved relative to the active ord, so the tree shows the
                // service of the station currently open.
                BOrd serviceOrd = BOrd.make(shell.getActiveOrd(), "service:niagaraTenantBilling:TenantBillingService");
                BINavNode node = (BINavNode) serviceOrd.get();

                DefaultNavTreeModel defaultNavTreeModel = new DefaultNavTreeModel(node);
                defaultNavTreeModel.setRootVisible(true);
                BNavTree tree = new BNavTree(defaultNavTreeModel);
                tree.setMultipleSelection(true);
                this.setContent(new BTreePane(tree));

                // The tree expands down to the service's first child; a service with no nav
                // children throws here and ends up in the catch.
                tree.expandToNavNode(node.getNavChildren()[0]);
                tree.getSelection().deselectAll();
                // Any selection is cleared so that only the root is selected.
                tree.getSelection().select(tree.getModel().getRoot(0));
            } catch (Exception e) {
                TenantBillingToolkit.log.log(Level.SEVERE, "Error setting up tenant billing navigation. Please ensure the TenantBillingService is installed: " + e.getMessage(), TenantBillingToolkit.log.isLoggable(Level.FINE) ? e : null);
            }
        }
    }

    private boolean started = false;
}
