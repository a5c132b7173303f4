package com.belroro.niagaratenantbilling.meter;

import com.belroro.niagaratenantbilling.BTenantBillingComponent;

import javax.baja.agent.BPxView;
import javax.baja.naming.BOrd;
import javax.baja.nre.annotations.Facet;
import javax.baja.nre.annotations.Generated;
import javax.baja.nre.annotations.NiagaraProperties;
import javax.baja.nre.annotations.NiagaraProperty;
import javax.baja.nre.annotations.NiagaraType;
import javax.baja.schedule.BControlSchedule;
import javax.baja.schedule.BNumericSchedule;
import javax.baja.sys.BBoolean;
import javax.baja.sys.BComponent;
import javax.baja.sys.BFacets;
import javax.baja.sys.BIcon;
import javax.baja.sys.Flags;
import javax.baja.sys.Property;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

@NiagaraType

@NiagaraProperties(
     {
          @NiagaraProperty(
               name = "ratePerHourSchedule",
               type = "BNumericSchedule",
               defaultValue = "new BNumericSchedule()",
               facets = {
                    @Facet(value = "BFacets.make(\"enablePopOut\", BBoolean.make(false))")
               },
               flags = Flags.HIDDEN
          ),
          @NiagaraProperty(name = "scheduleView", type = "BPxView", defaultValue = "new BPxView(BOrd.make(\"module://niagaraTenantBilling/res/timedContractScheduleView.px\"))", flags = Flags.HIDDEN)

     }
)
public final class BTimedMeterSchedule
     extends BTenantBillingComponent
{


///////////////////////////////////////////////////////////
// Component
///////////////////////////////////////////////////////////

//@formatter:off
/*+ ------------ BEGIN BAJA AUTO GENERATED CODE ------------+*/
/*@ $com.belroro.niagaratenantbilling.meter.BTimedMeterSchedule(3552882621)1.0$ @*/

  ////////////////////////////////////////////////////////////////
  // Property "ratePerHourSchedule"
  ////////////////////////////////////////////////////////////////
  
  /**
   * Slot for the {@code ratePerHourSchedule} property.
   * @see #getRatePerHourSchedule
   * @see #setRatePerHourSchedule
   */
  @Generated
  public static final Property ratePerHourSchedule = newProperty(Flags.HIDDEN, new BNumericSchedule(),
    BFacets.make("enablePopOut", BBoolean.make(false)));
  
  
  /**
   * Get the {@code ratePerHourSchedule} property.
   * @see #ratePerHourSchedule
   */
  @Generated
  public BNumericSchedule getRatePerHourSchedule() { return (BNumericSchedule)get(ratePerHourSchedule); }
  
  /**
   * Set the {@code ratePerHourSchedule} property.
   * @see #ratePerHourSchedule
   */
  @Generated
  public void setRatePerHourSchedule(BNumericSchedule v) { set(ratePerHourSchedule, v, null); }
  
  ////////////////////////////////////////////////////////////////
  // Property "scheduleView"
  ////////////////////////////////////////////////////////////////
  
  /**
   * Slot for the {@code scheduleView} property.
   * @see #getScheduleView
   * @see #setScheduleView
   */
  @Generated
  public static final Property scheduleView = newProperty(Flags.HIDDEN, new BPxView(BOrd.make("module://niagaraTenantBilling/res/timedContractScheduleView.px")), null);
  
  
  /**
   * Get the {@code scheduleView} property.
   * @see #scheduleView
   */
  @Generated
  public BPxView getScheduleView() { return (BPxView)get(scheduleView); }
  
  /**
   * Set the {@code scheduleView} property.
   * @see #scheduleView
   */
  @Generated
  public void setScheduleView(BPxView v) { set(scheduleView, v, null); }
  
  ////////////////////////////////////////////////////////////////
  // Type
  ////////////////////////////////////////////////////////////////

  @Override
  @Generated
  public Type getType() { return TYPE; }
  @Generated
  public static final Type TYPE = Sys.loadType(BTimedMeterSchedule.class);

/*+ ------------ END BAJA AUTO GENERATED CODE -------------+*/
//@formatter:on


   @Override
   public void started()
   {
     BNumericSchedule schedule = getRatePerHourSchedule();
     schedule.setFlags(BControlSchedule.cleanupExpiredEvents, 
       schedule.getFlags(BControlSchedule.cleanupExpiredEvents) | Flags.HIDDEN | Flags.READONLY);
     schedule.setCleanupExpiredEvents(false);
   }
   
   @Override
   public boolean isParentLegal(BComponent parent)
   {
     return parent instanceof BTimedMeterScheduleGroup;
   }
   
   @Override
   public BIcon getIcon()
   {
     return icon;
   }
   
   private static final BIcon icon = BIcon.std("schedule.png");

}
