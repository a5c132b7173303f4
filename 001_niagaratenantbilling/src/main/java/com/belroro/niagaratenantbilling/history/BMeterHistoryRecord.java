/*
 * Holds one billed meter entry in a Niagara history. It stores the raw recorded in-hours and
 * out-hours usage and charge, the unit cost for each band, the billed share as a percentage, a
 * time span, and a facets bag of readings and totals. doRead restores the stored fields from the
 * history stream in a fixed order, then derives the billed usage and charge by scaling each
 * recorded figure by the percentage. doWrite stores only the recorded figures, so the derived ones
 * are rebuilt on every read. getSlotFacets and the formatting getters mix the record's own value
 * facets with the display facets inherited from BTenantBillingHistoryRecord.
 */
package com.belroro.niagaratenantbilling.history;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

import javax.baja.naming.BOrd;
import javax.baja.nre.annotations.Facet;
import javax.baja.nre.annotations.NiagaraProperties;
import javax.baja.nre.annotations.NiagaraProperty;
import javax.baja.nre.annotations.NiagaraType;
import javax.baja.sys.BAbsTime;
import javax.baja.sys.BBoolean;
import javax.baja.sys.BDouble;
import javax.baja.sys.BFacets;
import javax.baja.sys.Flags;
import javax.baja.sys.Property;
import javax.baja.sys.Slot;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;
import javax.baja.units.BUnit;

/**
 * Every property except valueFacets carries READONLY, so users cannot edit it in the property
 * sheet; the code fills the properties through the setters, mostly from doRead.
 */
