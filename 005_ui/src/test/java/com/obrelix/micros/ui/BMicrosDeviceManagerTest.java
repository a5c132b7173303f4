/*
 * Builds a network with two Micros devices, loads it into a device manager and checks the device
 * table, the New command and the Ping command. The load method runs before each test, so every
 * test starts with fresh devices whose health has not been set by an earlier ping.
 */
package com.obrelix.micros.ui;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.obrelix.micros.BMicrosDevice;
import com.obrelix.micros.BMicrosNetwork;
import java.util.Arrays;
import javax.baja.driver.BDevice;
import javax.baja.driver.util.BHealth;
import javax.baja.sys.BComponent;
import javax.baja.ui.Command;
import javax.baja.ui.table.TableModel;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/**
 * The device manager on a micros network: its device table, New and Ping.
 */
class BMicrosDeviceManagerTest
{
    private BMicrosDevice hotelA;
    private BMicrosDevice hotelB;
    private BMicrosDeviceManager mgr;

    @BeforeEach
    void load()
    {
        BMicrosNetwork network = new BMicrosNetwork();
        // The two devices differ in every column the table shows, so a value read from a cell
        // identifies which device and which property it came from.
        hotelA = device("10.0.0.1", "5.0", "2.1", "HA");
        hotelB = device("10.0.0.2", "5.1", "2.2", "HB");
        network.add("hotelA", hotelA);
        network.add("hotelB", hotelB);
        // The manager is loaded only after both devices are on the network, so its table starts
        // with two rows.
        mgr = new BMicrosDeviceManager();
        mgr.loadValue(network);
    }

    @Test
    void listsDevicesWithAddressVersionsAndHotelId()
    {
        TableModel t = mgr.getModel().getTable().getModel();
        assertEquals(2, t.getRowCount());
        // Name, Type, Exts, Status, Enabled, Address, Health, Version PMS, Version IFC, Hotel ID
        assertEquals("hotelB", t.getValueAt(1, 0));
        assertEquals("points", t.getValueAt(1, 2));
        assertEquals("10.0.0.2", t.getValueAt(1, 5));
        assertEquals("5.1", t.getValueAt(1, 7));
        assertEquals("2.2", t.getValueAt(1, 8));
        assertEquals("HB", t.getValueAt(1, 9));
    }

    @Test
    void newAddsAMicrosDevice() throws Exception
    {
        // The assertions expect doNew with a null argument to append one row after the two
        // existing ones, at index 2, holding a BMicrosDevice.
        mgr.getController().doNew(null);
        BComponent[] rows = mgr.getModel().getRows();
        assertEquals(3, rows.length);
        assertInstanceOf(BMicrosDevice.class, rows[2]);
    }

    @Test
    void pingPingsTheSelectedDevice() throws Exception
    {
        // Selecting row 1 picks hotelB, so only its health should become ok after the Ping.
        mgr.getModel().getTable().getSelection().select(1);
        command("Ping").doInvoke();
        assertTrue(hotelB.getHealth().isOk());
        assertFalse(hotelA.getHealth().isOk());

        // each selected device is pinged
        hotelB.set(BDevice.health, BHealth.DEFAULT);
        // The test expects select(0) to add row 0 to the selection, so one Ping reaches both
        // devices and hotelB's health, reset just above, becomes ok again.
        mgr.getModel().getTable().getSelection().select(0);
        command("Ping").doInvoke();
        assertTrue(hotelA.getHealth().isOk());
        assertTrue(hotelB.getHealth().isOk());
    }

    private Command command(String label)
    {
        // Each command is cast to Command to read its label; if no label matches, orElseThrow
        // fails the test.
        return Arrays.stream(mgr.getController().getCommands())
            .map(c -> (Command) c).filter(c -> label.equals(c.getLabel())).findFirst().orElseThrow();
    }

    private static BMicrosDevice device(String address, String pms, String ifc, String hotel)
    {
        BMicrosDevice d = new BMicrosDevice();
        d.setAddress(address);
        d.setVersionPMS(pms);
        d.setVersionIFC(ifc);
        d.setHotelID(hotel);
        return d;
    }
}
