package com.obrelix.micros.point;

import javax.baja.driver.point.BProxyExt;
import javax.baja.nre.annotations.Generated;
import javax.baja.nre.annotations.NiagaraProperty;
import javax.baja.nre.annotations.NiagaraType;
import javax.baja.sys.Flags;
import javax.baja.sys.Property;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

/**
 * BMicrosProxyExt - links a point to a hotel room of the PMS.
 */
@NiagaraType
@NiagaraProperty(
        name = "roomNumber",
        type = "String",
        defaultValue = ""
)
@NiagaraProperty(
        name = "guestReservationNumber",
        type = "String",
        defaultValue = "",
        flags = Flags.READONLY
)
@NiagaraProperty(
        name = "preArrival",
        type = "boolean",
        defaultValue = "false",
        flags = Flags.READONLY
)
@NiagaraProperty(
        name = "doNotDisturb",
        type = "boolean",
        defaultValue = "false",
        flags = Flags.READONLY
)
@NiagaraProperty(
        name = "lastSentRoomStatus",
        type = "String",
        defaultValue = "",
        flags = Flags.READONLY
)
public class BMicrosProxyExt extends BProxyExt {

////////////////////////////////////////////////////////////////
// Property "roomNumber"
////////////////////////////////////////////////////////////////

    /**
     * Slot for the {@code roomNumber} property.
     * Room number in the PMS.
     *
     * @see #getRoomNumber
     * @see #setRoomNumber
     */
    @Generated
    public static final Property roomNumber = newProperty(0, "", null);

    /**
     * Get the {@code roomNumber} property.
     * Room number in the PMS.
     *
     * @see #roomNumber
     */
    @Generated
    public String getRoomNumber() {
        return getString(roomNumber);
    }

    /**
     * Set the {@code roomNumber} property.
     * Room number in the PMS.
     *
     * @see #roomNumber
     */
    @Generated
    public void setRoomNumber(String v) {
        setString(roomNumber, v, null);
    }

////////////////////////////////////////////////////////////////
// Property "guestReservationNumber"
////////////////////////////////////////////////////////////////

    /**
     * Slot for the {@code guestReservationNumber} property.
     * Reservation number of the guest in the room.
     *
     * @see #getGuestReservationNumber
     * @see #setGuestReservationNumber
     */
    @Generated
    public static final Property guestReservationNumber = newProperty(Flags.READONLY, "", null);

    /**
     * Get the {@code guestReservationNumber} property.
     * Reservation number of the guest in the room.
     *
     * @see #guestReservationNumber
     */
    @Generated
    public String getGuestReservationNumber() {
        return getString(guestReservationNumber);
    }

    /**
     * Set the {@code guestReservationNumber} property.
     * Reservation number of the guest in the room.
     *
     * @see #guestReservationNumber
     */
    @Generated
    public void setGuestReservationNumber(String v) {
        setString(guestReservationNumber, v, null);
    }

////////////////////////////////////////////////////////////////
// Property "preArrival"
////////////////////////////////////////////////////////////////

    /**
     * Slot for the {@code preArrival} property.
     * True before the guest arrives.
     *
     * @see #getPreArrival
     * @see #setPreArrival
     */
    @Generated
    public static final Property preArrival = newProperty(Flags.READONLY, false, null);

    /**
     * Get the {@code preArrival} property.
     * True before the guest arrives.
     *
     * @see #preArrival
     */
    @Generated
    public boolean getPreArrival() {
        return getBoolean(preArrival);
    }

    /**
     * Set the {@code preArrival} property.
     * True before the guest arrives.
     *
     * @see #preArrival
     */
    @Generated
    public void setPreArrival(boolean v) {
        setBoolean(preArrival, v, null);
    }

////////////////////////////////////////////////////////////////
// Property "doNotDisturb"
////////////////////////////////////////////////////////////////

    /**
     * Slot for the {@code doNotDisturb} property.
     * Do-not-disturb state of the room.
     *
     * @see #getDoNotDisturb
     * @see #setDoNotDisturb
     */
    @Generated
    public static final Property doNotDisturb = newProperty(Flags.READONLY, false, null);

    /**
     * Get the {@code doNotDisturb} property.
     * Do-not-disturb state of the room.
     *
     * @see #doNotDisturb
     */
    @Generated
    public boolean getDoNotDisturb() {
        return getBoolean(doNotDisturb);
    }

    /**
     * Set the {@code doNotDisturb} property.
     * Do-not-disturb state of the room.
     *
     * @see #doNotDisturb
     */
    @Generated
    public void setDoNotDisturb(boolean v) {
        setBoolean(doNotDisturb, v, null);
    }

////////////////////////////////////////////////////////////////
// Property "lastSentRoomStatus"
////////////////////////////////////////////////////////////////

    /**
     * Slot for the {@code lastSentRoomStatus} property.
     * Last room status sent to the PMS.
     *
     * @see #getLastSentRoomStatus
     * @see #setLastSentRoomStatus
     */
    @Generated
    public static final Property lastSentRoomStatus = newProperty(Flags.READONLY, "", null);

    /**
     * Get the {@code lastSentRoomStatus} property.
     * Last room status sent to the PMS.
     *
     * @see #lastSentRoomStatus
     */
    @Generated
    public String getLastSentRoomStatus() {
        return getString(lastSentRoomStatus);
    }

    /**
     * Set the {@code lastSentRoomStatus} property.
     * Last room status sent to the PMS.
     *
     * @see #lastSentRoomStatus
     */
    @Generated
    public void setLastSentRoomStatus(String v) {
        setString(lastSentRoomStatus, v, null);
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
    public static final Type TYPE = Sys.loadType(BMicrosProxyExt.class);
}
