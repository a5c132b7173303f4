package com.belroro.niagaratenantbilling.owner;

import com.belroro.niagaratenantbilling.BTenantBillingComponent;
import com.belroro.niagaratenantbilling.BTenantBillingService;
import com.belroro.niagaratenantbilling.invoice.BIInvoiceFilter;

import javax.baja.agent.AgentList;
import javax.baja.nre.annotations.NiagaraType;
import javax.baja.sys.BComponent;
import javax.baja.sys.BIcon;
import javax.baja.sys.BString;
import javax.baja.sys.Context;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

/**
 * BOwnerGroup - Folder type component for BOwners
 */
@NiagaraType
public final class BOwnerGroup extends BTenantBillingComponent implements BIInvoiceFilter {
/*+ ------------ BEGIN BAJA AUTO GENERATED CODE ------------ +*/

////////////////////////////////////////////////////////////////
// Type
////////////////////////////////////////////////////////////////

  @Override
  public Type getType() { return TYPE; }
  public static final Type TYPE = Sys.loadType(BOwnerGroup.class);

/*+ ------------ END BAJA AUTO GENERATED CODE -------------- +*/

    /**
     * Return true if the parent is a
     * {@code com.belroro.niagaratenantbilling.BTenantBillingService}
     * @param parent parent component
     */
    @Override
    public boolean isParentLegal(BComponent parent) {
        // Only the service may hold owner groups, and BOwner in turn accepts a group as parent.
        return parent instanceof BTenantBillingService;
    }

    public BIcon getIcon() {
        return icon;
    }

    /**
     * Adds the manager views to the AgentList
     */
    @Override
    protected AgentList doAgents(AgentList list, Context cx) {
        // toTop moves each view to the head of the list, so the last call wins: OwnerManager
        // becomes the default view and InvoiceHistoryManager the second.
        list.toTop("niagaraTenantBilling:InvoiceHistoryManager");
        list.toTop("niagaraTenantBilling:OwnerManager");
        return list;
    }

    @Override
    public String getInvoiceFilter() {
        // A group adds no clause of its own; an empty filter is what BOwner skips when joining
        // child filters with " or ".
        return "";
    }

    @Override
    public BString doGetInvoiceFilterInfo(Context context) {
        return BString.make(getInvoiceFilter());
    }

    private static final BIcon  icon = BIcon.make("module://niagaraTenantBilling/res/ownerGroup.png");
}