@NiagaraType
@NiagaraProperties({
    // This annotation block and the hand-written Property fields and accessors below describe the
    // same slots, so a change to a default, flag or facet must be made in both places.
    @NiagaraProperty(
        name = "invoiceReference",
        type = "String",
        defaultValue = "",
        flags = Flags.READONLY
    ),
    @NiagaraProperty(
        name = "meterOrd",
        type = "BOrd",
        defaultValue = "BOrd.NULL",
        flags = Flags.READONLY
    ),
    @NiagaraProperty(
        name = "percentage",
        type = "double",
        defaultValue = "100",
        flags = Flags.READONLY,
        facets = @Facet("BFacets.makeNumeric(BUnit.getUnit(\"percent\"), BDouble.make(0.00), BDouble.make(100))")
    ),
    @NiagaraProperty(
        name = "inHoursCost",
        type = "double",
        defaultValue = "0.00",
        flags = Flags.READONLY
    ),
    @NiagaraProperty(
        name = "inHoursUsed",
        type = "double",
        defaultValue = "0.00",
        flags = Flags.READONLY
    ),
    @NiagaraProperty(
        name = "recordedInHoursUsed",
        type = "double",
        defaultValue = "0.00",
        flags = Flags.READONLY
    ),
    @NiagaraProperty(
        name = "inHoursCharge",
        type = "double",
        defaultValue = "0.00",
        flags = Flags.READONLY
    ),
    @NiagaraProperty(
        name = "recordedInHoursCharge",
        type = "double",
        defaultValue = "0.00",
        flags = Flags.READONLY
    ),
    @NiagaraProperty(
        name = "outHoursCost",
        type = "double",
        defaultValue = "0.00",
        flags = Flags.READONLY
    ),
    @NiagaraProperty(
        name = "outHoursUsed",
        type = "double",
        defaultValue = "0.00",
        flags = Flags.READONLY
    ),
    @NiagaraProperty(
        name = "recordedOutHoursUsed",
        type = "double",
        defaultValue = "0.00",
        flags = Flags.READONLY
    ),
    @NiagaraProperty(
        name = "outHoursCharge",
        type = "double",
        defaultValue = "0.00",
        flags = Flags.READONLY
    ),
    @NiagaraProperty(
        name = "recordedOutHoursCharge",
        type = "double",
        defaultValue = "0.00",
        flags = Flags.READONLY
    ),
    @NiagaraProperty(
        name = "valueFacets",
        type = "BFacets",
        defaultValue = "BFacets.NULL"
    ),
    @NiagaraProperty(
        name = "firstDateTime",
        type = "BAbsTime",
        defaultValue = "BAbsTime.NULL",
        flags = Flags.READONLY,
        facets = @Facet("BFacets.make(BFacets.SHOW_DATE, BBoolean.TRUE)")
    ),
    @NiagaraProperty(
        name = "lastDateTime",
        type = "BAbsTime",
        defaultValue = "BAbsTime.NULL",
        flags = Flags.READONLY,
        facets = @Facet("BFacets.make(BFacets.SHOW_DATE, BBoolean.TRUE)")
    ),
    @NiagaraProperty(
        name = "data",
        type = "BFacets",
        defaultValue = "BFacets.NULL",
        flags = Flags.READONLY
    )
}
)
public final class BMeterHistoryRecord
    extends BTenantBillingHistoryRecord
{
  // properties
  
  // Property "invoiceReference"
  
  public static final Property invoiceReference = newProperty(Flags.READONLY, "" ,null); 
  
  public String getInvoiceReference() {   
    return getString(invoiceReference); 
  }  
  
  // doWrite passes this value to writeUTF, so it must not be null and its encoded form must fit in
  // 65535 bytes.
  public void setInvoiceReference(String v) { 
    setString(invoiceReference, v, null);   
  }
  
  // Property "meterOrd"
  
  public static final Property meterOrd = newProperty(Flags.READONLY, BOrd.NULL ,null); 
  
  public BOrd getMeterOrd() {   
    return (BOrd)get(meterOrd); 
  }  
  
  // The ord is persisted as its string encoding and rebuilt with BOrd.make in doRead.
  public void setMeterOrd(BOrd v) { 
    set(meterOrd, v, null);   
  }
  
  // Property "percentage"
  
  public static final Property percentage = newProperty(Flags.READONLY, 100.0,
    BFacets.makeNumeric(BUnit.getUnit("percent"), BDouble.make(0.0), BDouble.make(100.0)) ); 
  
  public double getPercentage() {   
    return getDouble(percentage); 
  }  
  
  // The facets give a 0 to 100 percent range for display, but setDouble stores the value
  // unchanged; doRead scales every recorded figure by it.
  public void setPercentage(double v) { 
    setDouble(percentage, v, null);   
  }
  
  // Property "inHoursCost"
  
  public static final Property inHoursCost = newProperty(Flags.READONLY, 0.00 ,null); 
  
  public double getInHoursCost() {   
    return getDouble(inHoursCost); 
  }  
  
  // The cost is persisted as is and, unlike usage and charge, is never scaled by the percentage.
  public void setInHoursCost(double v) { 
    setDouble(inHoursCost, v, null);   
  }
  
  // Property "inHoursUsed"
  
  public static final Property inHoursUsed = newProperty(Flags.READONLY, 0.00 ,null); 
  
  public double getInHoursUsed() {   
    return getDouble(inHoursUsed); 
  }  
  
  // This is a derived value: doRead overwrites it from recordedInHoursUsed and percentage, and
  // doWrite does not store it, so a value set here does not survive a write and read.
  public void setInHoursUsed(double v) { 
    setDouble(inHoursUsed, v, null);   
  }
  
  // Property "recordedInHoursUsed"
  
  public static final Property recordedInHoursUsed = newProperty(Flags.READONLY, 0.00 ,null); 
  
  public double getRecordedInHoursUsed() {   
    return getDouble(recordedInHoursUsed); 
  }  
  
  // This unscaled figure is the one persisted; inHoursUsed is recomputed from it only when doRead
  // runs, not when this setter is called.
  public void setRecordedInHoursUsed(double v) { 
    setDouble(recordedInHoursUsed, v, null);   
  }
  
  // Property "inHoursCharge"
  
  public static final Property inHoursCharge = newProperty(Flags.READONLY, 0.00 ,null); 
  
  public double getInHoursCharge() {   
    return getDouble(inHoursCharge); 
  }  
  
  // This is derived like inHoursUsed, from recordedInHoursCharge, and is not written to the
  // stream.
  public void setInHoursCharge(double v) { 
    setDouble(inHoursCharge, v, null);   
  }
  
  // Property "recordedInHoursCharge"
  
  public static final Property recordedInHoursCharge = newProperty(Flags.READONLY, 0.00 ,null); 
  
  public double getRecordedInHoursCharge() {   
    return getDouble(recordedInHoursCharge); 
  }  
  
  // This unscaled charge is persisted; inHoursCharge follows it only after a read.
  public void setRecordedInHoursCharge(double v) { 
    setDouble(recordedInHoursCharge, v, null);   
  }
  
  // Property "outHoursCost"
  
  public static final Property outHoursCost = newProperty(Flags.READONLY, 0.00 ,null); 
  
  public double getOutHoursCost() {   
    return getDouble(outHoursCost); 
  }  
  
  public void setOutHoursCost(double v) { 
    setDouble(outHoursCost, v, null);   
  }
  
  // Property "outHoursUsed"
  
  public static final Property outHoursUsed = newProperty(Flags.READONLY, 0.00 ,null); 
  
  public double getOutHoursUsed() {   
    return getDouble(outHoursUsed); 
  }  
  
  // This is derived from recordedOutHoursUsed in doRead and is not written.
  public void setOutHoursUsed(double v) { 
    setDouble(outHoursUsed, v, null);   
  }
  
  // Property "recordedOutHoursUsed"
  
  public static final Property recordedOutHoursUsed = newProperty(Flags.READONLY, 0.00 ,null); 
  
  public double getRecordedOutHoursUsed() {   
    return getDouble(recordedOutHoursUsed); 
  }  
  
  // This unscaled out-hours usage is persisted and is the source of outHoursUsed.
  public void setRecordedOutHoursUsed(double v) { 
    setDouble(recordedOutHoursUsed, v, null);   
  }
  
  // Property "outHoursCharge"
  
  public static final Property outHoursCharge = newProperty(Flags.READONLY, 0.00 ,null); 
  
  public double getOutHoursCharge() {   
    return getDouble(outHoursCharge); 
  }  
  
  // This is derived from recordedOutHoursCharge in doRead and is not written.
  public void setOutHoursCharge(double v) { 
    setDouble(outHoursCharge, v, null);   
  }
  
  // Property "recordedOutHoursCharge"
  
  public static final Property recordedOutHoursCharge = newProperty(Flags.READONLY, 0.00 ,null); 
  
  public double getRecordedOutHoursCharge() {   
    return getDouble(recordedOutHoursCharge); 
  }  
  
  // This unscaled out-hours charge is persisted and is the source of outHoursCharge.
  public void setRecordedOutHoursCharge(double v) { 
    setDouble(recordedOutHoursCharge, v, null);   
  }
  
  // Property "valueFacets"
  
  public static final Property valueFacets = newProperty(0, BFacets.NULL ,null); 
  
  public BFacets getValueFacets() {   
    return (BFacets)get(valueFacets); 
  }  
  
  // The facets are persisted as an encoded string and rebuilt with BFacets.make; merged with
  // meterUsageFacets, they format the readings, the totals other than charge, and the two derived
  // usage slots.
  public void setValueFacets(BFacets v) { 
    set(valueFacets, v, null);   
  }
  
  // Property "firstDateTime"
  
  public static final Property firstDateTime = newProperty(Flags.READONLY, BAbsTime.NULL ,
    BFacets.make(BFacets.SHOW_DATE, BBoolean.TRUE) ); 
  
  public BAbsTime getFirstDateTime() {   
    return (BAbsTime)get(firstDateTime); 
  }  
  
  // The time is written in BAbsTime's stream form and read back through BAbsTime.DEFAULT.decode.
  public void setFirstDateTime(BAbsTime v) { 
    set(firstDateTime, v, null);   
  }
  
  // Property "lastDateTime"
  
  public static final Property lastDateTime = newProperty(Flags.READONLY, BAbsTime.NULL ,
    BFacets.make(BFacets.SHOW_DATE, BBoolean.TRUE) ); 
  
  public BAbsTime getLastDateTime() {   
    return (BAbsTime)get(lastDateTime); 
  }  
  
  public void setLastDateTime(BAbsTime v) { 
    set(lastDateTime, v, null);   
  }
  
  // Property "data"
  
  public static final Property data = newProperty(Flags.READONLY, BFacets.NULL ,null); 
  
  public BFacets getData() {   
    return (BFacets)get(data); 
  }  
  
  // The formatting getters look here for the keys firstReading, lastReading, totalCharge and
  // totalUsed, each expected to hold a BDouble.
  public void setData(BFacets v) { 
    set(data, v, null);   
  }
  
  //////////////////////////////////////////////////////////////
  // Type
  //////////////////////////////////////////////////////////////
  
  @Override
  public Type getType() { return TYPE; }
  public static final Type TYPE = Sys.loadType(BMeterHistoryRecord.class);

  /////////////////////////////////////////////////////////////////
  // BHistoryRecord
  /////////////////////////////////////////////////////////////////
  
  /**
   * Read this object from the data stream.
   */
  @Override
  protected void doRead(DataInput in)
    throws IOException
  {
    // Fields must be read in exactly the order doWrite writes them; moving or adding one shifts
    // every later read and corrupts the record.
    setInvoiceReference(in.readUTF());
    setMeterOrd(BOrd.make(in.readUTF()));
    setPercentage(in.readDouble());
    setInHoursCost(in.readDouble());
    setRecordedInHoursUsed(in.readDouble());
    setRecordedInHoursCharge(in.readDouble());
    setOutHoursCost(in.readDouble());
    setRecordedOutHoursUsed(in.readDouble());
    setRecordedOutHoursCharge(in.readDouble());
    setValueFacets(BFacets.make(in.readUTF()));
    // DEFAULT only serves as the decoder; decode returns the time read from the stream.
    setFirstDateTime((BAbsTime)BAbsTime.DEFAULT.decode(in));
    setLastDateTime((BAbsTime)BAbsTime.DEFAULT.decode(in));
    setData(BFacets.make(in.readUTF()));
    
    // calculate the in hours charge and used
    setInHoursCharge((getRecordedInHoursCharge() / 100) * getPercentage());
    // This must run after percentage and the recorded values are read. It divides before
    // multiplying: recordedInHoursUsed 1200 at percentage 25 gives 1200 / 100 * 25 = 300.
    setInHoursUsed((getRecordedInHoursUsed() / 100) * getPercentage());
    
    // calculate the out hours charge and used
    setOutHoursCharge((getRecordedOutHoursCharge() / 100) * getPercentage());
    // The out-hours band uses the same scaling; at percentage 100 the billed figures equal the
    // recorded ones, and at 0 they are zero.
    setOutHoursUsed((getRecordedOutHoursUsed() / 100) * getPercentage());
  }

  /**
   * Write this object to the data stream.
   */
  @Override
  protected void doWrite(DataOutput out)
    throws IOException
  {
    // Only the stored fields are written, and the four derived values are left out; this sequence
    // must stay in step with doRead field by field.
    out.writeUTF(getInvoiceReference());
    out.writeUTF(getMeterOrd().encodeToString());
    out.writeDouble(getPercentage());
    out.writeDouble(getInHoursCost());
    out.writeDouble(getRecordedInHoursUsed());
    out.writeDouble(getRecordedInHoursCharge());
    out.writeDouble(getOutHoursCost());
    out.writeDouble(getRecordedOutHoursUsed());
    out.writeDouble(getRecordedOutHoursCharge());
    out.writeUTF(getValueFacets().encodeToString());
    getFirstDateTime().encode(out);
    getLastDateTime().encode(out);
    out.writeUTF(getData().encodeToString());
  }
  
  /**
   * Records of this type vary in size.
   */
  public boolean isFixedSize()
  {
    // The size varies because the strings go through writeUTF, whose length depends on their
    // content.
    return false;
  }
  
  /**
   * Merges the record's unit and precision facets into the slot facets.
   * @param slot The slot
   * @return The facets for the slot
   */
  @Override
  public BFacets getSlotFacets(Slot slot)
  {
    // The inherited slot facets are the starting point, and most branches below merge the billing
    // display facets into them.
    BFacets f = super.getSlotFacets(slot);   
    
    if (slot.equals(inHoursUsed) || slot.equals(outHoursUsed)) 
    {
      // For the two derived usage slots, the inherited facets are dropped and replaced by
      // valueFacets merged with meterUsageFacets; the last branch then merges meterUsageFacets in
      // once more.
      f = BFacets.make(getValueFacets(), getMeterUsageFacets());
    } 
    
    // The branches are exclusive and choose display facets by slot group; the argument order of
    // each BFacets.make differs, which decides which side wins when both carry the same key, such
    // as precision.
    if (slot.equals(percentage)) 
      f = BFacets.make(getPercentageFacets(), f);    
    else if (slot.equals(inHoursCost) || slot.equals(outHoursCost)) 
    {
      // Cost slots place the rate facets second, the reverse of the other groups.
      f = BFacets.make(f, getMeterRateFacets());
    }
    else if (slot.equals(inHoursCharge) || slot.equals(recordedInHoursCharge)
        || slot.equals(outHoursCharge) || slot.equals(recordedOutHoursCharge))
    {
      // Charge slots, derived and recorded alike, use the charge facets.
      f = BFacets.make(getChargeFacets(), f);
    }
    else if (slot.equals(inHoursUsed) || slot.equals(recordedInHoursUsed)
        || slot.equals(outHoursUsed) || slot.equals(recordedOutHoursUsed))
    {
      f = BFacets.make(getMeterUsageFacets(), f);
    }
    
    return f;
  }
  
  /**
   * @return The formatted first reading
   */
  public String getFirstReading()
  {
    // A missing key yields a dash instead of a number; a stored value that is not a BDouble makes
    // the cast throw.
    if (getData().get("firstReading") != null)
    {            
      BDouble value = (BDouble)getData().get("firstReading");
      BFacets f = BFacets.make(getValueFacets(), getMeterUsageFacets());
      // The number is formatted with valueFacets merged with meterUsageFacets, so the usage
      // precision set on the base record applies.
      return BDouble.toString(value.getDouble(), f);
    } 
    else
    {
      return "-";
    }
  }
  
  /**
   * @return The formatted last reading
   */
  public String getLastReading()
  {
    // This uses the same lookup and formatting as getFirstReading, for the lastReading key.
    if (getData().get("lastReading") != null)
    {
      BDouble value = (BDouble)getData().get("lastReading");
      BFacets f = BFacets.make(getValueFacets(), getMeterUsageFacets());
      return BDouble.toString(value.getDouble(), f);
    } 
    else
    {
      return "-";
    }
  }
  
  /**
   * @return The formatted total charge.
   */
  public String getTotalCharge()
  {
    // This uses the same lookup for totalCharge, but formats with the charge facets alone, so
    // nothing from valueFacets applies.
    if (getData().get("totalCharge") != null)
    {
      BDouble value = (BDouble)getData().get("totalCharge");
      BFacets f = getChargeFacets();
      return BDouble.toString(value.getDouble(), f);
    } 
    else
    {
      return "-";
    }
  }
  
  /**
   * @return The formatted total used
   */
  public String getTotalUsed()
  {
    // This uses the same lookup and usage formatting as the readings, for the totalUsed key.
    if (getData().get("totalUsed") != null)
    {
      BDouble value = (BDouble)getData().get("totalUsed");
      BFacets f = BFacets.make(getValueFacets(), getMeterUsageFacets());
      return BDouble.toString(value.getDouble(), f);
    } 
    else
    {
      return "-";
    }
  }
  
}
