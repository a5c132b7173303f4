package com.obrelix.micros;

import com.obrelix.micros.point.BMicrosPointDeviceExt;
import javax.baja.driver.BDevice;
import javax.baja.nre.annotations.Generated;
import javax.baja.nre.annotations.NiagaraProperty;
import javax.baja.nre.annotations.NiagaraType;
import javax.baja.sys.Flags;
import javax.baja.sys.Property;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

/**
 * BMicrosDevice - a Micros (hotel property management system) interface device; it is pinged through the driver
 * framework and holds the rooms as points under {@code points}.
 */
@NiagaraType
@NiagaraProperty(
        name = "address",
        type = "String",
        defaultValue = ""
)
@NiagaraProperty(
        name = "versionPMS",
        type = "String",
        defaultValue = "",
        flags = Flags.READONLY
)
@NiagaraProperty(
        name = "versionIFC",
        type = "String",
        defaultValue = "",
        flags = Flags.READONLY
)
@NiagaraProperty(
        name = "hotelID",
        type = "String",
        defaultValue = ""
)
@NiagaraProperty(
        name = "points",
        type = "BMicrosPointDeviceExt",
        defaultValue = "new BMicrosPointDeviceExt()"
)
public class BMicrosDevice extends BDevice {

////////////////////////////////////////////////////////////////
// Property "address"
////////////////////////////////////////////////////////////////

    /**
     * Slot for the {@code address} property.
     * Address of the PMS interface (IFC).
     *
     * @see #getAddress
     * @see #setAddress
     */
    @Generated
    public static final Property address = newProperty(0, "", null);

    /**
     * Get the {@code address} property.
     * Address of the PMS interface (IFC).
     *
     * @see #address
     */
    @Generated
    public String getAddress() {
        return getString(address);
    }

    /**
     * Set the {@code address} property.
     * Address of the PMS interface (IFC).
     *
     * @see #address
     */
    @Generated
    public void setAddress(String v) {
        setString(address, v, null);
    }

////////////////////////////////////////////////////////////////
// Property "versionPMS"
////////////////////////////////////////////////////////////////

    /**
     * Slot for the {@code versionPMS} property.
     * Version of the property management system.
     *
     * @see #getVersionPMS
     * @see #setVersionPMS
     */
    @Generated
    public static final Property versionPMS = newProperty(Flags.READONLY, "", null);

    /**
     * Get the {@code versionPMS} property.
     * Version of the property management system.
     *
     * @see #versionPMS
     */
    @Generated
    public String getVersionPMS() {
        return getString(versionPMS);
    }

    /**
     * Set the {@code versionPMS} property.
     * Version of the property management system.
     *
     * @see #versionPMS
     */
    @Generated
    public void setVersionPMS(String v) {
        setString(versionPMS, v, null);
    }

////////////////////////////////////////////////////////////////
// Property "versionIFC"
////////////////////////////////////////////////////////////////

    /**
     * Slot for the {@code versionIFC} property.
     * Version of the interface.
     *
     * @see #getVersionIFC
     * @see #setVersionIFC
     */
    @Generated
    public static final Property versionIFC = newProperty(Flags.READONLY, "", null);

    /**
     * Get the {@code versionIFC} property.
     * Version of the interface.
     *
     * @see #versionIFC
     */
    @Generated
    public String getVersionIFC() {
        return getString(versionIFC);
    }

    /**
     * Set the {@code versionIFC} property.
     * Version of the interface.
     *
     * @see #versionIFC
     */
    @Generated
    public void setVersionIFC(String v) {
        setString(versionIFC, v, null);
    }

////////////////////////////////////////////////////////////////
// Property "hotelID"
////////////////////////////////////////////////////////////////

    /**
     * Slot for the {@code hotelID} property.
     * Id of the hotel in the PMS.
     *
     * @see #getHotelID
     * @see #setHotelID
     */
    @Generated
    public static final Property hotelID = newProperty(0, "", null);

    /**
     * Get the {@code hotelID} property.
     * Id of the hotel in the PMS.
     *
     * @see #hotelID
     */
    @Generated
    public String getHotelID() {
        return getString(hotelID);
    }

    /**
     * Set the {@code hotelID} property.
     * Id of the hotel in the PMS.
     *
     * @see #hotelID
     */
    @Generated
    public void setHotelID(String v) {
        setString(hotelID, v, null);
    }

////////////////////////////////////////////////////////////////
// Property "points"
////////////////////////////////////////////////////////////////

    /**
     * Slot for the {@code points} property.
     * The room points of the device.
     *
     * @see #getPoints
     * @see #setPoints
     */
    @Generated
    public static final Property points = newProperty(0, new BMicrosPointDeviceExt(), null);

    /**
     * Get the {@code points} property.
     * The room points of the device.
     *
     * @see #points
     */
    @Generated
    public BMicrosPointDeviceExt getPoints() {
        return (BMicrosPointDeviceExt) get(points);
    }

    /**
     * Set the {@code points} property.
     * The room points of the device.
     *
     * @see #points
     */
    @Generated
    public void setPoints(BMicrosPointDeviceExt v) {
        set(points, v, null);
    }

////////////////////////////////////////////////////////////////
// Type
////////////////////////////////////////////////////////////////

    @Override
    @Generated
    public Type getType() {
        return TYPE;
    }

    @Generated
    public static final Type TYPE = Sys.loadType(BMicrosDevice.class);
}
