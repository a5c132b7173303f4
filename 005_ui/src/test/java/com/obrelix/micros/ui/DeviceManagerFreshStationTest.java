package com.obrelix.micros.ui;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.obrelix.micros.BMicrosNetwork;
import javax.baja.ui.table.TableModel;
import org.junit.jupiter.api.Test;

/**
 * The device manager on a new, empty micros network, where no device was ever made, shows its
 * column header. Runs in a JVM of its own (see the parent pom).
 */
class DeviceManagerFreshStationTest
{
    @Test
    void emptyNetworkShowsTheDeviceColumns()
    {
        BMicrosDeviceManager mgr = new BMicrosDeviceManager();
        mgr.loadValue(new BMicrosNetwork());

        TableModel t = mgr.getModel().getTable().getModel();
        assertEquals(0, t.getRowCount());
        assertEquals("Hotel ID", t.getColumnName(9));
    }
}
