package com.belroro.niagaratenantbilling.invoice;

import com.belroro.niagaratenantbilling.BTenantBillingService;
import com.belroro.niagaratenantbilling.contract.BContract;
import com.belroro.niagaratenantbilling.history.BInvoiceHistoryRecord;
import com.belroro.niagaratenantbilling.history.BMeterHistoryRecord;
import com.belroro.niagaratenantbilling.meter.BMeterGroup;
import com.belroro.niagaratenantbilling.owner.BOwner;
import com.belroro.niagaratenantbilling.tenant.BTenant;
import com.belroro.niagaratenantbilling.util.TenantBillingToolkit;

import java.util.logging.Level;

import javax.baja.agent.BPxView;
import javax.baja.job.BJobService;
import javax.baja.nre.annotations.Facet;
import javax.baja.nre.annotations.Generated;
import javax.baja.nre.annotations.NiagaraAction;
import javax.baja.nre.annotations.NiagaraProperties;
import javax.baja.nre.annotations.NiagaraProperty;
import javax.baja.nre.annotations.NiagaraType;
import javax.baja.security.PermissionException;
import javax.baja.sys.Action;
import javax.baja.sys.BBoolean;
import javax.baja.sys.BComponent;
import javax.baja.sys.BFacets;
import javax.baja.sys.BIcon;
import javax.baja.sys.BRelTime;
import javax.baja.sys.Clock;
import javax.baja.sys.Context;
import javax.baja.sys.Flags;
import javax.baja.sys.Property;
import javax.baja.sys.Slot;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

