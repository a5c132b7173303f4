package com.belroro.niagaratenantbilling.history;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

import javax.baja.naming.BOrd;
import javax.baja.nre.annotations.Facet;
import javax.baja.nre.annotations.NiagaraProperties;
import javax.baja.nre.annotations.NiagaraProperty;
import javax.baja.nre.annotations.NiagaraType;
import javax.baja.security.PermissionException;
import javax.baja.sys.BAbsTime;
import javax.baja.sys.BBoolean;
import javax.baja.sys.BDouble;
import javax.baja.sys.BFacets;
import javax.baja.sys.Context;
import javax.baja.sys.Flags;
import javax.baja.sys.Property;
import javax.baja.sys.Slot;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;
import javax.baja.units.BUnit;

/**
 * BInvoiceHistoryRecord stores the billing details of an invoice.
 */

@NiagaraType
@NiagaraProperties( {
        @NiagaraProperty(
                name = "invoiceReference",
                type = "String",
                defaultValue = "",
                flags = Flags.READONLY
        ),
        @NiagaraProperty(
                name = "startDate",
                type = "BAbsTime",
                defaultValue = "BAbsTime.NULL",
                flags = Flags.READONLY,
                facets = @Facet( "BFacets.make(BFacets.SHOW_DATE, BBoolean.TRUE)" )
        ),
        @NiagaraProperty(
                name = "endDate",
                type = "BAbsTime",
                defaultValue = "BAbsTime.NULL",
                flags = Flags.READONLY,
                facets = @Facet( "BFacets.make(BFacets.SHOW_DATE, BBoolean.TRUE)" )
        ),
        @NiagaraProperty(name = "contractOrd",
                type = "BOrd",
                defaultValue = "BOrd.NULL",
                flags = Flags.READONLY
        ),
        @NiagaraProperty(
                name = "includeTax",
                type = "boolean",
                defaultValue = "true",
                flags = Flags.READONLY
        ),
        @NiagaraProperty(
                name = "taxRatePercentage",
                type = "double",
                defaultValue = "0.00",
                flags = Flags.READONLY,
                facets = @Facet( "BFacets.makeNumeric(BUnit.getUnit(\"percent\"), BDouble.make(0.00), BDouble.POSITIVE_INFINITY)" )
        ),
        @NiagaraProperty(
                name = "managementFee",
                type = "double",
                defaultValue = "0.00",
                flags = Flags.READONLY,
                facets = @Facet( "BFacets.make(BFacets.MIN, BDouble.make(0.00))" )
        ),
        @NiagaraProperty(
                name = "facilitiesImprovementFee",
                type = "double",
                defaultValue = "0.00",
                flags = Flags.READONLY,
                facets = @Facet( "BFacets.make(BFacets.MIN, BDouble.make(0.00))" )
        ),
        @NiagaraProperty(
                name = "surcharge",
                type = "double",
                defaultValue = "0.00",
                flags = Flags.READONLY,
                facets = @Facet( "BFacets.make(BFacets.MIN, BDouble.make(0.00))" )
        ),
        @NiagaraProperty(
                name = "adjustment",
                type = "double",
                defaultValue = "0.00",
                flags = Flags.READONLY
        ),
        @NiagaraProperty(
                name = "adjustmentDescription",
                type = "String",
                defaultValue = "",
                flags = Flags.READONLY
        ),
        @NiagaraProperty(
                name = "data",
                type = "BFacets",
                defaultValue = "BFacets.NULL",
                flags = Flags.READONLY
        ),
} )
public final class BInvoiceHistoryRecord extends BTenantBillingHistoryRecord
{
/*+ ------------------------------------------------------------ BEGIN BAJA AUTO GENERATED CODE ------------------------------------------------------------ +*/


