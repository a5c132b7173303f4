/*
 * A Workbench web profile that narrows the UI to tenant billing. It has no menu bar, tool bar or
 * tools, and uses the tab-style locator bar and the nav tree sidebar. The tenant billing service
 * serves as start, home and nav root. hasView hides a fixed list of general editors and the
 * property sheet of InvoiceInfo objects; all other views stay available.
 */
package com.belroro.niagaratenantbilling.ui.profile;

import com.belroro.niagaratenantbilling.BTenantBillingService;
import com.belroro.niagaratenantbilling.util.TenantBillingToolkit;

import javax.baja.agent.AgentInfo;
import javax.baja.naming.BOrd;
import javax.baja.nre.annotations.NiagaraType;
import javax.baja.registry.TypeInfo;
import javax.baja.sys.BIcon;
import javax.baja.sys.BObject;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;
import javax.baja.ui.BMenuBar;
import javax.baja.ui.BToolBar;
import javax.baja.workbench.BWbLocatorBar;
import javax.baja.workbench.BWbShell;
import javax.baja.workbench.sidebar.BWbSideBar;
import javax.baja.workbench.web.BWbWebProfile;

@NiagaraType
public final class BTenantBillingWbWebProfile extends BWbWebProfile {

    public Type getType() {
        return TYPE;
    }

    public static final Type TYPE = Sys.loadType(BTenantBillingWbWebProfile.class);

    public BTenantBillingWbWebProfile() {
    }

    public BTenantBillingWbWebProfile(BWbShell shell) {
        super(shell);
        // Only this constructor sets the toolkit's profile-active flag; the no-argument
        // constructor leaves it untouched.
        TenantBillingToolkit.setTenantBillingWbProfileActive(true);
    }


    public BIcon getIcon() {
        return BTenantBillingService.icon;
    }

    @Override
    public BMenuBar makeMenuBar() {
        return null;
    }

    public BWbLocatorBar makeLocatorBar() {
        return new BTenantBillingLocatorBar(this.getShell());
    }

    @Override
    public BToolBar makeToolBar() {
        return null;
    }


    public boolean hasSideBar() {
        return true;
    }

    /**
     * Only the tenant billing sidebar type is offered; any other sidebar type is refused.
     */
    public boolean hasSideBar(TypeInfo ti) {
        return ti.is(BTenantBillingSideBar.TYPE);
    }

    @Override
    public BWbSideBar[] getDefaultSideBars() {
        return new BWbSideBar[]{new BTenantBillingSideBar()};
    }


    public boolean hasTools() {
        return false;
    }


    public boolean hasUserOptions(TypeInfo userClass) {

        return true;
    }

    public boolean hasView(BObject obj, AgentInfo view) {
        // The string form of the agent type, as module:TypeName, is matched against the fixed
        // names below.
        String agentId = view.getAgentType().toString();

        if (agentId.equals("workbench:PropertySheet")) {
            // The property sheet is kept for every object except those of type InvoiceInfo.
            return !obj.getType().toString().equals("niagaraTenantBilling:InvoiceInfo");
        }

        if (agentId.equals("webEditors:MultiSheet")) {
            return false;
        } else if (agentId.equals("workbench:SlotSheet")) {
            return false;
        } else if (agentId.equals("wiresheet:WireSheet")) {
            return false;
        } else if (agentId.equals("wbutil:CategorySheet")) {
            return false;
        } else if (agentId.equals("workbench:TextFileEditor")) {
            return false;
        } else if (agentId.equals("workbench:HexFileEditor")) {
            return false;
        } else if (agentId.equals("workbench:NavContainerView")) {
            return false;
        } else if (agentId.equals("wbutil:UserManager")) {
            return false;
        } else if (agentId.equals("wbutil:PermissionsBrowser")) {
            return false;
        } else if (agentId.equals("pxEditor:PxEditor")) {
            return false;
        } else if (agentId.equals("workbench:LinkSheet")) {
            return false;
        }

        // Any agent not named above stays available.
        return true;
    }

    public BOrd getStartOrd() {
        // Home and nav root reuse this ord, so all three always match.
        return BOrd.make("service:niagaraTenantBilling:TenantBillingService");
    }

    public BOrd getHomeOrd() {
        return this.getStartOrd();
    }

    public BOrd getNavRootOrd() {
        return this.getStartOrd();
    }


    public String getAppName() {
        return "tenantBillingWbWebProfile";
    }


}
