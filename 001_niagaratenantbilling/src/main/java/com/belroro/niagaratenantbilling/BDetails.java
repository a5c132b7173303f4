package com.belroro.niagaratenantbilling;

import javax.baja.nre.annotations.Facet;
import javax.baja.nre.annotations.Generated;
import javax.baja.nre.annotations.NiagaraProperties;
import javax.baja.nre.annotations.NiagaraProperty;
import javax.baja.nre.annotations.NiagaraType;
import javax.baja.sys.BBoolean;
import javax.baja.sys.BFacets;
import javax.baja.sys.Property;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

@NiagaraType
@NiagaraProperties({
        @NiagaraProperty(
                name = "description",
                type = "String",
                defaultValue = "",
                facets = @Facet("BFacets.make(\"enablePopOut\", BBoolean.make(false))")
        ),
        @NiagaraProperty(
                name = "addressLine1",
                type = "String",
                defaultValue = "",
                facets = @Facet("BFacets.make(\"enablePopOut\", BBoolean.make(false))")
        ),

        @NiagaraProperty(
                name = "addressLine2",
                type = "String",
                defaultValue = "",
                facets = @Facet("BFacets.make(\"enablePopOut\", BBoolean.make(false))")
        ),

        @NiagaraProperty(
                name = "city",
                type = "String",
                defaultValue = "",
                facets = @Facet("BFacets.make(\"enablePopOut\", BBoolean.make(false))")
        ),

        @NiagaraProperty(
                name = "state",
                type = "String",
                defaultValue = "",
                facets = @Facet("BFacets.make(\"enablePopOut\", BBoolean.make(false))")
        ),

        @NiagaraProperty(
                name = "country",
                type = "String",
                defaultValue = "",
                facets = @Facet("BFacets.make(\"enablePopOut\", BBoolean.make(false))")
        ),

        @NiagaraProperty(
                name = "postalCode",
                type = "String",
                defaultValue = "",
                facets = @Facet("BFacets.make(\"enablePopOut\", BBoolean.make(false))")
        ),

        @NiagaraProperty(
                name = "phoneNumber",
                type = "String",
                defaultValue = "",
                facets = @Facet("BFacets.make(\"enablePopOut\", BBoolean.make(false))")
        ),

        @NiagaraProperty(
                name = "faxNumber",
                type = "String",
                defaultValue = "",
                facets = @Facet("BFacets.make(\"enablePopOut\", BBoolean.make(false))")
        )
})
public abstract class BDetails extends BTenantBillingStatusEnabledComponent {

        /*+ ------------ BEGIN BAJA AUTO GENERATED CODE ------------ +*/

        ////////////////////////////////////////////////////////////////
        // Property "description"
        ////////////////////////////////////////////////////////////////

        /**
         * Slot for the {@code description} property.
         * @see #getDescription
         * @see #setDescription
         */
        @Generated
        public static final Property description = newProperty(0, "", BFacets.make("enablePopOut", BBoolean.make(false)));

        /**
         * Get the {@code description} property.
         * @see #description
         */
        @Generated
        public String getDescription() { return getString(description); }

        /**
         * Set the {@code description} property.
         * @see #description
         */
        @Generated
        public void setDescription(String v) { setString(description, v, null); }

        ////////////////////////////////////////////////////////////////
        // Property "addressLine1"
        ////////////////////////////////////////////////////////////////

        /**
         * Slot for the {@code addressLine1} property.
         * @see #getAddressLine1
         * @see #setAddressLine1
         */
        @Generated
        public static final Property addressLine1 = newProperty(0, "", BFacets.make("enablePopOut", BBoolean.make(false)));

        /**
         * Get the {@code addressLine1} property.
         * @see #addressLine1
         */
        @Generated
        public String getAddressLine1() { return getString(addressLine1); }

        /**
         * Set the {@code addressLine1} property.
         * @see #addressLine1
         */
        @Generated
        public void setAddressLine1(String v) { setString(addressLine1, v, null); }

        ////////////////////////////////////////////////////////////////
        // Property "addressLine2"
        ////////////////////////////////////////////////////////////////

        /**
         * Slot for the {@code addressLine2} property.
         * @see #getAddressLine2
         * @see #setAddressLine2
         */
        @Generated
        public static final Property addressLine2 = newProperty(0, "", BFacets.make("enablePopOut", BBoolean.make(false)));

        /**
         * Get the {@code addressLine2} property.
         * @see #addressLine2
         */
        @Generated
        public String getAddressLine2() { return getString(addressLine2); }

