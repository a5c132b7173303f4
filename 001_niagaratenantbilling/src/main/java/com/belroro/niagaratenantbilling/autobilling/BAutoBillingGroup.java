package com.belroro.niagaratenantbilling.autobilling;

import com.belroro.niagaratenantbilling.BTenantBillingComponent;
import com.belroro.niagaratenantbilling.BTenantBillingService;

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

/**
 * A folder-like organiser for auto-billing profiles
 */
@NiagaraType
@NiagaraProperty(name = "defaultAutoBillingProfile",
  type = "BAutoBillingProfile", defaultValue = "new BAutoBillingProfile()",
  facets = @Facet(value = "BFacets.make(\"enablePopOut\", BBoolean.make(false))"))
public final class BAutoBillingGroup extends BTenantBillingComponent
{
  /*+ ------------ BEGIN BAJA AUTO GENERATED CODE ------------ +*/

  //region property "defaultAutoBillingProfile"

  /**
   * Slot for the {@code defaultAutoBillingProfile} property.
   * @see #getDefaultAutoBillingProfile
   * @see #setDefaultAutoBillingProfile
   */
  @Generated
  public static final Property defaultAutoBillingProfile = newProperty(0, new BAutoBillingProfile(), BFacets.make("enablePopOut", BBoolean.make(false)));

  /**
   * Get the {@code defaultAutoBillingProfile} property.
   * @see #defaultAutoBillingProfile
   */
  @Generated
  public BAutoBillingProfile getDefaultAutoBillingProfile() { return (BAutoBillingProfile)get(defaultAutoBillingProfile); }

  /**
   * Set the {@code defaultAutoBillingProfile} property.
   * @see #defaultAutoBillingProfile
   */
  @Generated
  public void setDefaultAutoBillingProfile(BAutoBillingProfile v) { set(defaultAutoBillingProfile, v, null); }

  //endregion property "defaultAutoBillingProfile"

////////////////////////////////////////////////////////////////
// Type
////////////////////////////////////////////////////////////////

  @Override
  @Generated
  public Type getType() { return TYPE; }

  @Generated
  public static final Type TYPE = Sys.loadType(BAutoBillingGroup.class);

  /*+ ------------ END BAJA AUTO GENERATED CODE -------------- +*/

  /**
   * Only use as child of tenant billing service
   */
  @Override public boolean isParentLegal(BComponent parent)
  {
    return parent instanceof BTenantBillingService;
  }

  @Override
  public BIcon getIcon()
  {
    return icon;
  }

  private static final BIcon icon = BIcon.make("module://niagaraTenantBilling/res/profileGroup.png");

}