@NiagaraType
@NiagaraProperties({
    @NiagaraProperty(
        name = "invoiceView",
        type = "BPxView",
        defaultValue = "new BPxView()",
        flags = Flags.OPERATOR | Flags.HIDDEN | Flags.TRANSIENT
    ),
    @NiagaraProperty(
        name = "record",
        type = "BInvoiceHistoryRecord",
        defaultValue = "new BInvoiceHistoryRecord()",
        flags = Flags.OPERATOR | Flags.HIDDEN | Flags.TRANSIENT,
        facets = { @Facet("BFacets.make(BFacets.SECURITY, BBoolean.TRUE)")}
    ),
    @NiagaraProperty(
        name = "contract",
        type = "BContract",
        defaultValue = "new BContract()",
        flags = Flags.OPERATOR | Flags.HIDDEN | Flags.TRANSIENT
    ),
    @NiagaraProperty(
        name = "tenant",
        type = "BTenant",
        defaultValue = "new BTenant()",
        flags = Flags.OPERATOR | Flags.HIDDEN | Flags.TRANSIENT
    ),
    @NiagaraProperty(
        name = "owner",
        type = "BOwner",
        defaultValue = "new BOwner()",
        flags = Flags.OPERATOR | Flags.HIDDEN | Flags.TRANSIENT
    ),
    @NiagaraProperty(
        name = "meters",
        type = "BMeterGroup",
        defaultValue = "new BMeterGroup()",
        flags = Flags.OPERATOR | Flags.HIDDEN | Flags.TRANSIENT,
        facets = { @Facet("BFacets.make(BFacets.SECURITY, BBoolean.TRUE)")}
    ),

     @NiagaraProperty(
        name = "showUsageSeparator",
        type = "boolean",
        defaultValue = "true",
         flags = Flags.OPERATOR | Flags.HIDDEN | Flags.TRANSIENT
    ),
    @NiagaraProperty(
        name = "showChargeSeparator",
        type = "boolean",
        defaultValue = "true",
         flags = Flags.OPERATOR | Flags.HIDDEN | Flags.TRANSIENT
    ),
    @NiagaraProperty(
        name = "total",
        type = "double",
        defaultValue = "0.00",
         flags = Flags.OPERATOR | Flags.HIDDEN | Flags.TRANSIENT,
        facets = { @Facet("BFacets.make(BFacets.SECURITY, BBoolean.TRUE)")}
    ),
    @NiagaraProperty(
        name = "totalElectricInHoursUsed",
        type = "double",
        defaultValue = "0.00",
        flags = Flags.OPERATOR | Flags.HIDDEN | Flags.TRANSIENT,
        facets = { @Facet("BFacets.make(BFacets.SECURITY, BBoolean.TRUE)")}
    ),
     @NiagaraProperty(
        name = "totalElectricOutHoursUsed",
        type = "double",
        defaultValue = "0.00",
        flags = Flags.OPERATOR | Flags.HIDDEN | Flags.TRANSIENT,
        facets = { @Facet("BFacets.make(BFacets.SECURITY, BBoolean.TRUE)")}
    ),
    @NiagaraProperty(
        name = "totalElectricHoursUsed",
        type = "double",
        defaultValue = "0.00",
        flags = Flags.OPERATOR | Flags.HIDDEN | Flags.TRANSIENT,
        facets = { @Facet("BFacets.make(BFacets.SECURITY, BBoolean.TRUE)")}
    ),
    @NiagaraProperty(
        name = "totalElectricInHoursCharge",
        type = "double",
        defaultValue = "0.00",
        flags = Flags.OPERATOR | Flags.HIDDEN | Flags.TRANSIENT,
        facets = { @Facet("BFacets.make(BFacets.SECURITY, BBoolean.TRUE)")}
    ),
   @NiagaraProperty(
        name = "totalElectricOutHoursCharge",
        type = "double",
        defaultValue = "0.00",
        flags = Flags.OPERATOR | Flags.HIDDEN | Flags.TRANSIENT,
        facets = { @Facet("BFacets.make(BFacets.SECURITY, BBoolean.TRUE)")}
    ),
    @NiagaraProperty(
        name = "totalElectricCharge",
        type = "double",
        defaultValue = "0.00",
        flags = Flags.OPERATOR | Flags.HIDDEN | Flags.TRANSIENT,
        facets = { @Facet("BFacets.make(BFacets.SECURITY, BBoolean.TRUE)")}
    ),
    @NiagaraProperty(
        name = "totalGasInHoursUsed",
        type = "double",
        defaultValue = "0.00",
        flags = Flags.OPERATOR | Flags.HIDDEN | Flags.TRANSIENT,
        facets = { @Facet("BFacets.make(BFacets.SECURITY, BBoolean.TRUE)")}
    ),
    @NiagaraProperty(
        name = "totalGasOutHoursUsed",
        type = "double",
        defaultValue = "0.00",
        flags = Flags.OPERATOR | Flags.HIDDEN | Flags.TRANSIENT,
        facets = { @Facet("BFacets.make(BFacets.SECURITY, BBoolean.TRUE)")}
    ),
    @NiagaraProperty(
        name = "totalGasHoursUsed",
        type = "double",
        defaultValue = "0.00",
        flags = Flags.OPERATOR | Flags.HIDDEN | Flags.TRANSIENT,
        facets = { @Facet("BFacets.make(BFacets.SECURITY, BBoolean.TRUE)")}
    ),
    @NiagaraProperty(
        name = "totalGasInHoursCharge",
        type = "double",
        defaultValue = "0.00",
        flags = Flags.OPERATOR | Flags.HIDDEN | Flags.TRANSIENT,
        facets = { @Facet("BFacets.make(BFacets.SECURITY, BBoolean.TRUE)")}
    ),
    @NiagaraProperty(
        name = "totalGasOutHoursCharge",
        type = "double",
        defaultValue = "0.00",
        flags = Flags.OPERATOR | Flags.HIDDEN | Flags.TRANSIENT,
        facets = { @Facet("BFacets.make(BFacets.SECURITY, BBoolean.TRUE)")}
    ),
    @NiagaraProperty(
        name = "totalGasCharge",
        type = "double",
        defaultValue = "0.00",
        flags = Flags.OPERATOR | Flags.HIDDEN | Flags.TRANSIENT,
        facets = { @Facet("BFacets.make(BFacets.SECURITY, BBoolean.TRUE)")}
    ),
    @NiagaraProperty(
        name = "totalOutsideAirTempInHoursUsed",
        type = "double",
        defaultValue = "0.00",
        flags = Flags.OPERATOR | Flags.HIDDEN | Flags.TRANSIENT,
        facets = { @Facet("BFacets.make(BFacets.SECURITY, BBoolean.TRUE)")}
    ),
    @NiagaraProperty(
        name = "totalOutsideAirTempOutHoursUsed",
        type = "double",
        defaultValue = "0.00",
        flags = Flags.OPERATOR | Flags.HIDDEN | Flags.TRANSIENT,
        facets = { @Facet("BFacets.make(BFacets.SECURITY, BBoolean.TRUE)")}
    ),
    @NiagaraProperty(
        name = "totalOutsideAirTempHoursUsed",
        type = "double",
        defaultValue = "0.00",
        flags = Flags.OPERATOR | Flags.HIDDEN | Flags.TRANSIENT,
        facets = { @Facet("BFacets.make(BFacets.SECURITY, BBoolean.TRUE)")}
    ),
    @NiagaraProperty(
        name = "totalOutsideAirTempInHoursCharge",
        type = "double",
        defaultValue = "0.00",
        flags = Flags.OPERATOR | Flags.HIDDEN | Flags.TRANSIENT,
        facets = { @Facet("BFacets.make(BFacets.SECURITY, BBoolean.TRUE)")}
    ),
    @NiagaraProperty(
        name = "totalOutsideAirTempOutHoursCharge",
        type = "double",
        defaultValue = "0.00",
        flags = Flags.OPERATOR | Flags.HIDDEN | Flags.TRANSIENT,
        facets = { @Facet("BFacets.make(BFacets.SECURITY, BBoolean.TRUE)")}
    ),
    @NiagaraProperty(
        name = "totalOutsideAirTempCharge",
        type = "double",
        defaultValue = "0.00",
        flags = Flags.OPERATOR | Flags.HIDDEN | Flags.TRANSIENT,
        facets = { @Facet("BFacets.make(BFacets.SECURITY, BBoolean.TRUE)")}
    ),
    @NiagaraProperty(
        name = "totalSewerInHoursUsed",
        type = "double",
        defaultValue = "0.00",
        flags = Flags.OPERATOR | Flags.HIDDEN | Flags.TRANSIENT,
        facets = { @Facet("BFacets.make(BFacets.SECURITY, BBoolean.TRUE)")}
    ),
    @NiagaraProperty(
        name = "totalSewerOutHoursUsed",
        type = "double",
        defaultValue = "0.00",
        flags = Flags.OPERATOR | Flags.HIDDEN | Flags.TRANSIENT,
        facets = { @Facet("BFacets.make(BFacets.SECURITY, BBoolean.TRUE)")}
    ),
    @NiagaraProperty(
        name = "totalSewerHoursUsed",
        type = "double",
        defaultValue = "0.00",
        flags = Flags.OPERATOR | Flags.HIDDEN | Flags.TRANSIENT,
        facets = { @Facet("BFacets.make(BFacets.SECURITY, BBoolean.TRUE)")}
    ),
    @NiagaraProperty(
        name = "totalSewerInHoursCharge",
        type = "double",
        defaultValue = "0.00",
        flags = Flags.OPERATOR | Flags.HIDDEN | Flags.TRANSIENT,
        facets = { @Facet("BFacets.make(BFacets.SECURITY, BBoolean.TRUE)")}
    ),
    @NiagaraProperty(
        name = "totalSewerOutHoursCharge",
        type = "double",
        defaultValue = "0.00",
        flags = Flags.OPERATOR | Flags.HIDDEN | Flags.TRANSIENT,
        facets = { @Facet("BFacets.make(BFacets.SECURITY, BBoolean.TRUE)")}
    ),
    @NiagaraProperty(
        name = "totalSewerCharge",
        type = "double",
        defaultValue = "0.00",
        flags = Flags.OPERATOR | Flags.HIDDEN | Flags.TRANSIENT,
        facets = { @Facet("BFacets.make(BFacets.SECURITY, BBoolean.TRUE)")}
    ),
    @NiagaraProperty(
        name = "totalWaterInHoursUsed",
        type = "double",
        defaultValue = "0.00",
        flags = Flags.OPERATOR | Flags.HIDDEN | Flags.TRANSIENT,
        facets = { @Facet("BFacets.make(BFacets.SECURITY, BBoolean.TRUE)")}
    ),
    @NiagaraProperty(
        name = "totalWaterOutHoursUsed",
        type = "double",
        defaultValue = "0.00",
        flags = Flags.OPERATOR | Flags.HIDDEN | Flags.TRANSIENT,
        facets = { @Facet("BFacets.make(BFacets.SECURITY, BBoolean.TRUE)")}
    ),
    @NiagaraProperty(
        name = "totalWaterHoursUsed",
        type = "double",
        defaultValue = "0.00",
        flags = Flags.OPERATOR | Flags.HIDDEN | Flags.TRANSIENT,
        facets = { @Facet("BFacets.make(BFacets.SECURITY, BBoolean.TRUE)")}
    ),
    @NiagaraProperty(
        name = "totalWaterInHoursCharge",
        type = "double",
        defaultValue = "0.00",
        flags = Flags.OPERATOR | Flags.HIDDEN | Flags.TRANSIENT,
        facets = { @Facet("BFacets.make(BFacets.SECURITY, BBoolean.TRUE)")}
    ),
    @NiagaraProperty(
        name = "totalWaterOutHoursCharge",
        type = "double",
        defaultValue = "0.00",
        flags = Flags.OPERATOR | Flags.HIDDEN | Flags.TRANSIENT,
        facets = { @Facet("BFacets.make(BFacets.SECURITY, BBoolean.TRUE)")}
    ),
    @NiagaraProperty(
        name = "totalWaterCharge",
        type = "double",
        defaultValue = "0.00",
        flags = Flags.OPERATOR | Flags.HIDDEN | Flags.TRANSIENT,
        facets = { @Facet("BFacets.make(BFacets.SECURITY, BBoolean.TRUE)")}
    ),
    @NiagaraProperty(
        name = "totalOtherInHoursUsed",
        type = "double",
        defaultValue = "0.00",
        flags = Flags.OPERATOR | Flags.HIDDEN | Flags.TRANSIENT,
        facets = { @Facet("BFacets.make(BFacets.SECURITY, BBoolean.TRUE)")}
    ),
    @NiagaraProperty(
        name = "totalOtherOutHoursUsed",
        type = "double",
        defaultValue = "0.00",
        flags = Flags.OPERATOR | Flags.HIDDEN | Flags.TRANSIENT,
        facets = { @Facet("BFacets.make(BFacets.SECURITY, BBoolean.TRUE)")}
    ),
    @NiagaraProperty(
        name = "totalOtherHoursUsed",
        type = "double",
        defaultValue = "0.00",
        flags = Flags.OPERATOR | Flags.HIDDEN | Flags.TRANSIENT,
        facets = { @Facet("BFacets.make(BFacets.SECURITY, BBoolean.TRUE)")}
    ),
    @NiagaraProperty(
        name = "totalOtherInHoursCharge",
        type = "double",
        defaultValue = "0.00",
        flags = Flags.OPERATOR | Flags.HIDDEN | Flags.TRANSIENT,
        facets = { @Facet("BFacets.make(BFacets.SECURITY, BBoolean.TRUE)")}
    ),
    @NiagaraProperty(
        name = "totalOtherOutHoursCharge",
        type = "double",
        defaultValue = "0.00",
        flags = Flags.OPERATOR | Flags.HIDDEN | Flags.TRANSIENT,
        facets = { @Facet("BFacets.make(BFacets.SECURITY, BBoolean.TRUE)")}
    ),
    @NiagaraProperty(
        name = "totalOtherCharge",
        type = "double",
        defaultValue = "0.00",
        flags = Flags.OPERATOR | Flags.HIDDEN | Flags.TRANSIENT,
        facets = { @Facet("BFacets.make(BFacets.SECURITY, BBoolean.TRUE)")}
    ),
    @NiagaraProperty(
        name = "taxableSubtotal",
        type = "double",
        defaultValue = "0.00",
        flags = Flags.OPERATOR | Flags.HIDDEN | Flags.TRANSIENT,
        facets = { @Facet("BFacets.make(BFacets.SECURITY, BBoolean.TRUE)") }
    ),
    @NiagaraProperty(
        name = "tax",
        type = "double",
        defaultValue = "0.00",
        flags = Flags.OPERATOR | Flags.HIDDEN | Flags.TRANSIENT,
        facets = { @Facet("BFacets.make(BFacets.SECURITY, BBoolean.TRUE)") }
    ),
    @NiagaraProperty(
        name = "electricFacets",
        type = "BFacets",
        defaultValue = "BFacets.NULL",
        flags = Flags.OPERATOR | Flags.HIDDEN | Flags.TRANSIENT,
        facets = { @Facet("BFacets.make(BFacets.SECURITY, BBoolean.TRUE)")}
    ),
    @NiagaraProperty(
        name = "gasFacets",
        type = "BFacets",
        defaultValue = "BFacets.NULL",
        flags = Flags.OPERATOR | Flags.HIDDEN | Flags.TRANSIENT,
        facets = { @Facet("BFacets.make(BFacets.SECURITY, BBoolean.TRUE)")}
    ),
    @NiagaraProperty(
        name = "outdoorairFacets",
        type = "BFacets",
        defaultValue = "BFacets.NULL",
        flags = Flags.OPERATOR | Flags.HIDDEN | Flags.TRANSIENT,
        facets = { @Facet("BFacets.make(BFacets.SECURITY, BBoolean.TRUE)")}
    ),
    @NiagaraProperty(
        name = "sewerFacets",
        type = "BFacets",
        defaultValue = "BFacets.NULL",
        flags = Flags.OPERATOR | Flags.HIDDEN | Flags.TRANSIENT,
        facets = { @Facet("BFacets.make(BFacets.SECURITY, BBoolean.TRUE)")}
    ),
    @NiagaraProperty(
        name = "waterFacets",
        type = "BFacets",
        defaultValue = "BFacets.NULL",
        flags = Flags.OPERATOR | Flags.HIDDEN | Flags.TRANSIENT,
        facets = { @Facet("BFacets.make(BFacets.SECURITY, BBoolean.TRUE)")}
    ),
    @NiagaraProperty(
        name = "otherFacets",
        type = "BFacets",
        defaultValue = "BFacets.NULL",
        flags = Flags.OPERATOR | Flags.HIDDEN | Flags.TRANSIENT,
        facets = { @Facet("BFacets.make(BFacets.SECURITY, BBoolean.TRUE)")}
    ),
})
@NiagaraAction(
    name = "removeFromParent",
    flags = Flags.OPERATOR | Flags.HIDDEN,
    facets = { @Facet("BFacets.make(BFacets.SECURITY, BBoolean.TRUE)")}
)
public final class BInvoiceInfo
    extends BComponent
{                                   
    //region Property "invoiceView"
   
    /**                                   
     * Slot for the {@code invoiceView} property.
     *                    
     * Holds the Px view of the invoice.
     * @see #getInvoiceView                    
     * @see #setInvoiceView                    
     */                    
    @Generated
    public static final Property invoiceView = newProperty(Flags.OPERATOR | Flags.HIDDEN | Flags.TRANSIENT, new BPxView(), null);
                     
   /**                    
     * Get the {@code invoiceView} property.
     *                    
     * Holds the Px view of the invoice.
     * @see #invoiceView                    
     */                    
    @Generated
    public BPxView getInvoiceView() { return (BPxView)get(invoiceView); }
    /**                    
     * Set the {@code invoiceView} property.
     *                    
     * Holds the Px view of the invoice.
     * @see #invoiceView                    
     */                    
    @Generated
    public void setInvoiceView(BPxView v) { set(invoiceView, v, null); }
    //endregion
    
     //region Property "record"
   
    /**                                   
     * Slot for the {@code record} property.
     *                    
     * The invoice record.  This will hold the invoice information
     * which can then be transferred from history to report
     * @see #getRecord                    
     * @see #setRecord                    
     */                    
    @Generated
    public static final Property record = newProperty(Flags.OPERATOR | Flags.HIDDEN | Flags.TRANSIENT, new BInvoiceHistoryRecord(), BFacets.make("security", BBoolean.TRUE));
                     
   /**                    
     * Get the {@code record} property.
     *                    
     * The invoice record.  This will hold the invoice information
     * which can then be transferred from history to report
     * @see #record                    
     */                    
    @Generated
    public BInvoiceHistoryRecord getRecord() { return (BInvoiceHistoryRecord)get(record); }
    /**                    
     * Set the {@code record} property.
     *                    
     * The invoice record.  This will hold the invoice information
     * which can then be transferred from history to report
     * @see #record                    
     */                    
    @Generated
    public void setRecord(BInvoiceHistoryRecord v) { set(record, v, null); }
    //endregion
    
     //region Property "contract"
   
    /**                                   
     * Slot for the {@code contract} property.
     *                    
     * The contract being billed for the invoice
     * @see #getContract                    
     * @see #setContract                    
     */                    
    @Generated
    public static final Property contract = newProperty(Flags.OPERATOR | Flags.HIDDEN | Flags.TRANSIENT, new BContract(), null);
                     
   /**                    
     * Get the {@code contract} property.
     *                    
     * The contract being billed for the invoice
     * @see #contract                    
     */                    
    @Generated
    public BContract getContract() { return (BContract)get(contract); }
    /**                    
     * Set the {@code contract} property.
     *                    
     * The contract being billed for the invoice
     * @see #contract                    
     */                    
    @Generated
    public void setContract(BContract v) { set(contract, v, null); }
    //endregion
    
     //region Property "tenant"
   
    /**                                   
     * Slot for the {@code tenant} property.
     *                    
     * The tenant associated with the contract being billed for the invoice
     * @see #getTenant                    
     * @see #setTenant                    
     */                    
    @Generated
    public static final Property tenant = newProperty(Flags.OPERATOR | Flags.HIDDEN | Flags.TRANSIENT, new BTenant(), null);
                     
   /**                    
     * Get the {@code tenant} property.
     *                    
     * The tenant associated with the contract being billed for the invoice
     * @see #tenant                    
     */                    
    @Generated
    public BTenant getTenant() { return (BTenant)get(tenant); }
    /**                    
     * Set the {@code tenant} property.
     *                    
     * The tenant associated with the contract being billed for the invoice
     * @see #tenant                    
     */                    
    @Generated
    public void setTenant(BTenant v) { set(tenant, v, null); }
    //endregion
    
     //region Property "owner"
   
    /**                                   
     * Slot for the {@code owner} property.
     *                    
     * The owner for the tenant/contract being billed for the invoice
     * @see #getOwner                    
     * @see #setOwner                    
     */                    
    @Generated
    public static final Property owner = newProperty(Flags.OPERATOR | Flags.HIDDEN | Flags.TRANSIENT, new BOwner(), null);
                     
   /**                    
     * Get the {@code owner} property.
     *                    
     * The owner for the tenant/contract being billed for the invoice
     * @see #owner                    
     */                    
    @Generated
    public BOwner getOwner() { return (BOwner)get(owner); }
    /**                    
     * Set the {@code owner} property.
     *                    
     * The owner for the tenant/contract being billed for the invoice
     * @see #owner                    
     */                    
    @Generated
    public void setOwner(BOwner v) { set(owner, v, null); }
    //endregion
    
     //region Property "meters"
   
    /**                                   
     * Slot for the {@code meters} property.
     *                    
     * The meters for the tenant/contract being billed for the invoice
     * @see #getMeters                    
     * @see #setMeters                    
     */                    
    @Generated
    public static final Property meters = newProperty(Flags.OPERATOR | Flags.HIDDEN | Flags.TRANSIENT, new BMeterGroup(), BFacets.make("security", BBoolean.TRUE));
                     
   /**                    
     * Get the {@code meters} property.
     *                    
     * The meters for the tenant/contract being billed for the invoice
     * @see #meters                    
     */                    
    @Generated
    public BMeterGroup getMeters() { return (BMeterGroup)get(meters); }
    /**                    
     * Set the {@code meters} property.
     *                    
     * The meters for the tenant/contract being billed for the invoice
     * @see #meters                    
     */                    
    @Generated
    public void setMeters(BMeterGroup v) { set(meters, v, null); }
    //endregion
     //region Property "showUsageSeparator"
    @Generated
    public static final Property showUsageSeparator = newProperty(Flags.OPERATOR | Flags.HIDDEN | Flags.TRANSIENT, true, null);
   /**                    
     * Get the {@code showUsageSeparator} property.
     *                                        
     * @see #showUsageSeparator                    
     */                    
    @Generated
    public boolean getShowUsageSeparator() { return getBoolean(showUsageSeparator); }
    /**                    
     * Set the {@code showUsageSeparator} property.
     *                                        
     * @see #showUsageSeparator                    
     */                    
    @Generated
    public void setShowUsageSeparator(boolean v) { setBoolean(showUsageSeparator, v, null); }
    //endregion  
      //region Property "showChargeSeparator"
    @Generated
    public static final Property showChargeSeparator = newProperty(Flags.OPERATOR | Flags.HIDDEN | Flags.TRANSIENT, true, null);
   /**                    
     * Get the {@code showChargeSeparator} property.
     *                                        
     * @see #showChargeSeparator                    
     */                    
    @Generated
    public boolean getShowChargeSeparator() { return getBoolean(showChargeSeparator); }
    /**                    
     * Set the {@code showChargeSeparator} property.
     *                                        
     * @see #showChargeSeparator                    
     */                    
    @Generated
    public void setShowChargeSeparator(boolean v) { setBoolean(showChargeSeparator, v, null); }
    //endregion 
    
    //region Property "total"
    @Generated
    public static final Property total = newProperty(Flags.OPERATOR | Flags.HIDDEN | Flags.TRANSIENT, 0.00, BFacets.make("security", BBoolean.TRUE));
   /**                    
     * Get the {@code total} property.
     *                     
     * @see #total                    
     */                    
    @Generated
    public double getTotal() { return getDouble(total); }
    /**                    
     * Set the {@code total} property.
     *                     
     * @see #total                    
     */                    
    @Generated
    public void setTotal(double v) { setDouble(total, v, null); }
    //endregion   
    
    //region Property "totalElectricInHoursUsed"
    @Generated
    public static final Property totalElectricInHoursUsed = newProperty(Flags.OPERATOR | Flags.HIDDEN | Flags.TRANSIENT, 0.00, BFacets.make("security", BBoolean.TRUE));
   /**                    
     * Get the {@code totalElectricInHoursUsed} property.
     *                     
     * @see #totalElectricInHoursUsed                    
     */                    
    @Generated
    public double getTotalElectricInHoursUsed() { return getDouble(totalElectricInHoursUsed); }
    /**                    
     * Set the {@code totalElectricInHoursUsed} property.
     *                     
     * @see #totalElectricInHoursUsed                    
     */                    
    @Generated
    public void setTotalElectricInHoursUsed(double v) { setDouble(totalElectricInHoursUsed, v, null); }
    //endregion   
    
    //region Property "totalElectricOutHoursUsed"
    @Generated
    public static final Property totalElectricOutHoursUsed = newProperty(Flags.OPERATOR | Flags.HIDDEN | Flags.TRANSIENT, 0.00, BFacets.make("security", BBoolean.TRUE));
   /**                    
     * Get the {@code totalElectricOutHoursUsed} property.
     *                     
     * @see #totalElectricOutHoursUsed                    
     */                    
    @Generated
    public double getTotalElectricOutHoursUsed() { return getDouble(totalElectricOutHoursUsed); }
    /**                    
     * Set the {@code totalElectricOutHoursUsed} property.
     *                     
     * @see #totalElectricOutHoursUsed                    
     */                    
    @Generated
    public void setTotalElectricOutHoursUsed(double v) { setDouble(totalElectricOutHoursUsed, v, null); }
    //endregion   
    
    //region Property "totalElectricHoursUsed"
    @Generated
    public static final Property totalElectricHoursUsed = newProperty(Flags.OPERATOR | Flags.HIDDEN | Flags.TRANSIENT, 0.00, BFacets.make("security", BBoolean.TRUE));
   /**                    
     * Get the {@code totalElectricHoursUsed} property.
     *                     
     * @see #totalElectricHoursUsed                    
     */                    
    @Generated
    public double getTotalElectricHoursUsed() { return getDouble(totalElectricHoursUsed); }
    /**                    
     * Set the {@code totalElectricHoursUsed} property.
     *                     
     * @see #totalElectricHoursUsed                    
     */                    
    @Generated
    public void setTotalElectricHoursUsed(double v) { setDouble(totalElectricHoursUsed, v, null); }
    //endregion   
  
     //region Property "totalElectricInHoursCharge"
    @Generated
    public static final Property totalElectricInHoursCharge = newProperty(Flags.OPERATOR | Flags.HIDDEN | Flags.TRANSIENT, 0.00, BFacets.make("security", BBoolean.TRUE));
   /**                    
     * Get the {@code totalElectricInHoursCharge} property.
     *                     
     * @see #totalElectricInHoursCharge                    
     */                    
    @Generated
    public double getTotalElectricInHoursCharge() { return getDouble(totalElectricInHoursCharge); }
    /**                    
     * Set the {@code totalElectricInHoursCharge} property.
     *                     
     * @see #totalElectricInHoursCharge                    
     */                    
    @Generated
    public void setTotalElectricInHoursCharge(double v) { setDouble(totalElectricInHoursCharge, v, null); }
    //endregion   
    
    //region Property "totalElectricOutHoursCharge"
    @Generated
    public static final Property totalElectricOutHoursCharge = newProperty(Flags.OPERATOR | Flags.HIDDEN | Flags.TRANSIENT, 0.00, BFacets.make("security", BBoolean.TRUE));
   /**                    
     * Get the {@code totalElectricOutHoursCharge} property.
     *                     
     * @see #totalElectricOutHoursCharge                    
     */                    
    @Generated
    public double getTotalElectricOutHoursCharge() { return getDouble(totalElectricOutHoursCharge); }
    /**                    
     * Set the {@code totalElectricOutHoursCharge} property.
     *                     
     * @see #totalElectricOutHoursCharge                    
     */                    
    @Generated
    public void setTotalElectricOutHoursCharge(double v) { setDouble(totalElectricOutHoursCharge, v, null); }
    //endregion   
    
    //region Property "totalElectricCharge"
    @Generated
    public static final Property totalElectricCharge = newProperty(Flags.OPERATOR | Flags.HIDDEN | Flags.TRANSIENT, 0.00, BFacets.make("security", BBoolean.TRUE));
   /**                    
     * Get the {@code totalElectricCharge} property.
     *                     
     * @see #totalElectricCharge                    
     */                    
    @Generated
    public double getTotalElectricCharge() { return getDouble(totalElectricCharge); }
    /**                    
     * Set the {@code totalElectricCharge} property.
     *                     
     * @see #totalElectricCharge                    
     */                    
    @Generated
    public void setTotalElectricCharge(double v) { setDouble(totalElectricCharge, v, null); }
    //endregion   
    
    ///////////////////////////////////////////////////////////////// 
    
    
    //region Property "totalGasInHoursUsed"
    @Generated
    public static final Property totalGasInHoursUsed = newProperty(Flags.OPERATOR | Flags.HIDDEN | Flags.TRANSIENT, 0.00, BFacets.make("security", BBoolean.TRUE));
   /**                    
     * Get the {@code totalGasInHoursUsed} property.
     *                     
     * @see #totalGasInHoursUsed                    
     */                    
    @Generated
    public double getTotalGasInHoursUsed() { return getDouble(totalGasInHoursUsed); }
    /**                    
     * Set the {@code totalGasInHoursUsed} property.
     *                     
     * @see #totalGasInHoursUsed                    
     */                    
    @Generated
    public void setTotalGasInHoursUsed(double v) { setDouble(totalGasInHoursUsed, v, null); }
    //endregion   
       
    //region Property "totalGasOutHoursUsed"
    @Generated
    public static final Property totalGasOutHoursUsed = newProperty(Flags.OPERATOR | Flags.HIDDEN | Flags.TRANSIENT, 0.00, BFacets.make("security", BBoolean.TRUE));
   /**                    
     * Get the {@code totalGasOutHoursUsed} property.
     *                     
     * @see #totalGasOutHoursUsed                    
     */                    
    @Generated
    public double getTotalGasOutHoursUsed() { return getDouble(totalGasOutHoursUsed); }
    /**                    
     * Set the {@code totalGasOutHoursUsed} property.
     *                     
     * @see #totalGasOutHoursUsed                    
     */                    
    @Generated
    public void setTotalGasOutHoursUsed(double v) { setDouble(totalGasOutHoursUsed, v, null); }
    //endregion   
    
    //region Property "totalGasHoursUsed"
    @Generated
    public static final Property totalGasHoursUsed = newProperty(Flags.OPERATOR | Flags.HIDDEN | Flags.TRANSIENT, 0.00, BFacets.make("security", BBoolean.TRUE));
   /**                    
     * Get the {@code totalGasHoursUsed} property.
     *                     
     * @see #totalGasHoursUsed                    
     */                    
    @Generated
    public double getTotalGasHoursUsed() { return getDouble(totalGasHoursUsed); }
    /**                    
     * Set the {@code totalGasHoursUsed} property.
     *                     
     * @see #totalGasHoursUsed                    
     */                    
    @Generated
    public void setTotalGasHoursUsed(double v) { setDouble(totalGasHoursUsed, v, null); }
    //endregion   
  
     //region Property "totalGasInHoursCharge"
    @Generated
    public static final Property totalGasInHoursCharge = newProperty(Flags.OPERATOR | Flags.HIDDEN | Flags.TRANSIENT, 0.00, BFacets.make("security", BBoolean.TRUE));
   /**                    
     * Get the {@code totalGasInHoursCharge} property.
     *                     
     * @see #totalGasInHoursCharge                    
     */                    
    @Generated
    public double getTotalGasInHoursCharge() { return getDouble(totalGasInHoursCharge); }
    /**                    
     * Set the {@code totalGasInHoursCharge} property.
     *                     
     * @see #totalGasInHoursCharge                    
     */                    
    @Generated
    public void setTotalGasInHoursCharge(double v) { setDouble(totalGasInHoursCharge, v, null); }
    //endregion   
    
    //region Property "totalGasOutHoursCharge"
    @Generated
    public static final Property totalGasOutHoursCharge = newProperty(Flags.OPERATOR | Flags.HIDDEN | Flags.TRANSIENT, 0.00, BFacets.make("security", BBoolean.TRUE));
   /**                    
     * Get the {@code totalGasOutHoursCharge} property.
     *                     
     * @see #totalGasOutHoursCharge                    
     */                    
    @Generated
    public double getTotalGasOutHoursCharge() { return getDouble(totalGasOutHoursCharge); }
    /**                    
     * Set the {@code totalGasOutHoursCharge} property.
     *                     
     * @see #totalGasOutHoursCharge                    
     */                    
    @Generated
    public void setTotalGasOutHoursCharge(double v) { setDouble(totalGasOutHoursCharge, v, null); }
    //endregion   
    
    //region Property "totalGasCharge"
    @Generated
    public static final Property totalGasCharge = newProperty(Flags.OPERATOR | Flags.HIDDEN | Flags.TRANSIENT, 0.00, BFacets.make("security", BBoolean.TRUE));
   /**                    
     * Get the {@code totalGasCharge} property.
     *                     
     * @see #totalGasCharge                    
     */                    
    @Generated
    public double getTotalGasCharge() { return getDouble(totalGasCharge); }
    /**                    
     * Set the {@code totalGasCharge} property.
     *                     
     * @see #totalGasCharge                    
     */                    
    @Generated
    public void setTotalGasCharge(double v) { setDouble(totalGasCharge, v, null); }
    //endregion   
    
    ///////////////////////////////////////////////////////////////// 
    
    //region Property "totalOutsideAirTempInHoursUsed"
    @Generated
    public static final Property totalOutsideAirTempInHoursUsed = newProperty(Flags.OPERATOR | Flags.HIDDEN | Flags.TRANSIENT, 0.00, BFacets.make("security", BBoolean.TRUE));
   /**                    
     * Get the {@code totalOutsideAirTempInHoursUsed} property.
     *                     
     * @see #totalOutsideAirTempInHoursUsed                    
     */                    
    @Generated
    public double getTotalOutsideAirTempInHoursUsed() { return getDouble(totalOutsideAirTempInHoursUsed); }
    /**                    
     * Set the {@code totalOutsideAirTempInHoursUsed} property.
     *                     
     * @see #totalOutsideAirTempInHoursUsed                    
     */                    
    @Generated
    public void setTotalOutsideAirTempInHoursUsed(double v) { setDouble(totalOutsideAirTempInHoursUsed, v, null); }
    //endregion   
       
    //region Property "totalOutsideAirTempOutHoursUsed"
    @Generated
    public static final Property totalOutsideAirTempOutHoursUsed = newProperty(Flags.OPERATOR | Flags.HIDDEN | Flags.TRANSIENT, 0.00, BFacets.make("security", BBoolean.TRUE));
   /**                    
     * Get the {@code totalOutsideAirTempOutHoursUsed} property.
     *                     
     * @see #totalOutsideAirTempOutHoursUsed                    
     */                    
    @Generated
    public double getTotalOutsideAirTempOutHoursUsed() { return getDouble(totalOutsideAirTempOutHoursUsed); }
    /**                    
     * Set the {@code totalOutsideAirTempOutHoursUsed} property.
     *                     
     * @see #totalOutsideAirTempOutHoursUsed                    
     */                    
    @Generated
    public void setTotalOutsideAirTempOutHoursUsed(double v) { setDouble(totalOutsideAirTempOutHoursUsed, v, null); }
    //endregion   
    
    //region Property "totalOutsideAirTempHoursUsed"
    @Generated
    public static final Property totalOutsideAirTempHoursUsed = newProperty(Flags.OPERATOR | Flags.HIDDEN | Flags.TRANSIENT, 0.00, BFacets.make("security", BBoolean.TRUE));
   /**                    
     * Get the {@code totalOutsideAirTempHoursUsed} property.
     *                     
     * @see #totalOutsideAirTempHoursUsed                    
     */                    
    @Generated
    public double getTotalOutsideAirTempHoursUsed() { return getDouble(totalOutsideAirTempHoursUsed); }
    /**                    
     * Set the {@code totalOutsideAirTempHoursUsed} property.
     *                     
     * @see #totalOutsideAirTempHoursUsed                    
     */                    
    @Generated
    public void setTotalOutsideAirTempHoursUsed(double v) { setDouble(totalOutsideAirTempHoursUsed, v, null); }
    //endregion   
  
     //region Property "totalOutsideAirTempInHoursCharge"
    @Generated
    public static final Property totalOutsideAirTempInHoursCharge = newProperty(Flags.OPERATOR | Flags.HIDDEN | Flags.TRANSIENT, 0.00, BFacets.make("security", BBoolean.TRUE));
   /**                    
     * Get the {@code totalOutsideAirTempInHoursCharge} property.
     *                     
     * @see #totalOutsideAirTempInHoursCharge                    
     */                    
    @Generated
    public double getTotalOutsideAirTempInHoursCharge() { return getDouble(totalOutsideAirTempInHoursCharge); }
    /**                    
     * Set the {@code totalOutsideAirTempInHoursCharge} property.
     *                     
     * @see #totalOutsideAirTempInHoursCharge                    
     */                    
    @Generated
    public void setTotalOutsideAirTempInHoursCharge(double v) { setDouble(totalOutsideAirTempInHoursCharge, v, null); }
    //endregion   
    
    //region Property "totalOutsideAirTempOutHoursCharge"
    @Generated
    public static final Property totalOutsideAirTempOutHoursCharge = newProperty(Flags.OPERATOR | Flags.HIDDEN | Flags.TRANSIENT, 0.00, BFacets.make("security", BBoolean.TRUE));
   /**                    
     * Get the {@code totalOutsideAirTempOutHoursCharge} property.
     *                     
     * @see #totalOutsideAirTempOutHoursCharge                    
     */                    
    @Generated
    public double getTotalOutsideAirTempOutHoursCharge() { return getDouble(totalOutsideAirTempOutHoursCharge); }
    /**                    
     * Set the {@code totalOutsideAirTempOutHoursCharge} property.
     *                     
     * @see #totalOutsideAirTempOutHoursCharge                    
     */                    
    @Generated
    public void setTotalOutsideAirTempOutHoursCharge(double v) { setDouble(totalOutsideAirTempOutHoursCharge, v, null); }
    //endregion   
    
    //region Property "totalOutsideAirTempCharge"
    @Generated
    public static final Property totalOutsideAirTempCharge = newProperty(Flags.OPERATOR | Flags.HIDDEN | Flags.TRANSIENT, 0.00, BFacets.make("security", BBoolean.TRUE));
   /**                    
     * Get the {@code totalOutsideAirTempCharge} property.
     *                     
     * @see #totalOutsideAirTempCharge                    
     */                    
    @Generated
    public double getTotalOutsideAirTempCharge() { return getDouble(totalOutsideAirTempCharge); }
    /**                    
     * Set the {@code totalOutsideAirTempCharge} property.
     *                     
     * @see #totalOutsideAirTempCharge                    
     */                    
    @Generated
    public void setTotalOutsideAirTempCharge(double v) { setDouble(totalOutsideAirTempCharge, v, null); }
    //endregion   
    
    ///////////////////////////////////////////////////////////////// 
    
     //region Property "totalSewerInHoursUsed"
    @Generated
    public static final Property totalSewerInHoursUsed = newProperty(Flags.OPERATOR | Flags.HIDDEN | Flags.TRANSIENT, 0.00, BFacets.make("security", BBoolean.TRUE));
   /**                    
     * Get the {@code totalSewerInHoursUsed} property.
     *                     
     * @see #totalSewerInHoursUsed                    
     */                    
    @Generated
    public double getTotalSewerInHoursUsed() { return getDouble(totalSewerInHoursUsed); }
    /**                    
     * Set the {@code totalSewerInHoursUsed} property.
     *                     
     * @see #totalSewerInHoursUsed                    
     */                    
    @Generated
    public void setTotalSewerInHoursUsed(double v) { setDouble(totalSewerInHoursUsed, v, null); }
    //endregion   
       
    //region Property "totalSewerOutHoursUsed"
    @Generated
    public static final Property totalSewerOutHoursUsed = newProperty(Flags.OPERATOR | Flags.HIDDEN | Flags.TRANSIENT, 0.00, BFacets.make("security", BBoolean.TRUE));
   /**                    
     * Get the {@code totalSewerOutHoursUsed} property.
     *                     
     * @see #totalSewerOutHoursUsed                    
     */                    
    @Generated
    public double getTotalSewerOutHoursUsed() { return getDouble(totalSewerOutHoursUsed); }
    /**                    
     * Set the {@code totalSewerOutHoursUsed} property.
     *                     
     * @see #totalSewerOutHoursUsed                    
     */                    
    @Generated
    public void setTotalSewerOutHoursUsed(double v) { setDouble(totalSewerOutHoursUsed, v, null); }
    //endregion   
    
    //region Property "totalSewerHoursUsed"
    @Generated
    public static final Property totalSewerHoursUsed = newProperty(Flags.OPERATOR | Flags.HIDDEN | Flags.TRANSIENT, 0.00, BFacets.make("security", BBoolean.TRUE));
   /**                    
     * Get the {@code totalSewerHoursUsed} property.
     *                     
     * @see #totalSewerHoursUsed                    
     */                    
    @Generated
    public double getTotalSewerHoursUsed() { return getDouble(totalSewerHoursUsed); }
    /**                    
     * Set the {@code totalSewerHoursUsed} property.
     *                     
     * @see #totalSewerHoursUsed                    
     */                    
    @Generated
    public void setTotalSewerHoursUsed(double v) { setDouble(totalSewerHoursUsed, v, null); }
    //endregion   
  
     //region Property "totalSewerInHoursCharge"
    @Generated
    public static final Property totalSewerInHoursCharge = newProperty(Flags.OPERATOR | Flags.HIDDEN | Flags.TRANSIENT, 0.00, BFacets.make("security", BBoolean.TRUE));
   /**                    
     * Get the {@code totalSewerInHoursCharge} property.
     *                     
     * @see #totalSewerInHoursCharge                    
     */                    
    @Generated
    public double getTotalSewerInHoursCharge() { return getDouble(totalSewerInHoursCharge); }
    /**                    
     * Set the {@code totalSewerInHoursCharge} property.
     *                     
     * @see #totalSewerInHoursCharge                    
     */                    
    @Generated
    public void setTotalSewerInHoursCharge(double v) { setDouble(totalSewerInHoursCharge, v, null); }
    //endregion   
    
    //region Property "totalSewerOutHoursCharge"
    @Generated
    public static final Property totalSewerOutHoursCharge = newProperty(Flags.OPERATOR | Flags.HIDDEN | Flags.TRANSIENT, 0.00, BFacets.make("security", BBoolean.TRUE));
   /**                    
     * Get the {@code totalSewerOutHoursCharge} property.
     *                     
     * @see #totalSewerOutHoursCharge                    
     */                    
    @Generated
    public double getTotalSewerOutHoursCharge() { return getDouble(totalSewerOutHoursCharge); }
    /**                    
     * Set the {@code totalSewerOutHoursCharge} property.
     *                     
     * @see #totalSewerOutHoursCharge                    
     */                    
    @Generated
    public void setTotalSewerOutHoursCharge(double v) { setDouble(totalSewerOutHoursCharge, v, null); }
    //endregion   
    
    //region Property "totalSewerCharge"
    @Generated
    public static final Property totalSewerCharge = newProperty(Flags.OPERATOR | Flags.HIDDEN | Flags.TRANSIENT, 0.00, BFacets.make("security", BBoolean.TRUE));
   /**                    
     * Get the {@code totalSewerCharge} property.
     *                     
     * @see #totalSewerCharge                    
     */                    
    @Generated
    public double getTotalSewerCharge() { return getDouble(totalSewerCharge); }
    /**                    
     * Set the {@code totalSewerCharge} property.
     *                     
     * @see #totalSewerCharge                    
     */                    
    @Generated
    public void setTotalSewerCharge(double v) { setDouble(totalSewerCharge, v, null); }
    //endregion   
    
    ///////////////////////////////////////////////////////////////// 
    
    //region Property "totalWaterInHoursUsed"
    @Generated
    public static final Property totalWaterInHoursUsed = newProperty(Flags.OPERATOR | Flags.HIDDEN | Flags.TRANSIENT, 0.00, BFacets.make("security", BBoolean.TRUE));
   /**                    
     * Get the {@code totalWaterInHoursUsed} property.
     *                     
     * @see #totalWaterInHoursUsed                    
     */                    
    @Generated
    public double getTotalWaterInHoursUsed() { return getDouble(totalWaterInHoursUsed); }
    /**                    
     * Set the {@code totalWaterInHoursUsed} property.
     *                     
     * @see #totalWaterInHoursUsed                    
     */                    
    @Generated
    public void setTotalWaterInHoursUsed(double v) { setDouble(totalWaterInHoursUsed, v, null); }
    //endregion   
       
    //region Property "totalWaterOutHoursUsed"
    @Generated
    public static final Property totalWaterOutHoursUsed = newProperty(Flags.OPERATOR | Flags.HIDDEN | Flags.TRANSIENT, 0.00, BFacets.make("security", BBoolean.TRUE));
   /**                    
     * Get the {@code totalWaterOutHoursUsed} property.
     *                     
     * @see #totalWaterOutHoursUsed                    
     */                    
    @Generated
    public double getTotalWaterOutHoursUsed() { return getDouble(totalWaterOutHoursUsed); }
    /**                    
     * Set the {@code totalWaterOutHoursUsed} property.
     *                     
     * @see #totalWaterOutHoursUsed                    
     */                    
    @Generated
    public void setTotalWaterOutHoursUsed(double v) { setDouble(totalWaterOutHoursUsed, v, null); }
    //endregion   
    
    //region Property "totalWaterHoursUsed"
    @Generated
    public static final Property totalWaterHoursUsed = newProperty(Flags.OPERATOR | Flags.HIDDEN | Flags.TRANSIENT, 0.00, BFacets.make("security", BBoolean.TRUE));
   /**                    
     * Get the {@code totalWaterHoursUsed} property.
     *                     
     * @see #totalWaterHoursUsed                    
     */                    
    @Generated
    public double getTotalWaterHoursUsed() { return getDouble(totalWaterHoursUsed); }
    /**                    
     * Set the {@code totalWaterHoursUsed} property.
     *                     
     * @see #totalWaterHoursUsed                    
     */                    
    @Generated
    public void setTotalWaterHoursUsed(double v) { setDouble(totalWaterHoursUsed, v, null); }
    //endregion   
  
     //region Property "totalWaterInHoursCharge"
    @Generated
    public static final Property totalWaterInHoursCharge = newProperty(Flags.OPERATOR | Flags.HIDDEN | Flags.TRANSIENT, 0.00, BFacets.make("security", BBoolean.TRUE));
   /**                    
     * Get the {@code totalWaterInHoursCharge} property.
     *                     
     * @see #totalWaterInHoursCharge                    
     */                    
    @Generated
    public double getTotalWaterInHoursCharge() { return getDouble(totalWaterInHoursCharge); }
    /**                    
     * Set the {@code totalWaterInHoursCharge} property.
     *                     
     * @see #totalWaterInHoursCharge                    
     */                    
    @Generated
    public void setTotalWaterInHoursCharge(double v) { setDouble(totalWaterInHoursCharge, v, null); }
    //endregion   
    
    //region Property "totalWaterOutHoursCharge"
    @Generated
    public static final Property totalWaterOutHoursCharge = newProperty(Flags.OPERATOR | Flags.HIDDEN | Flags.TRANSIENT, 0.00, BFacets.make("security", BBoolean.TRUE));
   /**                    
     * Get the {@code totalWaterOutHoursCharge} property.
     *                     
     * @see #totalWaterOutHoursCharge                    
     */                    
    @Generated
    public double getTotalWaterOutHoursCharge() { return getDouble(totalWaterOutHoursCharge); }
    /**                    
     * Set the {@code totalWaterOutHoursCharge} property.
     *                     
     * @see #totalWaterOutHoursCharge                    
     */                    
    @Generated
    public void setTotalWaterOutHoursCharge(double v) { setDouble(totalWaterOutHoursCharge, v, null); }
    //endregion   
    
    //region Property "totalWaterCharge"
    @Generated
    public static final Property totalWaterCharge = newProperty(Flags.OPERATOR | Flags.HIDDEN | Flags.TRANSIENT, 0.00, BFacets.make("security", BBoolean.TRUE));
   /**                    
     * Get the {@code totalWaterCharge} property.
     *                     
     * @see #totalWaterCharge                    
     */                    
    @Generated
    public double getTotalWaterCharge() { return getDouble(totalWaterCharge); }
    /**                    
     * Set the {@code totalWaterCharge} property.
     *                     
     * @see #totalWaterCharge                    
     */                    
    @Generated
    public void setTotalWaterCharge(double v) { setDouble(totalWaterCharge, v, null); }
    //endregion   
    
    ///////////////////////////////////////////////////////////////// 
    
     //region Property "totalOtherInHoursUsed"
    @Generated
    public static final Property totalOtherInHoursUsed = newProperty(Flags.OPERATOR | Flags.HIDDEN | Flags.TRANSIENT, 0.00, BFacets.make("security", BBoolean.TRUE));
   /**                    
     * Get the {@code totalOtherInHoursUsed} property.
     *                     
     * @see #totalOtherInHoursUsed                    
     */                    
    @Generated
    public double getTotalOtherInHoursUsed() { return getDouble(totalOtherInHoursUsed); }
    /**                    
     * Set the {@code totalOtherInHoursUsed} property.
     *                     
     * @see #totalOtherInHoursUsed                    
     */                    
    @Generated
    public void setTotalOtherInHoursUsed(double v) { setDouble(totalOtherInHoursUsed, v, null); }
    //endregion   
       
    //region Property "totalOtherOutHoursUsed"
    @Generated
    public static final Property totalOtherOutHoursUsed = newProperty(Flags.OPERATOR | Flags.HIDDEN | Flags.TRANSIENT, 0.00, BFacets.make("security", BBoolean.TRUE));
   /**                    
     * Get the {@code totalOtherOutHoursUsed} property.
     *                     
     * @see #totalOtherOutHoursUsed                    
     */                    
    @Generated
    public double getTotalOtherOutHoursUsed() { return getDouble(totalOtherOutHoursUsed); }
    /**                    
     * Set the {@code totalOtherOutHoursUsed} property.
     *                     
     * @see #totalOtherOutHoursUsed                    
     */                    
    @Generated
    public void setTotalOtherOutHoursUsed(double v) { setDouble(totalOtherOutHoursUsed, v, null); }
    //endregion   
    
    //region Property "totalOtherHoursUsed"
    @Generated
    public static final Property totalOtherHoursUsed = newProperty(Flags.OPERATOR | Flags.HIDDEN | Flags.TRANSIENT, 0.00, BFacets.make("security", BBoolean.TRUE));
   /**                    
     * Get the {@code totalOtherHoursUsed} property.
     *                     
     * @see #totalOtherHoursUsed                    
     */                    
    @Generated
    public double getTotalOtherHoursUsed() { return getDouble(totalOtherHoursUsed); }
    /**                    
     * Set the {@code totalOtherHoursUsed} property.
     *                     
     * @see #totalOtherHoursUsed                    
     */                    
    @Generated
    public void setTotalOtherHoursUsed(double v) { setDouble(totalOtherHoursUsed, v, null); }
    //endregion   
  
     //region Property "totalOtherInHoursCharge"
    @Generated
    public static final Property totalOtherInHoursCharge = newProperty(Flags.OPERATOR | Flags.HIDDEN | Flags.TRANSIENT, 0.00, BFacets.make("security", BBoolean.TRUE));
   /**                    
     * Get the {@code totalOtherInHoursCharge} property.
     *                     
     * @see #totalOtherInHoursCharge                    
     */                    
    @Generated
    public double getTotalOtherInHoursCharge() { return getDouble(totalOtherInHoursCharge); }
    /**                    
     * Set the {@code totalOtherInHoursCharge} property.
     *                     
     * @see #totalOtherInHoursCharge                    
     */                    
    @Generated
    public void setTotalOtherInHoursCharge(double v) { setDouble(totalOtherInHoursCharge, v, null); }
    //endregion   
    
    //region Property "totalOtherOutHoursCharge"
    @Generated
    public static final Property totalOtherOutHoursCharge = newProperty(Flags.OPERATOR | Flags.HIDDEN | Flags.TRANSIENT, 0.00, BFacets.make("security", BBoolean.TRUE));
   /**                    
     * Get the {@code totalOtherOutHoursCharge} property.
     *                     
     * @see #totalOtherOutHoursCharge                    
     */                    
    @Generated
    public double getTotalOtherOutHoursCharge() { return getDouble(totalOtherOutHoursCharge); }
    /**                    
     * Set the {@code totalOtherOutHoursCharge} property.
     *                     
     * @see #totalOtherOutHoursCharge                    
     */                    
    @Generated
    public void setTotalOtherOutHoursCharge(double v) { setDouble(totalOtherOutHoursCharge, v, null); }
    //endregion   
    
    //region Property "totalOtherCharge"
    @Generated
    public static final Property totalOtherCharge = newProperty(Flags.OPERATOR | Flags.HIDDEN | Flags.TRANSIENT, 0.00, BFacets.make("security", BBoolean.TRUE));
   /**                    
     * Get the {@code totalOtherCharge} property.
     *                     
     * @see #totalOtherCharge                    
     */                    
    @Generated
    public double getTotalOtherCharge() { return getDouble(totalOtherCharge); }
    /**                    
     * Set the {@code totalOtherCharge} property.
     *                     
     * @see #totalOtherCharge                    
     */                    
    @Generated
    public void setTotalOtherCharge(double v) { setDouble(totalOtherCharge, v, null); }
    //endregion   
    
    //region Property "taxableSubtotal"
    @Generated
    public static final Property taxableSubtotal = newProperty(Flags.OPERATOR | Flags.HIDDEN | Flags.TRANSIENT, 0.00, BFacets.make("security", BBoolean.TRUE));
   /**                    
     * Get the {@code taxableSubtotal} property.
     *                     
     * @see #taxableSubtotal                    
     */                    
    @Generated
    public double getTaxableSubtotal() { return getDouble(taxableSubtotal); }
    /**                    
     * Set the {@code taxableSubtotal} property.
     *                     
     * @see #taxableSubtotal                    
     */                    
    @Generated
    public void setTaxableSubtotal(double v) { setDouble(taxableSubtotal, v, null); }
    //endregion   
    
    //region Property "tax"
    @Generated
    public static final Property tax = newProperty(Flags.OPERATOR | Flags.HIDDEN | Flags.TRANSIENT, 0.00, BFacets.make("security", BBoolean.TRUE));
   /**                    
     * Get the {@code tax} property.
     *                     
     * @see #tax                    
     */                    
    @Generated
    public double getTax() { return getDouble(tax); }
    /**                    
     * Set the {@code tax} property.
     *                     
     * @see #tax                    
     */                    
    @Generated
    public void setTax(double v) { setDouble(tax, v, null); }
    //endregion   
    
    
    //region Property "electricFacets"
    /**                                   
     * Slot for the {@code electricFacets} property.
     *                    
     * The Facet settings when rendering a meter type in the view page
     * @see #getElectricFacets                    
     * @see #setElectricFacets                    
     */                    
    @Generated
    public static final Property electricFacets = newProperty(Flags.OPERATOR | Flags.HIDDEN | Flags.TRANSIENT, BFacets.NULL, BFacets.make("security", BBoolean.TRUE));
                     
   /**                    
     * Get the {@code electricFacets} property.
     *                    
     * The Facet settings when rendering a meter type in the view page
     * @see #electricFacets                    
     */                    
    @Generated
    public BFacets getElectricFacets() { return (BFacets)get(electricFacets); }
    /**                    
     * Set the {@code electricFacets} property.
     *                    
     * The Facet settings when rendering a meter type in the view page
     * @see #electricFacets                    
     */                    
    @Generated
    public void setElectricFacets(BFacets v) { set(electricFacets, v, null); }
    //endregion 
    
    //region Property "gasFacets"
    /**                                   
     * Slot for the {@code gasFacets} property.
     *                    
     * The Facet settings when rendering a meter type in the view page
     * @see #getGasFacets                    
     * @see #setGasFacets                    
     */                    
    @Generated
    public static final Property gasFacets = newProperty(Flags.OPERATOR | Flags.HIDDEN | Flags.TRANSIENT, BFacets.NULL, BFacets.make("security", BBoolean.TRUE));
                     
   /**                    
     * Get the {@code gasFacets} property.
     *                    
     * The Facet settings when rendering a meter type in the view page
     * @see #gasFacets                    
     */                    
    @Generated
    public BFacets getGasFacets() { return (BFacets)get(gasFacets); }
    /**                    
     * Set the {@code gasFacets} property.
     *                    
     * The Facet settings when rendering a meter type in the view page
     * @see #gasFacets                    
     */                    
    @Generated
    public void setGasFacets(BFacets v) { set(gasFacets, v, null); }
    //endregion 
    
    //region Property "outdoorairFacets"
    /**                                   
     * Slot for the {@code outdoorairFacets} property.
     *                    
     * The Facet settings when rendering a meter type in the view page
     * @see #getOutdoorairFacets                    
     * @see #setOutdoorairFacets                    
     */                    
    @Generated
    public static final Property outdoorairFacets = newProperty(Flags.OPERATOR | Flags.HIDDEN | Flags.TRANSIENT, BFacets.NULL, BFacets.make("security", BBoolean.TRUE));
                     
   /**                    
     * Get the {@code outdoorairFacets} property.
     *                    
     * The Facet settings when rendering a meter type in the view page
     * @see #outdoorairFacets                    
     */                    
    @Generated
    public BFacets getOutdoorairFacets() { return (BFacets)get(outdoorairFacets); }
    /**                    
     * Set the {@code outdoorairFacets} property.
     *                    
     * The Facet settings when rendering a meter type in the view page
     * @see #outdoorairFacets                    
     */                    
    @Generated
    public void setOutdoorairFacets(BFacets v) { set(outdoorairFacets, v, null); }
    //endregion 
    
    //region Property "sewerFacets"
    /**                                   
     * Slot for the {@code sewerFacets} property.
     *                    
     * The Facet settings when rendering a meter type in the view page
     * @see #getSewerFacets                    
     * @see #setSewerFacets                    
     */                    
    @Generated
    public static final Property sewerFacets = newProperty(Flags.OPERATOR | Flags.HIDDEN | Flags.TRANSIENT, BFacets.NULL, BFacets.make("security", BBoolean.TRUE));
                     
   /**                    
     * Get the {@code sewerFacets} property.
     *                    
     * The Facet settings when rendering a meter type in the view page
     * @see #sewerFacets                    
     */                    
    @Generated
    public BFacets getSewerFacets() { return (BFacets)get(sewerFacets); }
    /**                    
     * Set the {@code sewerFacets} property.
     *                    
     * The Facet settings when rendering a meter type in the view page
     * @see #sewerFacets                    
     */                    
    @Generated
    public void setSewerFacets(BFacets v) { set(sewerFacets, v, null); }
    //endregion 
    
    //region Property "waterFacets"
    /**                                   
     * Slot for the {@code waterFacets} property.
     *                    
     * The Facet settings when rendering a meter type in the view page
     * @see #getWaterFacets                    
     * @see #setWaterFacets                    
     */                    
    @Generated
    public static final Property waterFacets = newProperty(Flags.OPERATOR | Flags.HIDDEN | Flags.TRANSIENT, BFacets.NULL, BFacets.make("security", BBoolean.TRUE));
                     
   /**                    
     * Get the {@code waterFacets} property.
     *                    
     * The Facet settings when rendering a meter type in the view page
     * @see #waterFacets                    
     */                    
    @Generated
    public BFacets getWaterFacets() { return (BFacets)get(waterFacets); }
    /**                    
     * Set the {@code waterFacets} property.
     *                    
     * The Facet settings when rendering a meter type in the view page
     * @see #waterFacets                    
     */                    
    @Generated
    public void setWaterFacets(BFacets v) { set(waterFacets, v, null); }
    //endregion 
    
    //region Property "otherFacets"
    /**                                   
     * Slot for the {@code otherFacets} property.
     *                    
     * The Facet settings when rendering a meter type in the view page
     * @see #getOtherFacets                    
     * @see #setOtherFacets                    
     */                    
    @Generated
    public static final Property otherFacets = newProperty(Flags.OPERATOR | Flags.HIDDEN | Flags.TRANSIENT, BFacets.NULL, BFacets.make("security", BBoolean.TRUE));
                     
   /**                    
     * Get the {@code otherFacets} property.
     *                    
     * The Facet settings when rendering a meter type in the view page
     * @see #otherFacets                    
     */                    
    @Generated
    public BFacets getOtherFacets() { return (BFacets)get(otherFacets); }
    /**                    
     * Set the {@code otherFacets} property.
     *                    
     * The Facet settings when rendering a meter type in the view page
     * @see #otherFacets                    
     */                    
    @Generated
    public void setOtherFacets(BFacets v) { set(otherFacets, v, null); }
    //endregion 
  
     //region Action "removeFromParent"
   
    /**                    
     * Slot for the {@code removeFromParent} action.
     *                    
     * @see #removeFromParent()                    
     */                    
    @Generated
    public static final Action removeFromParent = newAction(Flags.OPERATOR | Flags.HIDDEN, BFacets.make("security", BBoolean.TRUE));
                     
   /**                    
     * Invoke the {@code removeFromParent} action.
     *                    
     * @see #removeFromParent                    
     */                    
    @Generated
    public void removeFromParent() { invoke(removeFromParent, null, null); }
    //endregion
  
    //                              [ Developer Code Below!!! ]
    
    ///////////////////////////////////////////////////////////////////////////
    // Type
    ///////////////////////////////////////////////////////////////////////////
   
   /** @generated This variable is code generated, do not modify! **/   
   @Generated
   public Type getType() { return TYPE; }                              

   /** @generated This variable is code generated, do not modify! **/   
   @Generated
   public static final Type TYPE = Sys.loadType(BInvoiceInfo.class);       
        

    ///////////////////////////////////////////////////////////////////////////
    // Construction
    ///////////////////////////////////////////////////////////////////////////
    
    /**
     * Master make method for constructing a BInvoiceInfo object.
     * @param rec This is the invoice record to construct a copy of.
     */
    public static BInvoiceInfo make(BInvoiceHistoryRecord rec){
        BInvoiceInfo info = new BInvoiceInfo();
        info.setRecord((BInvoiceHistoryRecord)rec.newCopy());
        return info;
    }
    
    /**
     * This method is called after the view has been started.
     * It will fire off the job to render the report as a
     * background job.
     * @throws Exception This method will bubble up exceptions that 
     * occur during start.
     */
    @Override
    public void started() throws Exception { 
        // submit job to render report
        BJobService jobService = (BJobService)Sys.getService(BJobService.TYPE);
        jobService.submit(new BInvoiceInfoJob(this), cx);
    }
    
    /**
     * Calculates the total amount for the invoice given an invoice record and its associated meter records
     * @param invoiceRecord     The invoice record which provides information for applying additional fees and taxes
     * @param meterRecords      The meter records for this invoice
     * @return The total amount of all the fees and charges for the invoice. Returns 0.00 if error.
     */
    protected double getTotal(BInvoiceHistoryRecord invoiceRecord, BMeterHistoryRecord[] meterRecords) { 
        double meterHoursCharge = 0.00;
        double total = 0.00;
        try{
            for(int i=0; i<meterRecords.length; i++) { 
                double inCharge = Math.round(meterRecords[i].getInHoursCharge()*100)/100.0;
                double outCharge = Math.round(meterRecords[i].getOutHoursCharge()*100)/100.0;
                meterHoursCharge += Math.round((inCharge+outCharge) * 100) / 100.0;
            }
            
            boolean applyTaxToFees = invoiceRecord.getData().getb("applyTaxToFees", true);
            double subtotal = 0;
            double tax = 0;
            
            if (applyTaxToFees) {
                total = meterHoursCharge + invoiceRecord.getManagementFee() + invoiceRecord.getFacilitiesImprovementFee() + invoiceRecord.getSurcharge() + invoiceRecord.getAdjustment();
                total = Math.round(total * 100) / 100.0;
                setTaxableSubtotal(total);
                if( invoiceRecord.getIncludeTax() ) {
                    tax = Math.round((total * (invoiceRecord.getTaxRatePercentage()/100.0) * 100)) / 100.0;
                    total = total + tax;
                }
            } else {
                subtotal= meterHoursCharge;
                setTaxableSubtotal(subtotal);
                if( invoiceRecord.getIncludeTax() ) {
                    tax = Math.round((subtotal * (invoiceRecord.getTaxRatePercentage()/100.0) * 100)) / 100.0;
                    subtotal = subtotal + tax;
                }
                total = subtotal + invoiceRecord.getManagementFee() + invoiceRecord.getFacilitiesImprovementFee() + invoiceRecord.getSurcharge() + invoiceRecord.getAdjustment();
                total = Math.round(total * 100) / 100.0;
            }
            setTax (tax);
        }catch(Exception e) {
            TenantBillingToolkit.log.log(Level.SEVERE, "Error attempting while calculation of total bills: " + e.getMessage(), TenantBillingToolkit.log.isLoggable(Level.FINE) ? e : null);
        }
        return total;
    }
    
    /**
     * Calculates the tax amount given an invoice record
     * @param invoiceRecord     The invoice record which provides information for applying additional fees and taxes
     * @param meterRecords      The meter records for this invoice
     * @return The tax amount for the invoice. Returns 0.00 if error.
     */
    private double calcTax(BInvoiceHistoryRecord invoiceRecord, BMeterHistoryRecord[] meterRecords) { 
        double tax = 0.00;
        try{
            if( invoiceRecord.getIncludeTax() ) {
                // Calculate the total cost of all active meters
                double meterHoursCharge = 0;
                for(int i=0; i<meterRecords.length; i++) { 
                    double inCharge = Math.round(meterRecords[i].getInHoursCharge()*100)/100.0;
                    double outCharge = Math.round(meterRecords[i].getOutHoursCharge()*100)/100.0;
                    meterHoursCharge += inCharge + outCharge;
                }
                // Sum up the total of all charges and additional fees not including tax
                double total = meterHoursCharge + invoiceRecord.getManagementFee() + invoiceRecord.getFacilitiesImprovementFee() + invoiceRecord.getSurcharge() + invoiceRecord.getAdjustment();
                // Calculate the tax to be added
                tax = total * (invoiceRecord.getTaxRatePercentage()/100.0);
            }
        }catch(Exception e) {
            TenantBillingToolkit.log.log(Level.SEVERE, "Error attempting while calculating tax for invoice: " + e.getMessage(), TenantBillingToolkit.log.isLoggable(Level.FINE) ? e : null);
        }
        return tax;
    }
    
    
    /**
     * Return the invoice info icon
     */
    public BIcon getIcon() { return icon; }

    /**
     * This method is called after the view has been subscribed.
     * Here it stops the linger timer.
     */
    @Override
    public void subscribed() {
       stopLingerTimer();
    }

    /**
     * This method is called after the view has been unsubscribed.
     * Here it starts the linger timer to remove the invoice report
     * after a given amount of time.
     */
    @Override
    public void unsubscribed() {
       if (isRunning()) startLingerTimer();
    }
    
    /**
     * This method is here to ensure that the parent of this view
     * is the tenant billing service.
     */
    @Override
    public boolean isParentLegal(BComponent parent) 
    { 
        return (parent instanceof BTenantBillingService);
    }
    
    
    //get the slot facets dynamically
    @Override
    public BFacets getSlotFacets(Slot slot) 
    {        
        BFacets f = super.getSlotFacets(slot);
            
        try
        {           
            if (slot.equals(total) || slot.equals(totalElectricInHoursCharge) || slot.equals(totalElectricOutHoursCharge) || slot.equals(totalElectricCharge) || 
                                    slot.equals(totalGasInHoursCharge) || slot.equals(totalGasOutHoursCharge) || slot.equals(totalGasCharge) || 
                                    slot.equals(totalOutsideAirTempInHoursCharge) || slot.equals(totalOutsideAirTempOutHoursCharge) || slot.equals(totalOutsideAirTempCharge) || 
                                    slot.equals(totalSewerInHoursCharge) || slot.equals(totalSewerOutHoursCharge) || slot.equals(totalSewerCharge) ||
                                    slot.equals(totalWaterInHoursCharge) || slot.equals(totalWaterOutHoursCharge) || slot.equals(totalWaterCharge) || 
                                    slot.equals(totalOtherInHoursCharge) || slot.equals(totalOtherOutHoursCharge) || slot.equals(totalOtherCharge) ||
                                    slot.equals(tax) || slot.equals(taxableSubtotal))             
            {
               BFacets f1 = null;
               if (getShowChargeSeparator()) f1 = BFacets.make(SHOW_SEP, getRecord().getChargeFacets()); else  f1 = getRecord().getChargeFacets();
               f = BFacets.make(f, f1);
            }
            else if (slot.equals(totalElectricInHoursUsed) || slot.equals(totalElectricOutHoursUsed) || slot.equals(totalElectricHoursUsed)){
              BFacets f1 = getElectricFacets();  if (getShowUsageSeparator()) f1 = BFacets.make(f1, SHOW_SEP);
              f = BFacets.make(f, f1);
            }
            else if (slot.equals(totalGasInHoursUsed) || slot.equals(totalGasOutHoursUsed) || slot.equals(totalGasHoursUsed)){
              BFacets f1 = getGasFacets();  if (getShowUsageSeparator()) f1 = BFacets.make(f1, SHOW_SEP);
              f = BFacets.make(f, f1);
            }
            else if (slot.equals(totalOutsideAirTempInHoursUsed) || slot.equals(totalOutsideAirTempOutHoursUsed) || slot.equals(totalOutsideAirTempHoursUsed)){
              BFacets f1 = getOutdoorairFacets();if (getShowUsageSeparator()) f1 = BFacets.make(f1, SHOW_SEP);
              f = BFacets.make(f, f1);
            }
            else if (slot.equals(totalSewerInHoursUsed) || slot.equals(totalSewerOutHoursUsed) || slot.equals(totalSewerHoursUsed)){
              BFacets f1 = getSewerFacets();if (getShowUsageSeparator()) f1 = BFacets.make(f1, SHOW_SEP);
              f = BFacets.make(f, f1);
            }
            else if (slot.equals(totalWaterInHoursUsed) || slot.equals(totalWaterOutHoursUsed) || slot.equals(totalWaterHoursUsed)){
              BFacets f1 = getWaterFacets(); if (getShowUsageSeparator()) f1 = BFacets.make(f1, SHOW_SEP);
              f = BFacets.make(f, f1);
            }
            else if (slot.equals(totalOtherInHoursUsed) || slot.equals(totalOtherOutHoursUsed) || slot.equals(totalOtherHoursUsed)){
              BFacets f1 = getOtherFacets(); if (getShowUsageSeparator()) f1 = BFacets.make(f1, SHOW_SEP);
              f = BFacets.make(f, f1);
            }

        }
        catch (Exception ex)
        {
            TenantBillingToolkit.log.log(Level.SEVERE, "Error attempting while getting slots for invoice info: " + ex.getMessage(), TenantBillingToolkit.log.isLoggable(Level.FINE) ? ex : null);
        }
        
       return f;
       
    }  
    
    /**
     * This method removes the view from the tenant
     * billing view.
     * @param cx The context associated with removing
     * the view.
     */
    public void doRemoveFromParent(Context cx) {
       if( (cx != null) && (cx.getUser() != null) && (!cx.getUser().getPermissionsFor(this).hasOperatorRead()))
       {
          throw new PermissionException();
       }
       if (isRunning()) { getParent().asComponent().remove(this); }
    }
    
    /**
     * This method starts the timer which will remove the
     * invoice view after a period of time.
     */
    protected void startLingerTimer() {
        stopLingerTimer();
        lingerTicket = Clock.schedule(this, LINGER_TIMEOUT, removeFromParent, null);
    }

    /**
     * This method stops the timer which will remove the
     * invoice view after a period of time.
     */
    private void stopLingerTimer() {
        if (lingerTicket != null) {
            lingerTicket.cancel();
            lingerTicket = null;
        }        
    }
    
    /** Global icon property */
    public static final BIcon icon = BIcon.std("detailsView.png");
    
    /** The time ticket for the linger timer. */
    private Clock.Ticket lingerTicket = null;
    
    /** The time to keep the invoice view after it is unsubscribed. */
    private static final BRelTime LINGER_TIMEOUT = BRelTime.makeSeconds(25);
    
    protected static BFacets SHOW_SEP = BFacets.make("showSeparators", BBoolean.make(true));
    /** The context the render job is submitted with. */
    private Context cx;
}
