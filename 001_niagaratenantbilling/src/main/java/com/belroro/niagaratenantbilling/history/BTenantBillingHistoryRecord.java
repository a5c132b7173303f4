/*
 * Base for tenant billing history records. It keeps display facets for charges, meter rates, meter
 * usage and percentages, plus a currency string, all in hidden transient slots. The precision
 * setters merge a single precision key into the matching facets while keeping the other keys, and
 * BMeterHistoryRecord combines these facets when it formats its slots. Only the currency goes
 * through the history stream here, as one UTF string written by doWrite and read back by doRead.
 */
package com.belroro.niagaratenantbilling.history;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

import javax.baja.history.BHistoryRecord;
import javax.baja.nre.annotations.NiagaraProperties;
import javax.baja.nre.annotations.NiagaraProperty;
import javax.baja.nre.annotations.NiagaraType;
import javax.baja.sys.BFacets;
import javax.baja.sys.Flags;
import javax.baja.sys.Property;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

/**
 * The class is abstract, so only subclasses become history records; the five slots are HIDDEN and
 * TRANSIENT, which keeps them out of the property sheet and out of saved component state.
 */
@NiagaraType
@NiagaraProperties({
  @NiagaraProperty(
    name = "chargeFacets",
    type = "BFacets",
    defaultValue = "BFacets.NULL",
    flags = Flags.OPERATOR | Flags.HIDDEN | Flags.TRANSIENT
  ),
  @NiagaraProperty(
    name = "meterRateFacets",
    type = "BFacets",
    defaultValue = "BFacets.NULL",
    flags = Flags.OPERATOR | Flags.HIDDEN | Flags.TRANSIENT
  ),
  @NiagaraProperty(
    name = "meterUsageFacets",
    type = "BFacets",
    defaultValue = "BFacets.NULL",
    flags = Flags.OPERATOR | Flags.HIDDEN | Flags.TRANSIENT
  ),
  @NiagaraProperty(
    name = "percentageFacets",
    type = "BFacets",
    defaultValue = "BFacets.NULL",
    flags = Flags.OPERATOR | Flags.HIDDEN | Flags.TRANSIENT
  ),
  @NiagaraProperty(
    name = "currency",
    type = "String",
    defaultValue = "",
    flags = Flags.OPERATOR | Flags.HIDDEN | Flags.TRANSIENT
  )
})
public abstract class BTenantBillingHistoryRecord
    extends BHistoryRecord
{
  // properties
  
  // Property "chargeFacets"
  
  public static final Property chargeFacets = newProperty(Flags.OPERATOR | Flags.HIDDEN | Flags.TRANSIENT, BFacets.NULL ,null); 
  
  public BFacets getChargeFacets() {   
    return (BFacets)get(chargeFacets); 
  }  
  
  // This replaces the whole facets; setChargePrecision changes only the precision key.
  public void setChargeFacets(BFacets v) { 
    set(chargeFacets, v, null);   
  }
  
  // Property "meterRateFacets"
  
  public static final Property meterRateFacets = newProperty(Flags.OPERATOR | Flags.HIDDEN | Flags.TRANSIENT, BFacets.NULL ,null); 
  
  public BFacets getMeterRateFacets() {   
    return (BFacets)get(meterRateFacets); 
  }  
  
  public void setMeterRateFacets(BFacets v) { 
    set(meterRateFacets, v, null);   
  }
  
  // Property "meterUsageFacets"
  
  public static final Property meterUsageFacets = newProperty(Flags.OPERATOR | Flags.HIDDEN | Flags.TRANSIENT, BFacets.NULL ,null); 
  
  public BFacets getMeterUsageFacets() {   
    return (BFacets)get(meterUsageFacets); 
  }  
  
  public void setMeterUsageFacets(BFacets v) { 
    set(meterUsageFacets, v, null);   
  }
  
  // Property "percentageFacets"
  
  public static final Property percentageFacets = newProperty(Flags.OPERATOR | Flags.HIDDEN | Flags.TRANSIENT, BFacets.NULL ,null); 
  
  public BFacets getPercentageFacets() {   
    return (BFacets)get(percentageFacets); 
  }  
  
  public void setPercentageFacets(BFacets v) { 
    set(percentageFacets, v, null);   
  }
  
  // Property "currency"
  
  public static final Property currency = newProperty(Flags.OPERATOR | Flags.HIDDEN | Flags.TRANSIENT, "" ,null); 
  
  public String getCurrency() {   
    return getString(currency); 
  }  
  
  public void setCurrency(String v) { 
    setString(currency, v, null);   
  }
  
  //////////////////////////////////////////////////////////////
  // Type
  //////////////////////////////////////////////////////////////
  
  @Override
  public Type getType() { return TYPE; }
  public static final Type TYPE = Sys.loadType(BTenantBillingHistoryRecord.class);

  /////////////////////////////////////////////////////////////////
  // BTenantBillingHistoryRecord
  /////////////////////////////////////////////////////////////////
  
  /**
   * @param prec The precision used to display charges
   */
  public void setChargePrecision(int prec)
  {
    // This merges one precision key into the current charge facets and keeps the other keys;
    // called with 2 on BFacets.NULL, it gives facets holding only precision 2.
    setChargeFacets(BFacets.make(getChargeFacets(), BFacets.make("precision", prec)));    
  }
  
  /**
   * @param prec The precision used to display meter rates
   */
  public void setMeterRatePrecision(int prec)
  {
    // The rate facets get the same merge; BMeterHistoryRecord places them after the inherited slot
    // facets for cost slots.
    setMeterRateFacets(BFacets.make(getMeterRateFacets(), BFacets.make("precision", prec)));    
  }
  
  /**
   * @param prec The precision used to display meter usage
   */
  public void setMeterUsagePrecision(int prec)
  {
    // The usage facets get the same merge; they shape the usage slots and the formatted readings
    // and totals in BMeterHistoryRecord.
    setMeterUsageFacets(BFacets.make(getMeterUsageFacets(), BFacets.make("precision", prec)));    
  }
  
  /**
   * @param prec The precision used to display percentages
   */
  public void setPercentagePrecision(int prec)
  {
    // The percentage facets get the same merge; they are placed before the slot's own facets when
    // the percentage slot is formatted.
    setPercentageFacets(BFacets.make(getPercentageFacets(), BFacets.make("precision", prec)));    
  }
  
  // A public no-argument constructor lets the type system create an empty record, which doRead
  // then fills from the stream.
  public BTenantBillingHistoryRecord()
  {
  }
  
  /**
   * Read this object from the data stream.
   */
  @Override
  protected void doRead(DataInput in)
    throws IOException
  {
    // This reads exactly one UTF string, matching doWrite; the display facets are not in the
    // stream, so a record that was read has them only if they are set afterward.
    setCurrency(in.readUTF());    
  }

  /**
   * Write this object to the data stream.
   */
  @Override
  protected void doWrite(DataOutput out)
    throws IOException
  {    
    // The currency must be non-null, and its encoded form must fit writeUTF's 65535-byte limit.
    out.writeUTF(getCurrency());    
  }
}
