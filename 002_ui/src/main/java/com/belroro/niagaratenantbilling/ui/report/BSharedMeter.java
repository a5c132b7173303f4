package com.belroro.niagaratenantbilling.ui.report;

import javax.baja.nre.annotations.NiagaraProperties;
import javax.baja.nre.annotations.NiagaraProperty;
import javax.baja.nre.annotations.NiagaraType;
import javax.baja.sys.BComponent;
import javax.baja.sys.Property;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

/**
 * A meter shared by several tenant contracts, with the total share and the
 * per-tenant shares as comma separated lists.
 */
@NiagaraType
@NiagaraProperties(
        {
            // percentage holds the summed share of all tenants. tenants and percentages are
            // parallel comma separated lists, so entry i of percentages is the share of entry i of
            // tenants.
            @NiagaraProperty(name = "meterName", type = "String", defaultValue = ""),
            @NiagaraProperty(name = "percentage", type = "double", defaultValue = "0d"),
            @NiagaraProperty(name = "tenants", type = "String", defaultValue = ""),
            @NiagaraProperty(name = "percentages", type = "String", defaultValue = "")
        }
        )
public class BSharedMeter extends BComponent
{
    //region Properties

    //@formatter:off
    /* <editor-fold defaultstate="collapsed" desc="BMeterName">*/
    public static final Property meterName = newProperty(0, "", null);
    public String getMeterName() { return getString(meterName); }
    public void setMeterName(String v) { setString(meterName, v, null); }
    /* </editor-fold> */
    //@formatter:on

    //@formatter:off
    /* <editor-fold defaultstate="collapsed" desc="BPercentage">*/
    public static final Property percentage = newProperty(0, 0d, null);
    public double getPercentage() { return getDouble(percentage); }
    public void setPercentage(double v) { setDouble(percentage, v, null); }
    /* </editor-fold> */
    //@formatter:on
    
    //@formatter:off
    /* <editor-fold defaultstate="collapsed" desc="BTenants">*/
    public static final Property tenants = newProperty(0, "", null);
    public String getTenants() { return getString(tenants); }
    public void setTenants(String v) { setString(tenants, v, null); }
    /* </editor-fold> */
    //@formatter:on
    
    //@formatter:off
    /* <editor-fold defaultstate="collapsed" desc="BPercentages">*/
    public static final Property percentages = newProperty(0, "", null);
    public String getPercentages() { return getString(percentages); }
    public void setPercentages(String v) { setString(percentages, v, null); }
    /* </editor-fold> */
    //@formatter:on

    //endregion Properties

    //region Type

    @Override
    public Type getType() { return TYPE; }
    public static final Type TYPE = Sys.loadType(BSharedMeter.class);

    //endregion Type

    //region Constructors

    /**
     * Default constructor.
     */
    public BSharedMeter()
    {
    }

    // Used for the first contract found on a meter: percentage and percents then hold that one
    // contract's share, and tenants holds that one tenant label.
    public BSharedMeter(String meter, double percentage, String tenants, String percents)
    {
        this.setMeterName(meter);
        this.setPercentage(percentage);
        this.setTenants(tenants);
        this.setPercentages(percents);
    }

    //endregion Constructors
}// end class BSharedMeter
