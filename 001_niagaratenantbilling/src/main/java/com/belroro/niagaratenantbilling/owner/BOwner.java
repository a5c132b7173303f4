package com.belroro.niagaratenantbilling.owner;

import com.belroro.niagaratenantbilling.BUserDetails;
import com.belroro.niagaratenantbilling.invoice.BIInvoiceFilter;
import com.belroro.niagaratenantbilling.invoice.BInvoiceInfo;
import com.belroro.niagaratenantbilling.util.TenantBillingToolkit;

import java.util.logging.Level;

import javax.baja.agent.AgentList;
import javax.baja.naming.BOrd;
import javax.baja.nre.annotations.Facet;
import javax.baja.nre.annotations.Generated;
import javax.baja.nre.annotations.NiagaraProperty;
import javax.baja.nre.annotations.NiagaraType;
import javax.baja.sys.BBoolean;
import javax.baja.sys.BComponent;
import javax.baja.sys.BFacets;
import javax.baja.sys.BIcon;
import javax.baja.sys.BString;
import javax.baja.sys.Context;
import javax.baja.sys.Property;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

/**
 * BOwner - Property Owner, created under an BOwnerGroup or BInvoiceInfo component
 */
@NiagaraType
/*
This property allows the owner to use a default auto billing profile.
*/
@NiagaraProperty(
        name = "autoBillingProfile",
        type = "BOrd",
        defaultValue = "BOrd.make(\"service:niagaraTenantBilling:TenantBillingService|slot:autoBilling/defaultAutoBillingProfile\")",
        facets = { @Facet("BFacets.make(BFacets.make(BFacets.FIELD_EDITOR, BString.make(\"niagaraTenantBilling:DualComponentOrdFE\"), " +
                                                        "\"parentType\",         BString.make(\"niagaraTenantBilling:AutoBillingGroup\"), " +
                                                        "\"childType\",          BString.make(\"niagaraTenantBilling:AutoBillingProfile\")), " +
                                 "BFacets.UX_FIELD_EDITOR, BString.make(\"niagaraTenantBilling:DualComponentOrdEditor\"))"),
                              @Facet("BFacets.make(\"enablePopOut\", BBoolean.make(false))") }
)
public final class BOwner extends BUserDetails implements BIInvoiceFilter {
////////////////////////////////////////////////////////////////
// Property "autoBillingProfile"
////////////////////////////////////////////////////////////////

    /**
     * Slot for the {@code autoBillingProfile} property.
     *
     * @see #getAutoBillingProfile
     * @see #setAutoBillingProfile
     */
    @Generated
    public static final Property autoBillingProfile = newProperty(0, BOrd.make("service:niagaraTenantBilling:TenantBillingService|slot:autoBilling/defaultAutoBillingProfile"), BFacets.make(BFacets.make(BFacets.make("fieldEditor", BString.make("niagaraTenantBilling:DualComponentOrdFE"), "parentType", BString.make("niagaraTenantBilling:AutoBillingGroup"), "childType", BString.make("niagaraTenantBilling:AutoBillingProfile")), "uxFieldEditor", BString.make("niagaraTenantBilling:DualComponentOrdEditor")), BFacets.make("enablePopOut", BBoolean.make(false))));

    /**
     * Get the {@code autoBillingProfile} property.
     *
     * @see #autoBillingProfile
     */
    @Generated
    public BOrd getAutoBillingProfile() {
        return (BOrd) get(autoBillingProfile);
    }

    /**
     * Set the {@code autoBillingProfile} property.
     *
     * @see #autoBillingProfile
     */
    @Generated
    public void setAutoBillingProfile(BOrd v) {
        set(autoBillingProfile, v, null);
    }

    ////////////////////////////////////////////////////////////////
    // Type
    ////////////////////////////////////////////////////////////////

    @Override
    @Generated
    public Type getType() {
        return TYPE;
    }

    @Generated
    public static final Type TYPE = Sys.loadType(BOwner.class);

    /**
     * Return true if the parent is an {@code com.belroro.niagaratenantbilling.owner.BOwnerGroup} or
     * {@code com.belroro.niagaratenantbilling.invoice.BInvoiceInfo} component
     */
    @Override
    public boolean isParentLegal(BComponent parent) {
        return parent instanceof BOwnerGroup || parent instanceof BInvoiceInfo;
    }

    public BIcon getIcon() {
        return icon;
    }

    /**
     * Adds the manager and report views to the AgentList
     */
    @Override
    protected AgentList doAgents(AgentList list, Context cx) {
        list.toTop("niagaraTenantBilling:SharedMeterUxManager");
        list.toTop("niagaraTenantBilling:SharedMeterReport");
        list.toTop("niagaraTenantBilling:InvoiceHistoryUxManager");
        list.toTop("niagaraTenantBilling:InvoiceHistoryManager");
        list.toTop("niagaraTenantBilling:TenantUxManager");
        list.toTop("niagaraTenantBilling:TenantManager");
        return list;
    }

    /**
     * Gather any invoice filter queries of the children and concatenate them, split by the or delimiter
     * @return invoice filter queries joined by " or "
     */
    @Override
    public String getInvoiceFilter() {
        String filter = "";
        String invoiceFilter = "";
        try {
            BIInvoiceFilter[] filters = getChildren(BIInvoiceFilter.class);
            for (int i = 0; i < filters.length; ++i){
                invoiceFilter = filters[i].getInvoiceFilter();
                if (!invoiceFilter.isEmpty()) {
                    if (filter.isEmpty()) {
                        filter = invoiceFilter;
                    } else {
                        filter += " or " + invoiceFilter;
                    }
                }
            }
        } catch (Exception e) {
            TenantBillingToolkit.log.log(Level.SEVERE, "Error while getting invoice filer " + e.getMessage(),
                    (TenantBillingToolkit.log.isLoggable(Level.FINE) ? e : null));
        }
        return filter;
    }

    @Override
    public BString doGetInvoiceFilterInfo(Context context) {
        return BString.make(getInvoiceFilter());
    }

    private static final BIcon  icon = BIcon.make("module://niagaraTenantBilling/res/owner.png");
}
