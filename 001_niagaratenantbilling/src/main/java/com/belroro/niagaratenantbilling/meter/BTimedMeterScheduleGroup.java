package com.belroro.niagaratenantbilling.meter;

import com.belroro.niagaratenantbilling.BTenantBillingComponent;
import com.belroro.niagaratenantbilling.utility.BUtilityGroup;

import javax.baja.nre.annotations.Facet;
import javax.baja.nre.annotations.Generated;
import javax.baja.nre.annotations.NiagaraProperty;
import javax.baja.nre.annotations.NiagaraType;
import javax.baja.sys.BBoolean;
import javax.baja.sys.BComponent;
import javax.baja.sys.BFacets;
import javax.baja.sys.BIcon;
import javax.baja.sys.Property;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

@NiagaraType

@NiagaraProperty(
     name = "defaultTimedMeterSchedule",
     type = "BTimedMeterSchedule",
     defaultValue = "new BTimedMeterSchedule()",
     facets = {
          @Facet(value = "BFacets.make(\"enablePopOut\", BBoolean.make(false))")
     }
)
public final class BTimedMeterScheduleGroup
     extends BTenantBillingComponent
{


///////////////////////////////////////////////////////////
// Component
///////////////////////////////////////////////////////////

//@formatter:off
/*+ ------------ BEGIN BAJA AUTO GENERATED CODE ------------+*/
/*@ $com.belroro.niagaratenantbilling.meter.BTimedMeterScheduleGroup(3105940334)1.0$ @*/

  ////////////////////////////////////////////////////////////////
  // Property "defaultTimedMeterSchedule"
  ////////////////////////////////////////////////////////////////
  
  /**
   * Slot for the {@code defaultTimedMeterSchedule} property.
   * @see #getDefaultTimedMeterSchedule
   * @see #setDefaultTimedMeterSchedule
   */
  @Generated
  public static final Property defaultTimedMeterSchedule = newProperty(0, new BTimedMeterSchedule(),
    BFacets.make("enablePopOut", BBoolean.make(false)));
  
  
  /**
   * Get the {@code defaultTimedMeterSchedule} property.
   * @see #defaultTimedMeterSchedule
   */
  @Generated
  public BTimedMeterSchedule getDefaultTimedMeterSchedule() { return (BTimedMeterSchedule)get(defaultTimedMeterSchedule); }
  
  /**
   * Set the {@code defaultTimedMeterSchedule} property.
   * @see #defaultTimedMeterSchedule
   */
  @Generated
  public void setDefaultTimedMeterSchedule(BTimedMeterSchedule v) { set(defaultTimedMeterSchedule, v, null); }
  
  ////////////////////////////////////////////////////////////////
  // Type
  ////////////////////////////////////////////////////////////////

  @Override
  @Generated
  public Type getType() { return TYPE; }
  @Generated
  public static final Type TYPE = Sys.loadType(BTimedMeterScheduleGroup.class);

/*+ ------------ END BAJA AUTO GENERATED CODE -------------+*/
//@formatter:on

   
   @Override
   public boolean isParentLegal(BComponent parent)
   {
     return parent instanceof BUtilityGroup;
   }
   
   @Override
   public BIcon getIcon()
   {
     return icon;
   }
   
   private static final BIcon icon = BIcon.std("schedule.png");

}
