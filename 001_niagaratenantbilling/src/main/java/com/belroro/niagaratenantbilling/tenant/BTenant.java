package com.belroro.niagaratenantbilling.tenant;

import com.belroro.niagaratenantbilling.BTenantBillingService;
import com.belroro.niagaratenantbilling.BUserDetails;
import com.belroro.niagaratenantbilling.contract.BContract;
import com.belroro.niagaratenantbilling.invoice.BIInvoiceFilter;
import com.belroro.niagaratenantbilling.invoice.BInvoiceInfo;
import com.belroro.niagaratenantbilling.owner.BOwner;
import com.belroro.niagaratenantbilling.util.TenantBillingToolkit;

import javax.baja.agent.AgentList;
import javax.baja.history.BHistoryId;
import javax.baja.history.BHistoryService;
import javax.baja.history.BIHistory;
import javax.baja.history.db.BHistoryDatabase;
import javax.baja.history.db.HistoryDatabaseConnection;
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
import javax.baja.sys.Flags;
import javax.baja.sys.Property;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

/**
 * BTenant - The main billing entity, a tenant has BContracts
 * Keeps a history of invoices
 */
@NiagaraType
/*
This property allows the tenant to use a default auto billing profile.
*/
@NiagaraProperty(
        name = "autoBillingProfile",
        type = "BOrd",
        defaultValue = "BOrd.NULL",
        facets = {@Facet("BFacets.make(BFacets.FIELD_EDITOR, BString.make(\"niagaraTenantBilling:TenantAutoBillingProfileFE\"), BFacets.UX_FIELD_EDITOR, BString.make(\"niagaraTenantBilling:TenantAutoBillingProfileUxEditor\"))"),
                  @Facet("BFacets.make(\"enablePopOut\", BBoolean.make(false))")}
)
@NiagaraProperty(
        name = "accountNumber",
        type = "String",
        defaultValue = "BString.make(\"0\")",
        facets = {@Facet("BFacets.make(\"enablePopOut\", BBoolean.make(false))")}
)
@NiagaraProperty(
        name = "id",
        type = "String",
        defaultValue = "",
        flags = Flags.DEFAULT_ON_CLONE | Flags.READONLY,
        facets = @Facet("BFacets.make(\"enablePopOut\", BBoolean.make(false))")
)
public  final class BTenant extends BUserDetails implements BIInvoiceFilter {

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
    public static final Property autoBillingProfile = newProperty(0, BOrd.NULL, BFacets.make(BFacets.make("fieldEditor", BString.make("niagaraTenantBilling:TenantAutoBillingProfileFE"), "uxFieldEditor", BString.make("niagaraTenantBilling:TenantAutoBillingProfileUxEditor")), BFacets.make("enablePopOut", BBoolean.make(false))));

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
// Property "accountNumber"
////////////////////////////////////////////////////////////////

    /**
     * Slot for the {@code accountNumber} property.
     *
     * @see #getAccountNumber
     * @see #setAccountNumber
     */
    @Generated
    public static final Property accountNumber = newProperty(0, BString.make("0"), BFacets.make("enablePopOut", BBoolean.make(false)));

    /**
     * Get the {@code accountNumber} property.
     *
     * @see #accountNumber
     */
    @Generated
    public String getAccountNumber() {
        return getString(accountNumber);
    }

    /**
     * Set the {@code accountNumber} property.
     *
     * @see #accountNumber
     */
    @Generated
    public void setAccountNumber(String v) {
        setString(accountNumber, v, null);
    }

////////////////////////////////////////////////////////////////
// Property "id"
////////////////////////////////////////////////////////////////

    /**
     * Slot for the {@code id} property.
     *
     * @see #getId
     * @see #setId
     */
    @Generated
    public static final Property id = newProperty(Flags.DEFAULT_ON_CLONE | Flags.READONLY, "", BFacets.make("enablePopOut", BBoolean.make(false)));

    /**
     * Get the {@code id} property.
     *
     * @see #id
     */
    @Generated
    public String getId() {
        return getString(id);
    }

    /**
     * Set the {@code id} property.
     *
     * @see #id
     */
    @Generated
    public void setId(String v) {
        setString(id, v, null);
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
    public static final Type TYPE = Sys.loadType(BTenant.class);

    @Override
    public void doStarted() throws Exception {
        if (getId().isEmpty()) {
            BTenantBillingService tenantBillingService =
                    (BTenantBillingService) Sys.getService(BTenantBillingService.TYPE);
            setId(ID_PREFIX + tenantBillingService.getNewTenantId());
        }
    }

    /**
     * Return true if the parent is an {@code com.belroro.niagaratenantbilling.owner.BOwner} or
     * {@code com.belroro.niagaratenantbilling.invoice.BInvoiceInfo} component
     */
    public boolean isParentLegal(BComponent parent) {
        return parent instanceof BOwner || parent instanceof BInvoiceInfo;
    }

    public BIcon getIcon() {
        return icon;
    }

    /**
     * Adds the manager views to the AgentList
     */
    @Override
    protected AgentList doAgents(AgentList list, Context cx) {
        list.toTop("niagaraTenantBilling:InvoiceHistoryUxManager");
        list.toTop("niagaraTenantBilling:InvoiceHistoryManager");
        list.toTop("niagaraTenantBilling:ContractUxManager");
        list.toTop("niagaraTenantBilling:ContractManager");
        return list;
    }

    public void renamed(Property property, String oldName, Context context) {
        if (isRunning() && property.getType().is(BContract.TYPE)) {
            BTenantBillingService tenantBillingService =
                    (BTenantBillingService)Sys.getService(BTenantBillingService.TYPE);

            tenantBillingService.getWorker().post(new Runnable() {
                @Override public void run() {
                    BHistoryService historyService = (BHistoryService)Sys.getService(BHistoryService.TYPE);
                    BHistoryDatabase db = historyService.getDatabase();
                    try (HistoryDatabaseConnection conn = db.getDbConnection(context)) {
                        // ---- Invoice History ----
                        BIHistory invoiceHistory = conn.getHistory(BHistoryId.make(getId(), oldName));
                        if (invoiceHistory != null) {
                            conn.renameHistory(invoiceHistory.getId(), property.getName());
                        }

                        // ---- Meter History ----
                        BIHistory meterHistory = conn.getHistory(TenantBillingToolkit.getMeterHistoryId(getId(),oldName));
                        if (meterHistory != null) {
                            conn.renameHistory(meterHistory.getId(),
                                    TenantBillingToolkit.getMeterHistoryId(getId(), property.getName()).getHistoryName());
                        }
                    }
                }
            });
        }
    }

    @Override
    public String getInvoiceFilter() {
        return "parent.name = '" + TenantBillingToolkit.filterNameForBql(getName()) + "'";
    }

    @Override
    public BString doGetInvoiceFilterInfo(Context context) {
        return BString.make(getInvoiceFilter());
    }

    private static final BIcon  icon = BIcon.make("module://niagaraTenantBilling/res/tenant.png");
    private static final String ID_PREFIX = "T";
}