        /**
         * Set the {@code addressLine2} property.
         * @see #addressLine2
         */
        @Generated
        public void setAddressLine2(String v) { setString(addressLine2, v, null); }

        ////////////////////////////////////////////////////////////////
        // Property "city"
        ////////////////////////////////////////////////////////////////

        /**
         * Slot for the {@code city} property.
         * @see #getCity
         * @see #setCity
         */
        @Generated
        public static final Property city = newProperty(0, "", BFacets.make("enablePopOut", BBoolean.make(false)));

        /**
         * Get the {@code city} property.
         * @see #city
         */
        @Generated
        public String getCity() { return getString(city); }

        /**
         * Set the {@code city} property.
         * @see #city
         */
        @Generated
        public void setCity(String v) { setString(city, v, null); }

        ////////////////////////////////////////////////////////////////
        // Property "state"
        ////////////////////////////////////////////////////////////////

        /**
         * Slot for the {@code state} property.
         * @see #getState
         * @see #setState
         */
        @Generated
        public static final Property state = newProperty(0, "", BFacets.make("enablePopOut", BBoolean.make(false)));

        /**
         * Get the {@code state} property.
         * @see #state
         */
        @Generated
        public String getState() { return getString(state); }

        /**
         * Set the {@code state} property.
         * @see #state
         */
        @Generated
        public void setState(String v) { setString(state, v, null); }

        ////////////////////////////////////////////////////////////////
        // Property "country"
        ////////////////////////////////////////////////////////////////

        /**
         * Slot for the {@code country} property.
         * @see #getCountry
         * @see #setCountry
         */
        @Generated
        public static final Property country = newProperty(0, "", BFacets.make("enablePopOut", BBoolean.make(false)));

        /**
         * Get the {@code country} property.
         * @see #country
         */
        @Generated
        public String getCountry() { return getString(country); }

        /**
         * Set the {@code country} property.
         * @see #country
         */
        @Generated
        public void setCountry(String v) { setString(country, v, null); }

        ////////////////////////////////////////////////////////////////
        // Property "postalCode"
        ////////////////////////////////////////////////////////////////

        /**
         * Slot for the {@code postalCode} property.
         * @see #getPostalCode
         * @see #setPostalCode
         */
        @Generated
        public static final Property postalCode = newProperty(0, "", BFacets.make("enablePopOut", BBoolean.make(false)));

        /**
         * Get the {@code postalCode} property.
         * @see #postalCode
         */
        @Generated
        public String getPostalCode() { return getString(postalCode); }

        /**
         * Set the {@code postalCode} property.
         * @see #postalCode
         */
        @Generated
        public void setPostalCode(String v) { setString(postalCode, v, null); }

        ////////////////////////////////////////////////////////////////
        // Property "phoneNumber"
        ////////////////////////////////////////////////////////////////

        /**
         * Slot for the {@code phoneNumber} property.
         * @see #getPhoneNumber
         * @see #setPhoneNumber
         */
        @Generated
        public static final Property phoneNumber = newProperty(0, "", BFacets.make("enablePopOut", BBoolean.make(false)));

        /**
         * Get the {@code phoneNumber} property.
         * @see #phoneNumber
         */
        @Generated
        public String getPhoneNumber() { return getString(phoneNumber); }

        /**
         * Set the {@code phoneNumber} property.
         * @see #phoneNumber
         */
        @Generated
        public void setPhoneNumber(String v) { setString(phoneNumber, v, null); }

        ////////////////////////////////////////////////////////////////
        // Property "faxNumber"
        ////////////////////////////////////////////////////////////////

        /**
         * Slot for the {@code faxNumber} property.
         * @see #getFaxNumber
         * @see #setFaxNumber
         */
        @Generated
        public static final Property faxNumber = newProperty(0, "", BFacets.make("enablePopOut", BBoolean.make(false)));

        /**
         * Get the {@code faxNumber} property.
         * @see #faxNumber
         */
        @Generated
        public String getFaxNumber() { return getString(faxNumber); }

        /**
         * Set the {@code faxNumber} property.
         * @see #faxNumber
         */
        @Generated
        public void setFaxNumber(String v) { setString(faxNumber, v, null); }

        //region Type

        @Override
        @Generated
        public Type getType() { return TYPE; }
        @Generated
        public static final Type TYPE = Sys.loadType(BDetails.class);

        //endregion Type

}
