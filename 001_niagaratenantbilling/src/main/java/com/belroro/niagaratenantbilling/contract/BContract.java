package com.belroro.niagaratenantbilling.contract;

import com.belroro.niagaratenantbilling.BTenantBillingStatusEnabledComponent;
import com.belroro.niagaratenantbilling.history.BInvoiceHistoryRecord;
import com.belroro.niagaratenantbilling.invoice.BIInvoiceFilter;
import com.belroro.niagaratenantbilling.invoice.BInvoiceInfo;
import com.belroro.niagaratenantbilling.invoice.InvoiceHistoryData;
import com.belroro.niagaratenantbilling.meter.BMeter;
import com.belroro.niagaratenantbilling.meter.BMeterList;
import com.belroro.niagaratenantbilling.tenant.BTenant;
import com.belroro.niagaratenantbilling.util.TenantBillingToolkit;

import java.util.logging.Level;

import javax.baja.agent.AgentList;
import javax.baja.naming.BOrd;
import javax.baja.naming.OrdTarget;
import javax.baja.naming.UnresolvedException;
import javax.baja.nre.annotations.Facet;
import javax.baja.nre.annotations.Generated;
import javax.baja.nre.annotations.NiagaraProperties;
import javax.baja.nre.annotations.NiagaraProperty;
import javax.baja.nre.annotations.NiagaraTopic;
import javax.baja.nre.annotations.NiagaraType;
import javax.baja.security.PermissionException;
import javax.baja.status.BStatusNumeric;
import javax.baja.sys.BAbsTime;
import javax.baja.sys.BBoolean;
import javax.baja.sys.BComponent;
import javax.baja.sys.BDouble;
import javax.baja.sys.BFacets;
import javax.baja.sys.BIcon;
import javax.baja.sys.BInteger;
import javax.baja.sys.BString;
import javax.baja.sys.Context;
import javax.baja.sys.Flags;
import javax.baja.sys.Property;
import javax.baja.sys.Sys;
import javax.baja.sys.Topic;
import javax.baja.sys.Type;
import javax.baja.units.BUnit;
import javax.baja.util.Lexicon;

@NiagaraType

