package com.belroro.niagaratenantbilling.utility;

import com.belroro.niagaratenantbilling.BTenantBillingComponent;
import com.belroro.niagaratenantbilling.BTenantBillingService;
import com.belroro.niagaratenantbilling.meter.BTimedMeterScheduleGroup;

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
  name = "timedMeterSchedules",
  type = "BTimedMeterScheduleGroup",
  defaultValue = "new BTimedMeterScheduleGroup()",
  facets = {
    @Facet("BFacets.make(\"enablePopOut\", BBoolean.make(false))")
  }
)
public final class BUtilityGroup extends BTenantBillingComponent
{
  /*+ ------------ BEGIN BAJA AUTO GENERATED CODE ------------ +*/

  @Generated
  public static final Property timedMeterSchedules = newProperty(0, new BTimedMeterScheduleGroup(), BFacets.make("enablePopOut", BBoolean.make(false)));
  
  @Generated
  public BTimedMeterScheduleGroup getTimedMeterSchedules() { return (BTimedMeterScheduleGroup)get(timedMeterSchedules); }
  @Generated
  public void setTimedMeterSchedules(BTimedMeterScheduleGroup v) { set(timedMeterSchedules, v, null); }

  //-------------------------------------------------------------------------
  // Type
  //-------------------------------------------------------------------------
  
  @Override
  @Generated
  public Type getType() { return TYPE; }
  @Generated
  public static final Type TYPE = Sys.loadType(BUtilityGroup.class);

  /* ------------ End Baja Auto Generated Code ------------ */
  
  @Override
  public boolean isParentLegal(BComponent parent) {
    return parent instanceof BTenantBillingService;
  }
  
  public BIcon getIcon() {
    return icon;
  }

  private static final BIcon icon = BIcon.make("module://niagaraTenantBilling/res/utilityGroup.png");

}
