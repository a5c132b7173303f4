/*
 * Manager shown on a tenant that lists its contracts. Description, currency, tax, fee, surcharge,
 * template and meter columns are appended after the status-enabled base columns. Double-clicking a
 * row runs the edit command when it is enabled. The meter column resolves every ord in a
 * contract's meter list against the tenant and renders each meter's name with its percentage to
 * two decimals. Import/export commands are off and the generate-invoice command is on.
 */
package com.belroro.niagaratenantbilling.ui.manager;

import com.belroro.niagaratenantbilling.contract.BContract;
import com.belroro.niagaratenantbilling.meter.BMeterList;

import javax.baja.naming.BatchResolve;
import javax.baja.naming.SlotPath;
import javax.baja.nre.annotations.AgentOn;
import javax.baja.nre.annotations.NiagaraType;
import javax.baja.sys.BComponent;
import javax.baja.sys.BDouble;
import javax.baja.sys.BFacets;
import javax.baja.sys.BInteger;
import javax.baja.sys.BasicContext;
import javax.baja.sys.Context;
import javax.baja.sys.Property;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;
import javax.baja.ui.event.BMouseEvent;
import javax.baja.workbench.mgr.BMgrTable;
import javax.baja.workbench.mgr.MgrColumn;
import javax.baja.workbench.mgr.MgrController;

/**
 * Contract Manager
 */
@NiagaraType(agent = @AgentOn(types = "niagaraTenantBilling:Tenant", requiredPermissions = "r"))
public final class BContractManager extends BStatusEnabledManager
{
    public Type getType() { return TYPE; }
    public static final Type TYPE = Sys.loadType(BContractManager.class);

    public BContractManager()
    {
        setIncludeImportExportCommands(false);
        // Contracts keep the generate-invoice command, unlike auto-billing profiles.
        setIncludeGenerateInvoiceCommand(true);
    }

    protected MgrController makeController()
    {
        return new Controller(this);
    }

    /**
     * The mgr controller
     */
    class Controller extends BSimpleAbstractManager.Controller
    {
        Controller(BSimpleAbstractManager manager) { super(manager); }

        /**
         * Invoke the edit command
         */
        public void cellDoubleClicked(BMgrTable table, BMouseEvent event, int row, int col)
        {
            // A double click on any cell opens the editor for the row, but only while the edit
            // command is enabled.
            if (edit.isEnabled()) edit.invoke();
        }
    }

    protected Type getComponentNewType() { return BContract.TYPE; }

    protected MgrColumn[] getComponentColumns()
    {
        // The contract columns are appended after the base manager's columns in the order listed.
        return appendColumns(super.getComponentColumns(),
                new MgrColumn[] {
                        colDescription,
                        colCurrency,
                        colIncludeTax,
                        colTaxRatePercentage,
                        colApplyTaxToFees,
                        colManagementFee,
                        colFacilitiesImprovementFee,
                        colSurcharge,
                        colTemplate,
                        colMeters,
                });
    }

    /**
     * Column to display a MeterList property
     */
    private class MgrColumnMeterList extends MgrColumn.Prop
    {
        public MgrColumnMeterList(Property prop, int flags) { super(prop, flags); }
        
        @Override
        public String toDisplayString(Object row, Object value, Context context)
        {
            try
            {
                // Get the value(s) and percentage list(s)
                BMeterList meterList = (BMeterList) value;
                // The percentage array runs parallel to the meter ords, so index i of each belongs
                // to the same meter.
                BDouble[] percents = meterList.getDoubles();
                
                // Make the string buffer to hold the resulting string values
                StringBuffer buff = new StringBuffer();
    
                // Resolve the meter references
                BatchResolve resolve = new BatchResolve(meterList.getOrds());
                // All meter ords are resolved in one batch against the tenant being managed.
                resolve.resolve(BContractManager.this.getCurrentValue(), context);
    
                // Create a base context for precision
                BasicContext basicContext = new BasicContext(context, PREC_FACETS);
    
                // For each target component
                BComponent[] comps = resolve.getTargetComponents();
                // Each resolved component is paired with the percentage at the same index; meters
                // A at 60 and B at 40 give "A (60.00), B (40.00)".
                for (int i = 0; i < comps.length; i++) {
                    if (i > 0) buff.append(", ");
    
                    // Get meter name and percentage
                    buff.append(SlotPath.unescape(comps[i].getName()));
                    buff.append(" (");
                    buff.append(percents[i].toString(basicContext));
                    buff.append(")");
                }
    
                return buff.toString();
            }
            catch (Exception e) {}
            // Any exception, such as a failed cast, resolution or index, makes the cell show the
            // literal text null.
            return "null";
        }
    }

    MgrColumn colDescription = new MgrColumn.Prop(BContract.description, 1);
    MgrColumn colCurrency = new MgrColumn.Prop(BContract.currency, 1);
    MgrColumn colIncludeTax = new MgrColumn.Prop(BContract.includeTax, 3);
    MgrColumn colTaxRatePercentage = new MgrColumn.Prop(BContract.taxRatePercentage, 1);
    MgrColumn colApplyTaxToFees = new MgrColumn.Prop(BContract.applyTaxToFees, 1);
    MgrColumn colManagementFee = new MgrColumn.Prop(BContract.managementFee, 3);
    MgrColumn colFacilitiesImprovementFee = new MgrColumn.Prop(BContract.facilitiesImprovementFee, 3);
    MgrColumn colSurcharge = new MgrColumn.Prop(BContract.surcharge, 3);
    /**
     * The template column is built with this manager as its first argument, unlike the plain
     * property columns.
     */
    MgrColumn colTemplate = new MgrColumnPropHandleOrd(this, BContract.template, 1);
    MgrColumn colMeters = new MgrColumnMeterList(BContract.meters, 1);

    /**
     * Shared by every cell of the meter column to fix percentages at two decimals.
     */
    private static final BFacets PREC_FACETS = BFacets.make(BFacets.PRECISION, BInteger.make(2));
}
