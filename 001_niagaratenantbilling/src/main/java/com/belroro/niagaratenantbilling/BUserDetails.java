package com.belroro.niagaratenantbilling;

import javax.baja.email.BEmailAddress;
import javax.baja.naming.BOrd;
import javax.baja.nre.annotations.Facet;
import javax.baja.nre.annotations.Generated;
import javax.baja.nre.annotations.NiagaraProperties;
import javax.baja.nre.annotations.NiagaraProperty;
import javax.baja.nre.annotations.NiagaraType;
import javax.baja.sys.BBoolean;
import javax.baja.sys.BFacets;
import javax.baja.sys.BString;
import javax.baja.sys.Property;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

/*
 * Contact details and company logo of a user
 */
@NiagaraType
@NiagaraProperties({
  @NiagaraProperty(name = "contactName", type = "String",
    defaultValue = "", facets = @Facet(value = "BFacets.make(\"enablePopOut\", BBoolean.make(false))")),
  @NiagaraProperty(name = "contactEmail", type = "BEmailAddress",
    defaultValue = "BEmailAddress.NULL", facets = @Facet(value = "BFacets.make(\"enablePopOut\", BBoolean.make(false))")),
  @NiagaraProperty(name = "companyLogo", type = "BOrd",
    defaultValue = "BOrd.make(\"file:^\")",
    facets = @Facet("BFacets.make(BFacets.TARGET_TYPE, BString.make(\"file:ImageFile\"))"))
})
public abstract class BUserDetails extends BDetails
{
  /*+ ------------ BEGIN BAJA AUTO GENERATED CODE ------------ +*/

  ////////////////////////////////////////////////////////////////
// Properties
////////////////////////////////////////////////////////////////

  //region Property "contactName"

  /**
   * Slot for the {@code contactName} property.
   * @see #getContactName
   * @see #setContactName
   */
  @Generated
  public static final Property contactName = newProperty(0, "", BFacets.make("enablePopOut", BBoolean.make(false)));

  /**
   * Get the {@code contactName} property.
   * @see #contactName
   */
  @Generated
  public String getContactName() { return getString(contactName); }

  /**
   * Set the {@code contactName} property.
   * @see #contactName
   */
  @Generated
  public void setContactName(String v) { setString(contactName, v, null); }

  //endregion Property "contactName"

  //region Property "contactEmail"

  /**
   * Slot for the {@code contactEmail} property.
   * @see #getContactEmail
   * @see #setContactEmail
   */
  @Generated
  public static final Property contactEmail = newProperty(0, BEmailAddress.NULL, BFacets.make("enablePopOut", BBoolean.make(false)));

  /**
   * Get the {@code contactEmail} property.
   * @see #contactEmail
   */
  @Generated
  public BEmailAddress getContactEmail() { return (BEmailAddress)get(contactEmail); }

  /**
   * Set the {@code contactEmail} property.
   * @see #contactEmail
   */
  @Generated
  public void setContactEmail(BEmailAddress v) { set(contactEmail, v, null); }

  //endregion Property "contactEmail"

  //region Property "companyLogo"

  /**
   * Slot for the {@code companyLogo} property.
   * @see #getCompanyLogo
   * @see #setCompanyLogo
   */
  @Generated
  public static final Property companyLogo = newProperty(0, BOrd.make("file:^"), BFacets.make(BFacets.TARGET_TYPE, BString.make("file:ImageFile")));

  /**
   * Get the {@code companyLogo} property.
   * @see #companyLogo
   */
  @Generated
  public BOrd getCompanyLogo() { return (BOrd)get(companyLogo); }

  /**
   * Set the {@code companyLogo} property.
   * @see #companyLogo
   */
  @Generated
  public void setCompanyLogo(BOrd v) { set(companyLogo, v, null); }

  //endregion Property "companyLogo"

////////////////////////////////////////////////////////////////
// Type
////////////////////////////////////////////////////////////////

  @Override
  @Generated
  public Type getType() { return TYPE; }

  @Generated
  public static final Type TYPE = Sys.loadType(BUserDetails.class);

/*+ ------------ END BAJA AUTO GENERATED CODE -------------- +*/

}