@NiagaraProperties ({
 @NiagaraProperty(
         name = "lastOkTime",
         type = "BAbsTime",
         defaultValue = "BAbsTime.NULL",
         flags = Flags.NO_AUDIT | Flags.TRANSIENT | Flags.READONLY,
         facets =
        {
        		@Facet("BFacets.make(\"enablePopOut\", BBoolean.make(false))")
        } // end NiagaraProperty facets
 ),
 @NiagaraProperty(
         name = "lastFailureTime",
         type = "BAbsTime",
         defaultValue = "BAbsTime.NULL",
         flags = Flags.NO_AUDIT | Flags.TRANSIENT | Flags.READONLY,
         facets =
        {
        		@Facet("BFacets.make(\"enablePopOut\", BBoolean.make(false))")
        } // end NiagaraProperty facets
 ),
 @NiagaraProperty(
         name = "lastFailureCause",
         type = "String",
         defaultValue = "",
         flags = Flags.NO_AUDIT | Flags.TRANSIENT | Flags.READONLY,
         facets =
        {
        		@Facet("BFacets.make(\"enablePopOut\", BBoolean.make(false))")
        } // end NiagaraProperty facets
 ),

                @NiagaraProperty(
                        name = "description",
                        type = "String",
                        defaultValue = "",
                        facets = @Facet("BFacets.make(\"enablePopOut\", BBoolean.make(false))")
                ),
                @NiagaraProperty(
                        name = "currency",
                        type = "String",
                        defaultValue = "$",
                        facets = @Facet("BFacets.make(\"enablePopOut\", BBoolean.make(false))")
                ),
                @NiagaraProperty(
                        name = "includeTax",
                        type = "boolean",
                        defaultValue = "true",
                        facets = {
                                @Facet("BFacets.makeBoolean(\"yes\", \"no\")"),
                                @Facet("BFacets.make(\"enablePopOut\", BBoolean.make(false))")
                        }
                ),
                @NiagaraProperty(
                        name = "taxRatePercentage",
                        type = "BStatusNumeric",
                        defaultValue = "new BStatusNumeric()",
                        facets = {
                                @Facet("TAX_RATE_FACETS"),
                                @Facet("BFacets.make(\"enablePopOut\", BBoolean.make(false))")
                        }
                ),
                @NiagaraProperty(
                        name = "applyTaxToFees",
                        type = "boolean",
                        defaultValue = "true",
                        facets = {
                                @Facet("BFacets.makeBoolean(\"yes\", \"no\")"),
                                @Facet("BFacets.make(\"enablePopOut\", BBoolean.make(false))")
                        }
                ),
                @NiagaraProperty(
                        name = "managementFee",
                        type = "BStatusNumeric",
                        defaultValue = "new BStatusNumeric()",
                        facets = {
                                @Facet("DEFAULT_FACETS"),
                                @Facet("BFacets.make(\"enablePopOut\", BBoolean.make(false))")
                        }
                ),
                @NiagaraProperty(
                        name = "facilitiesImprovementFee",
                        type = "BStatusNumeric",
                        defaultValue = "new BStatusNumeric()",
                        facets = {
                                @Facet("DEFAULT_FACETS"),
                                @Facet("BFacets.make(\"enablePopOut\", BBoolean.make(false))")
                        }
                ),
                @NiagaraProperty(
                        name = "surcharge",
                        type = "BStatusNumeric",
                        defaultValue = "new BStatusNumeric()",
                        facets = {
                                @Facet("DEFAULT_FACETS"),
                                @Facet("BFacets.make(\"enablePopOut\", BBoolean.make(false))")
                        }
                ),
                @NiagaraProperty(
                        name = "template",
                        type = "BOrd",
                        defaultValue = "BOrd.NULL",
                        facets = {
                                @Facet("BFacets.make(BFacets.make(BFacets.FIELD_EDITOR, "
                                        + "BString.make(\"niagaraTenantBilling:DualComponentOrdFE\"), \"parentType\",         "
                                        + "BString.make(\"niagaraTenantBilling:TemplateGroup\"), \"childType\",          "
                                        + "BString.make(\"niagaraTenantBilling:Template\")), "
                                        + "BFacets.UX_FIELD_EDITOR, BString.make(\"niagaraTenantBilling:DualComponentOrdEditor\"))"),
                                @Facet("BFacets.make(\"enablePopOut\", BBoolean.make(false))")
                        }
                ),
                @NiagaraProperty(
                        name = "meters",
                        type = "BMeterList",
                        defaultValue = "BMeterList.DEFAULT",
                        facets = {
                                @Facet("BFacets.make(BFacets.UX_FIELD_EDITOR, BString.make(\"niagaraTenantBilling:MeterListUxFE\"), \"parentType\"," +
                                        "BString.make(\"niagaraTenantBilling:Utility\"), \"childType\"," +
                                        "BString.make(\"niagaraTenantBilling:Meter\"))"),
                                @Facet("BFacets.make(\"enablePopOut\", BBoolean.make(false))")}
                )}
)

@NiagaraTopic(name = "invoiceGenerated", eventType = "BString")

/**
 * BContract represents a tenant agreement covering terms under which a set of
 * meters will be calculated for the generation of an invoice.
 */