  ////////////////////////////////////////////////////////////////
// Property "invoiceReference"
////////////////////////////////////////////////////////////////
/**
 * Slot for the <code>invoiceReference</code> property.
 * @see #getInvoiceReference
 * @see #setInvoiceReference
 */
  public static final Property invoiceReference = newProperty(Flags.READONLY, "", null);

/**
 * Get the <code>invoiceReference</code> property.
 * @see #invoiceReference
 */
  public String getInvoiceReference() { return getString(invoiceReference); }

/**
 * Set the <code>invoiceReference</code> property.
 * @see #invoiceReference
 */
  public void setInvoiceReference(String v) { setString(invoiceReference, v, null); }

////////////////////////////////////////////////////////////////
// Property "startDate"
////////////////////////////////////////////////////////////////
/**
 * Slot for the <code>startDate</code> property.
 * @see #getStartDate
 * @see #setStartDate
 */
  public static final Property startDate = newProperty(Flags.READONLY, BAbsTime.NULL, BFacets.make(BFacets.SHOW_DATE, BBoolean.TRUE));

/**
 * Get the <code>startDate</code> property.
 * @see #startDate
 */
  public BAbsTime getStartDate() { return (BAbsTime)get(startDate); }

/**
 * Set the <code>startDate</code> property.
 * @see #startDate
 */
  public void setStartDate(BAbsTime v) { set(startDate, v, null); }

////////////////////////////////////////////////////////////////
// Property "endDate"
////////////////////////////////////////////////////////////////
    /**
 * Slot for the <code>endDate</code> property.
 * @see #getEndDate
 * @see #setEndDate
 */
  public static final Property endDate = newProperty(Flags.READONLY, BAbsTime.NULL, BFacets.make(BFacets.SHOW_DATE, BBoolean.TRUE));

/**
 * Get the <code>endDate</code> property.
 * @see #endDate
 */
  public BAbsTime getEndDate() { return (BAbsTime)get(endDate); }

/**
 * Set the <code>endDate</code> property.
 * @see #endDate
 */
  public void setEndDate(BAbsTime v) { set(endDate, v, null); }

////////////////////////////////////////////////////////////////
// Property "contractOrd"
////////////////////////////////////////////////////////////////
/**
 * Slot for the <code>contractOrd</code> property.
 * @see #getContractOrd
 * @see #setContractOrd
 */
  public static final Property contractOrd = newProperty(Flags.READONLY, BOrd.NULL, null);

/**
 * Get the <code>contractOrd</code> property.
 * @see #contractOrd
 */
  public BOrd getContractOrd() { return (BOrd)get(contractOrd); }

/**
 * Set the <code>contractOrd</code> property.
 * @see #contractOrd
 */
  public void setContractOrd(BOrd v) { set(contractOrd, v, null); }
////////////////////////////////////////////////////////////////
// Property "includeTax"
////////////////////////////////////////////////////////////////
/**
 * Slot for the <code>includeTax</code> property.
 * @see #getIncludeTax
 * @see #setIncludeTax
 */
  public static final Property includeTax = newProperty(Flags.READONLY, true, null);

/**
 * Get the <code>includeTax</code> property.
 * @see #includeTax
 */
  public boolean getIncludeTax() { return getBoolean(includeTax); }

/**
 * Set the <code>includeTax</code> property.
 * @see #includeTax
 */
  public void setIncludeTax(boolean v) { setBoolean(includeTax, v, null); }
    ////////////////////////////////////////////////////////////////
// Property "taxRatePercentage"
////////////////////////////////////////////////////////////////
/**
 * Slot for the <code>taxRatePercentage</code> property.
 * @see #getTaxRatePercentage
 * @see #setTaxRatePercentage
 */
  public static final Property taxRatePercentage = newProperty(Flags.READONLY, 0.00,
                                                               BFacets.makeNumeric(BUnit.getUnit("percent"),
                                                                                   BDouble.make(0.00),
                                                                                   BDouble.POSITIVE_INFINITY));

/**
 * Get the <code>taxRatePercentage</code> property.
 * @see #taxRatePercentage
 */
  public double getTaxRatePercentage() { return getDouble(taxRatePercentage); }

/**
 * Set the <code>taxRatePercentage</code> property.
 * @see #taxRatePercentage
 */
  public void setTaxRatePercentage(double v) { setDouble(taxRatePercentage, v, null); }

////////////////////////////////////////////////////////////////
// Property "managementFee"
////////////////////////////////////////////////////////////////
/**
 * Slot for the <code>managementFee</code> property.
 * @see #getManagementFee
 * @see #setManagementFee
 */
  public static final Property managementFee = newProperty(Flags.READONLY, 0.00, BFacets.make(BFacets.MIN, BDouble.make(0.00)));

/**
 * Get the <code>managementFee</code> property.
 * @see #managementFee
 */
  public double getManagementFee() { return getDouble(managementFee); }

/**
 * Set the <code>managementFee</code> property.
 * @see #managementFee
 */
  public void setManagementFee(double v) { setDouble(managementFee, v, null); }

////////////////////////////////////////////////////////////////
// Property "facilitiesImprovementFee"
////////////////////////////////////////////////////////////////
/**
 * Slot for the <code>facilitiesImprovementFee</code> property.
 * @see #getFacilitiesImprovementFee
 * @see #setFacilitiesImprovementFee
 */
  public static final Property facilitiesImprovementFee = newProperty(Flags.READONLY,
                                                                      0.00,
                                                                      BFacets.make(BFacets.MIN, BDouble.make(0.00)));

/**
 * Get the <code>facilitiesImprovementFee</code> property.
 * @see #facilitiesImprovementFee
 */
  public double getFacilitiesImprovementFee() { return getDouble(facilitiesImprovementFee); }

/**
 * Set the <code>facilitiesImprovementFee</code> property.
 * @see #facilitiesImprovementFee
 */
  public void setFacilitiesImprovementFee(double v) { setDouble(facilitiesImprovementFee, v, null); }

////////////////////////////////////////////////////////////////
// Property "surcharge"
////////////////////////////////////////////////////////////////
/**
 * Slot for the <code>surcharge</code> property.
 * @see #getSurcharge
 * @see #setSurcharge
 */
  public static final Property surcharge = newProperty(Flags.READONLY, 0.00, BFacets.make(BFacets.MIN, BDouble.make(0.00)));

/**
 * Get the <code>surcharge</code> property.
 * @see #surcharge
 */
  public double getSurcharge() { return getDouble(surcharge); }

/**
 * Set the <code>surcharge</code> property.
 * @see #surcharge
 */
  public void setSurcharge(double v) { setDouble(surcharge, v, null); }

////////////////////////////////////////////////////////////////
// Property "adjustment"
////////////////////////////////////////////////////////////////
/**
 * Slot for the <code>adjustment</code> property.
 * @see #getAdjustment
 * @see #setAdjustment
 */
  public static final Property adjustment = newProperty(Flags.READONLY, 0.00, null);

/**
 * Get the <code>adjustment</code> property.
 * @see #adjustment
 */
  public double getAdjustment() { return getDouble(adjustment); }

/**
 * Set the <code>adjustment</code> property.
 * @see #adjustment
 */
  public void setAdjustment(double v) { setDouble(adjustment, v, null); }

////////////////////////////////////////////////////////////////
// Property "adjustmentDescription"
////////////////////////////////////////////////////////////////
/**
 * Slot for the <code>adjustmentDescription</code> property.
 * @see #getAdjustmentDescription
 * @see #setAdjustmentDescription
 */
  public static final Property adjustmentDescription = newProperty(Flags.READONLY, "", null);

/**
 * Get the <code>adjustmentDescription</code> property.
 * @see #adjustmentDescription
 */
  public String getAdjustmentDescription() { return getString(adjustmentDescription); }

/**
 * Set the <code>adjustmentDescription</code> property.
 * @see #adjustmentDescription
 */
  public void setAdjustmentDescription(String v) { setString(adjustmentDescription, v, null); }

////////////////////////////////////////////////////////////////
// Property "data"
////////////////////////////////////////////////////////////////
/**
 * Slot for the <code>data</code> property.
 * @see #getData
 * @see #setData
 */
  public static final Property data = newProperty(Flags.READONLY, BFacets.NULL, null);

/**
 * Get the <code>data</code> property.
 * @see #data
 */
  public BFacets getData() { return (BFacets)get(data); }

/**
 * Set the <code>data</code> property.
 * @see #data
 */
  public void setData(BFacets v) { set(data, v, null); }

//////////////////////////////////////////////////////////////////
//// BAjaObject
//////////////////////////////////////////////////////////////////
  @Override
  public Type getType() { return TYPE; }