public final class BContract
        extends BTenantBillingStatusEnabledComponent
        implements BIInvoiceFilter
{

    /**
     * Default facets for num points
     */
    private static final BFacets DEFAULT_FACETS = BFacets.make(
            "min", BDouble.make(0),
            "precision", BInteger.make(4),
            "fieldEditor", BString.make("niagaraTenantBilling:StatusNumericFE")
    );

    /**
     * tax percentage facets
     */
    private static final BFacets TAX_RATE_FACETS = BFacets.make(
            DEFAULT_FACETS,
            BFacets.makeNumeric(
                    BUnit.getUnit("percent"),
                    BInteger.make(2),
                    BDouble.make(0),
                    BDouble.POSITIVE_INFINITY
            )
    );

// /////////////////////////////////////////////////////////////////////////
// Properties
// /////////////////////////////////////////////////////////////////////////  

    /**
     * Slot for the {@code lastOkTime} property.
     *
     * @see #getLastOkTime
     * @see #setLastOkTime
     */
    @Generated
    public static final Property lastOkTime = newProperty(Flags.NO_AUDIT | Flags.TRANSIENT | Flags.READONLY, BAbsTime.NULL, BFacets.make("enablePopOut", BBoolean.make(false)));

    /**
     * Get the {@code lastOkTime} property.
     *
     * @see #lastOkTime
     */
    @Generated
    public BAbsTime getLastOkTime() {
        return (BAbsTime) get(lastOkTime);
    }

    /**
     * Set the {@code lastOkTime} property.
     *
     * @see #lastOkTime
     */
    @Generated
    public void setLastOkTime(BAbsTime v) {
        set(lastOkTime, v, null);
    }

    /**
     * Slot for the {@code lastFailureTime} property.
     *
     * @see #getLastFailureTime
     * @see #setLastFailureTime
     */
    @Generated
    public static final Property lastFailureTime = newProperty(Flags.NO_AUDIT | Flags.TRANSIENT | Flags.READONLY, BAbsTime.NULL, BFacets.make("enablePopOut", BBoolean.make(false)));

    /**
     * Get the {@code lastFailureTime} property.
     *
     * @see #lastFailureTime
     */
    @Generated
    public BAbsTime getLastFailureTime() {
        return (BAbsTime) get(lastFailureTime);
    }

    /**
     * Set the {@code lastFailureTime} property.
     *
     * @see #lastFailureTime
     */
    @Generated
    public void setLastFailureTime(BAbsTime v) {
        set(lastFailureTime, v, null);
    }

    /**
     * Slot for the {@code lastFailureCause} property.
     *
     * @see #getLastFailureCause
     * @see #setLastFailureCause
     */
    @Generated
    public static final Property lastFailureCause = newProperty(Flags.NO_AUDIT | Flags.TRANSIENT | Flags.READONLY, "", BFacets.make("enablePopOut", BBoolean.make(false)));

    /**
     * Get the {@code lastFailureCause} property.
     *
     * @see #lastFailureCause
     */
    @Generated
    public String getLastFailureCause() {
        return getString(lastFailureCause);
    }

    /**
     * Set the {@code lastFailureCause} property.
     *
     * @see #lastFailureCause
     */
    @Generated
    public void setLastFailureCause(String v) {
        setString(lastFailureCause, v, null);
    }

    /**
     * Slot for the {@code description} property.
     *
     * @see #getDescription
     * @see #setDescription
     */
    @Generated
    public static final Property description = newProperty(0, "", BFacets.make("enablePopOut", BBoolean.make(false)));

    /**
     * Get the {@code description} property.
     *
     * @see #description
     */
    @Generated
    public String getDescription() {
        return getString(description);
    }

    /**
     * Set the {@code description} property.
     *
     * @see #description
     */
    @Generated
    public void setDescription(String v) {
        setString(description, v, null);
    }

    /**
     * Slot for the {@code currency} property.
     *
     * @see #getCurrency
     * @see #setCurrency
     */
    @Generated
    public static final Property currency = newProperty(0, "$", BFacets.make("enablePopOut", BBoolean.make(false)));

    /**
     * Get the {@code currency} property.
     *
     * @see #currency
     */
    @Generated
    public String getCurrency() {
        return getString(currency);
    }

    /**
     * Set the {@code currency} property.
     *
     * @see #currency
     */
    @Generated
    public void setCurrency(String v) {
        setString(currency, v, null);
    }

    /**
     * Slot for the {@code includeTax} property.
     *
     * @see #getIncludeTax
     * @see #setIncludeTax
     */
    @Generated
    public static final Property includeTax = newProperty(0, true, BFacets.make(BFacets.makeBoolean("yes", "no"), BFacets.make("enablePopOut", BBoolean.make(false))));

    /**
     * Get the {@code includeTax} property.
     *
     * @see #includeTax
     */
    @Generated
    public boolean getIncludeTax() {
        return getBoolean(includeTax);
    }

    /**
     * Set the {@code includeTax} property.
     *
     * @see #includeTax
     */
    @Generated
    public void setIncludeTax(boolean v) {
        setBoolean(includeTax, v, null);
    }

    /**
     * Slot for the {@code taxRatePercentage} property.
     *
     * @see #getTaxRatePercentage
     * @see #setTaxRatePercentage
     */
    @Generated
    public static final Property taxRatePercentage = newProperty(0, new BStatusNumeric(), BFacets.make(TAX_RATE_FACETS, BFacets.make("enablePopOut", BBoolean.make(false))));

    /**
     * Get the {@code taxRatePercentage} property.
     *
     * @see #taxRatePercentage
     */
    @Generated
    public BStatusNumeric getTaxRatePercentage() {
        return (BStatusNumeric) get(taxRatePercentage);
    }

    /**
     * Set the {@code taxRatePercentage} property.
     *
     * @see #taxRatePercentage
     */
    @Generated
    public void setTaxRatePercentage(BStatusNumeric v) {
        set(taxRatePercentage, v, null);
    }

    /**
     * Slot for the {@code applyTaxToFees} property.
     *
     * @see #getApplyTaxToFees
     * @see #setApplyTaxToFees
     */
    @Generated
    public static final Property applyTaxToFees = newProperty(0, true, BFacets.make(BFacets.makeBoolean("yes", "no"), BFacets.make("enablePopOut", BBoolean.make(false))));

    /**
     * Get the {@code applyTaxToFees} property.
     *
     * @see #applyTaxToFees
     */
    @Generated
    public boolean getApplyTaxToFees() {
        return getBoolean(applyTaxToFees);
    }

    /**
     * Set the {@code applyTaxToFees} property.
     *
     * @see #applyTaxToFees
     */
    @Generated
    public void setApplyTaxToFees(boolean v) {
        setBoolean(applyTaxToFees, v, null);
    }

    /**
     * Slot for the {@code managementFee} property.
     *
     * @see #getManagementFee
     * @see #setManagementFee
     */
    @Generated
    public static final Property managementFee = newProperty(0, new BStatusNumeric(), BFacets.make(DEFAULT_FACETS, BFacets.make("enablePopOut", BBoolean.make(false))));

    /**
     * Get the {@code managementFee} property.
     *
     * @see #managementFee
     */
    @Generated
    public BStatusNumeric getManagementFee() {
        return (BStatusNumeric) get(managementFee);
    }

    /**
     * Set the {@code managementFee} property.
     *
     * @see #managementFee
     */
    @Generated
    public void setManagementFee(BStatusNumeric v) {
        set(managementFee, v, null);
    }

    /**
     * Slot for the {@code facilitiesImprovementFee} property.
     *
     * @see #getFacilitiesImprovementFee
     * @see #setFacilitiesImprovementFee
     */
    @Generated
    public static final Property facilitiesImprovementFee = newProperty(0, new BStatusNumeric(), BFacets.make(DEFAULT_FACETS, BFacets.make("enablePopOut", BBoolean.make(false))));

    /**
     * Get the {@code facilitiesImprovementFee} property.
     *
     * @see #facilitiesImprovementFee
     */
    @Generated
    public BStatusNumeric getFacilitiesImprovementFee() {
        return (BStatusNumeric) get(facilitiesImprovementFee);
    }

    /**
     * Set the {@code facilitiesImprovementFee} property.
     *
     * @see #facilitiesImprovementFee
     */
    @Generated
    public void setFacilitiesImprovementFee(BStatusNumeric v) {
        set(facilitiesImprovementFee, v, null);
    }

    /**
     * Slot for the {@code surcharge} property.
     *
     * @see #getSurcharge
     * @see #setSurcharge
     */
    @Generated
    public static final Property surcharge = newProperty(0, new BStatusNumeric(), BFacets.make(DEFAULT_FACETS, BFacets.make("enablePopOut", BBoolean.make(false))));

    /**
     * Get the {@code surcharge} property.
     *
     * @see #surcharge
     */
    @Generated
    public BStatusNumeric getSurcharge() {
        return (BStatusNumeric) get(surcharge);
    }

    /**
     * Set the {@code surcharge} property.
     *
     * @see #surcharge
     */
    @Generated
    public void setSurcharge(BStatusNumeric v) {
        set(surcharge, v, null);
    }

    /**
    * Slot for the {@code template} property.
    *
    * @see #getTemplate
    * @see #setTemplate
    */
    @Generated
    public static final Property template = newProperty(0, BOrd.NULL,
            BFacets.make(
                    BFacets.make(
                            BFacets.make("fieldEditor",
                                    BString.make("niagaraTenantBilling:DualComponentOrdFE"),
                                    "parentType", BString.make("niagaraTenantBilling:TemplateGroup"),
                                    "childType", BString.make("niagaraTenantBilling:Template")),
                            "uxFieldEditor", BString.make("niagaraTenantBilling:DualComponentOrdEditor")),
                    BFacets.make("enablePopOut", BBoolean.make(false))));

    /**
     * Get the {@code template} property.
     *
     * @see #template
     */
    @Generated
    public BOrd getTemplate() {
        return (BOrd) get(template);
    }

    /**
     * Set the {@code template} property.
     *
     * @see #template
     */
    @Generated
    public void setTemplate(BOrd v) {
        set(template, v, null);
    }

    /**
     * Slot for the {@code meters} property.
     *
     * @see #getMeters
     * @see #setMeters
     */
    @Generated
    public static final Property meters = newProperty(0, BMeterList.DEFAULT,
            BFacets.make(
                    BFacets.make(
                            "uxFieldEditor",
                            BString.make("niagaraTenantBilling:MeterListUxFE"),
                            "parentType", BString.make("niagaraTenantBilling:Utility"),
                            "childType", BString.make("niagaraTenantBilling:Meter")),
                    BFacets.make("enablePopOut", BBoolean.make(false))));

    /**
     * Get the {@code meters} property.
     *
     * @see #meters
     */
    @Generated
    public BMeterList getMeters() {
        return (BMeterList) get(meters);
    }

    /**
     * Set the {@code meters} property.
     *
     * @see #meters
     */
    @Generated
    public void setMeters(BMeterList v) {
        set(meters, v, null);
    }
    


// /////////////////////////////////////////////////////////////////////////  
// Topics
// ///////////////////////////////////////////////////////////////////////// 

    /**
     * Slot for the {@code invoiceGenerated} topic.  
     *
     * @see #fireInvoiceGenerated
     */
    @Generated
    public static final Topic invoiceGenerated = newTopic(0, null);

    /**
     * Fire an event for the {@code invoiceGenerated} topic.
     *
     * @see #invoiceGenerated
     */
    @Generated
    public void fireInvoiceGenerated(BString event) {
        fire(invoiceGenerated, event, null);
    }

// ///////////////////////////////////////////////////////////////////////// 
// Type
// /////////////////////////////////////////////////////////////////////////

    @Override
    @Generated
    public Type getType() {
        return TYPE;
    }

    @Generated
    public static final Type TYPE = Sys.loadType(BContract.class);

// ///////////////////////////////////////////////////////////////////////////
// Component
// ///////////////////////////////////////////////////////////////////////////

    /**
     * isParentLegal
     */
    public boolean isParentLegal(BComponent parent) {
        return ((parent instanceof BTenant)
                || (parent instanceof BInvoiceInfo));
    }

    /**
     * icon
     */
    public BIcon getIcon() {
        return icon;
    }
    public static final BIcon icon = BIcon.make("module://niagaraTenantBilling/res/contract.png");

    /**
     * Put the InvoiceHistoryManager and the property sheet at the top of the agent list
     */
    @Override
    protected AgentList doAgents(AgentList list, Context cx) {
        list.toTop("niagaraTenantBilling:InvoiceHistoryManager");
        list.toTop("workbench:PropertySheet");
        return list;
    }

// / InvoiceHistoryData /////////////////////////////////////////////////////////

    /**
     * addInvoiceData
     *
     * @param data InvoiceHistoryData holding the invoice record to fill in
     * @param lex  Lexicon used for error messages
     * @param cx   Context used to resolve the meters
     * @throws Exception when the contract has no meters, a meter is unresolved or disabled, or a
     *                   meter's calculation fails
     */
    public void addInvoiceData(
            InvoiceHistoryData data,
            Lexicon lex,
            Context cx)
            throws Exception {
        try {
            // Get the invoice record
            BInvoiceHistoryRecord invoice = data.getInvoiceRecord();

            invoice.setContractOrd(getHandleOrd());
            invoice.setCurrency(getCurrency());
            invoice.setIncludeTax(getIncludeTax());

            invoice.setTaxRatePercentage(getTaxRatePercentage().getValue());
            invoice.setManagementFee(getManagementFee().getValue());
            invoice.setFacilitiesImprovementFee(getFacilitiesImprovementFee().getValue());
            invoice.setSurcharge(getSurcharge().getValue());

            BFacets taxFacets = BFacets.make("applyTaxToFees", getApplyTaxToFees());
            invoice.setData(BFacets.make(invoice.getData(), taxFacets));

            // Extract the start and end time from the invoice.  This makes
            // for a consistent source of information if we want to add
            // additional meters from different sources or differently formated readings.
            BAbsTime startDateTime = invoice.getStartDate();
            BAbsTime endDateTime = invoice.getEndDate().nextDay();

            // Build lists of meters and their percentile rate for this billing agreement.
            BOrd[] meterOrds = getMeters().getOrdList().toArray();
            BDouble[] percentages = getMeters().getDoubles();

            if (meterOrds.length == 0) {
                throw new Exception(lex.getText("invoicejob.noMetersFound")
                        + ": " + this.toPathString());
            }

            BMeter meter = null;

            // For each meter in the list of meters for this contract
            for (int i = 0; i < meterOrds.length; i++) {
                if (!meterOrds[i].isNull()) {
                    try {
                        // Resolve the next meter and check security
                        OrdTarget ot = meterOrds[i].resolve(this, cx);
                        if (!ot.canRead()) throw new PermissionException();
                        meter = (BMeter) ot.get();
                    } catch (UnresolvedException ex) {
                        throw new Exception(lex.getText("invoicejob.unresolvedMeter")
                                + ": " + meterOrds[i]);
                    }

                    // if the meter is disabled, throw an exception, else add the meter
                    if (meter.getStatus().isDisabled())
                        throw new Exception(lex.getText("invoicejob.meterDisabled")
                                + ": " + meter.toPathString());

                    if (TenantBillingToolkit.log.isLoggable(Level.FINE))
                        TenantBillingToolkit.log.fine("Processing " + this.getName() + " - " + meter.getName());

                    // And have the meter calculate its portion of the charges into the invoice data
                    meter.calcInvoiceData(data, startDateTime, endDateTime,
                            percentages[i].getDouble(), lex, cx);
                }  // end if !meterOrds[i].isNull()
            } // end for (int i = 0; i < meterOrds.length; i++)
        } catch (Exception e) {
            TenantBillingToolkit.log.log(Level.SEVERE, "There is some error while adding invoice data: " + e.getMessage(), TenantBillingToolkit.log.isLoggable(Level.FINE) ? e : null);
            // Rethrown so that the job step fails this contract instead of invoicing it.
            throw e;
        }
    } // end addInvoiceData


// ///////////////////////////////////////////////////////////////////////////  
// BIInvoiceFilter
// ///////////////////////////////////////////////////////////////////////////

    /**
     * getInvoiceFilter
     */
    @Override
    public String getInvoiceFilter() {
        StringBuffer buff = new StringBuffer();

        buff.append("(name = '");
        buff.append(TenantBillingToolkit.filterNameForBql(getName()));
        buff.append("' and parent.name = '");
        buff.append(TenantBillingToolkit.filterNameForBql(((BTenant) getParent()).getName()));
        buff.append("')");
        return buff.toString();
    } // end getInvoiceFilter

    /**
     * doGetInvoiceFilterInfo
     */
    @Override
    public BString doGetInvoiceFilterInfo(Context context) {
        return BString.make(getInvoiceFilter());
    } // end doGetInvoiceFilterInfo

}