  public static final Type TYPE = Sys.loadType(BInvoiceHistoryRecord.class);

    // The type system creates records through this public no-argument constructor and then fills
    // them with doRead.
    public BInvoiceHistoryRecord() { }

/*+ ------------------------------------------------------------ END BAJA AUTO GENERATED CODE -------------------------------------------------------------- +*/
//@formatter:on

    /** Indicates that the record is not a fixed size object. **/
    public boolean isFixedSize() {
        // Strings in the record are written with writeUTF, and their length varies, so the record
        // has no fixed size.
        return false;
    }

    /** Method used to read the data of the object from the binary format. **/
    protected void doRead(DataInput in) throws IOException {
        // The check runs only when cx holds a user. With no context or no user, reading goes ahead
        // without it.
        if (cx != null && cx.getUser() != null &&
                !cx.getUser().getPermissions(cx).hasOperatorRead())
                {
                    // The exception is thrown before anything is read, so the stream is left where
                    // it was.
                    throw new PermissionException();
        }
        // The base class fields come first in the stream. The order of reads after this must match
        // doWrite field by field, or every later value is misread.
        super.doRead(in);
        // Read invoice reference
        setInvoiceReference(in.readUTF());

        // Read start date
        setStartDate((BAbsTime) BAbsTime.DEFAULT.decode(in));

        // Read end date
        setEndDate((BAbsTime) BAbsTime.DEFAULT.decode(in));

        // Read contract ord

        setContractOrd(BOrd.make(in.readUTF()));

        // Include tax
        setIncludeTax(in.readBoolean());

        // Tax rate percent
        setTaxRatePercentage(in.readDouble());

        // Management fee
        setManagementFee(in.readDouble());

        // Facilities Improvement fee
        setFacilitiesImprovementFee(in.readDouble());

        // Surcharge
        setSurcharge(in.readDouble());
        // Adjustment
        setAdjustment(in.readDouble());

        // Adjustment description
        setAdjustmentDescription(in.readUTF());

        // Data
        setData(BFacets.make(in.readUTF()));
    }

    /** Method used to write the data of the object to the binary format. **/
    protected void doWrite(DataOutput out) throws IOException {
        // Writing needs operator write permission, checked only when cx holds a user.
        if (cx != null && cx.getUser() != null &&
                !cx.getUser().getPermissions(cx).hasOperatorWrite())
        {
            throw new PermissionException();
        }
        // The base class writes first, matching the super.doRead call that comes first when
        // reading.
        super.doWrite(out);
        // writeUTF throws UTFDataFormatException if the encoded string exceeds 65535 bytes. This
        // limit also applies to the contract ord, the adjustment description and the data facets.
        out.writeUTF(getInvoiceReference());
        getStartDate().encode(out);
        getEndDate().encode(out);
        // The ord is stored as its string and rebuilt with BOrd.make on read.
        out.writeUTF(getContractOrd().toString());
        out.writeBoolean(getIncludeTax());
        // The rate is stored even when includeTax is false. calTaxRatePercentage decides whether
        // it applies.
        out.writeDouble(getTaxRatePercentage());
        out.writeDouble(getManagementFee());
        out.writeDouble(getFacilitiesImprovementFee());
        out.writeDouble(getSurcharge());
        // The adjustment has no minimum facet, unlike the fees and surcharge, so it may be
        // negative.
        out.writeDouble(getAdjustment());
        out.writeUTF(getAdjustmentDescription());
        // The facets are written as their encoded string and parsed back with BFacets.make in
        // doRead.
        out.writeUTF(getData().encodeToString());
        
    }

    /**
     * Get the number of days from start to end, both included
     */
    public int getNumberOfDays() {
        // The day count includes both ends. For example, a start on the 1st and an end on the 30th
        // gives a delta of 29 days, plus 1, for 30. An end before the start gives zero or less.
        return this.getStartDate().delta(this.getEndDate()).getDays() + 1;
    }

    /**
     * Return a string value representing the tax rate percentage
     */
    public String calTaxRatePercentage() {
        /**
         * We need to know if the tax needs to be included or not for calculations
         */
        String s;
        if (this.getIncludeTax()) {
            // The stored rate is formatted only when tax is included.
            s = BDouble.toString(this.getTaxRatePercentage(), this.getPercentageFacets());
        } else {
            // When tax is excluded, zero is formatted with the same percentage facets, so the
            // output looks the same as an included rate of 0%.
            s = BDouble.toString(0.00d, this.getPercentageFacets());
        }

        return s;
    }

    // doRead and doWrite check this context for permissions. When it is null, both skip their
    // checks.
    private Context cx;

    @Override
    public BFacets getSlotFacets(Slot slot) {
        // The facets declared on the slot are kept and combined with the display facets below.
        BFacets f = super.getSlotFacets(slot);

        // The tax rate gets percentage facets. The four charge amounts get charge facets, and
        // every other slot keeps its declared facets.
        if (slot.equals(taxRatePercentage)) {
            f = BFacets.make(f, this.getPercentageFacets());
        }
        else if (slot.equals(managementFee) || slot.equals(facilitiesImprovementFee) || slot.equals(surcharge) || slot.equals(adjustment)) {
            f = BFacets.make(f, this.getChargeFacets());
        }
        return f;
    }

}
