/*
 * Loads a point device ext holding one boolean point with a room proxy ext into the point manager,
 * and checks the room columns, the single type offered for new points and the help dialog.
 */
package com.obrelix.micros.ui.point;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.obrelix.micros.point.BMicrosPointDeviceExt;
import com.obrelix.micros.point.BMicrosProxyExt;
import com.tridium.workbench.web.browser.BWebBrowser;
import javax.baja.control.BBooleanPoint;
import javax.baja.control.BControlPoint;
import javax.baja.ui.BDialog;
import javax.baja.ui.pane.BConstrainedPane;
import javax.baja.ui.table.TableModel;
import javax.baja.workbench.mgr.MgrTypeInfo;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/**
 * The point manager on a micros point device ext: room columns, new boolean points, Help.
 */
class BMicrosPointManagerTest
{
    private BMicrosPointManager mgr;

    @BeforeEach
    void load()
    {
        BMicrosPointDeviceExt points = new BMicrosPointDeviceExt();
        BMicrosProxyExt room = new BMicrosProxyExt();
        // preArrival is left at its default, so its column is expected to show false while
        // doNotDisturb shows true.
        room.setRoomNumber("101");
        room.setGuestReservationNumber("R-77");
        room.setDoNotDisturb(true);
        room.setLastSentRoomStatus("Dirty");
        BBooleanPoint point = new BBooleanPoint();
        point.setProxyExt(room);
        points.add("room101", point);
        mgr = new BMicrosPointManager();
        mgr.loadValue(points);
    }

    @Test
    void listsPointsWithTheRoomColumns()
    {
        TableModel t = mgr.getModel().getTable().getModel();
        assertEquals(1, t.getRowCount());
        // The name sits in column 1, and the room columns run from 4 to 8: room number,
        // reservation number, pre-arrival, do-not-disturb and last sent status, each shown as
        // text.
        assertEquals("room101", t.getValueAt(0, 1));
        assertEquals("Room Number", t.getColumnName(4));
        assertEquals("101", t.getValueAt(0, 4));
        assertEquals("R-77", t.getValueAt(0, 5));
        assertEquals("false", t.getValueAt(0, 6));
        assertEquals("Do Not Disturb", t.getColumnName(7));
        assertEquals("true", t.getValueAt(0, 7));
        assertEquals("Dirty", t.getValueAt(0, 8));
    }

    @Test
    void newTypesAreBooleanPointsWithAMicrosProxyExt() throws Exception
    {
        // Exactly one new type is expected, and the instance it makes is a boolean point that
        // already carries a BMicrosProxyExt.
        MgrTypeInfo[] types = mgr.getModel().getNewTypes();
        assertEquals(1, types.length);
        BControlPoint point = (BControlPoint) types[0].newInstance();
        assertInstanceOf(BBooleanPoint.class, point);
        assertInstanceOf(BMicrosProxyExt.class, point.getProxyExt());
    }

    @Test
    void helpOpensTheHelpPage()
    {
        // Called before the command so that the content and title read back below come from the
        // dialog the help command opens.
        BDialog.reset();
        MicrosPointManagerController controller = (MicrosPointManagerController) mgr.getController();
        // invoke runs HelpCommand.doInvoke, which calls the manager's help method.
        controller.help.invoke();
        // The dialog content is a constrained pane that wraps the web browser showing the help
        // page.
        BWebBrowser browser = (BWebBrowser) ((BConstrainedPane) BDialog.getLastContent()).getContent();
        assertTrue(browser.getPage().contains("<h1>Micros Point Manager</h1>"));
        assertEquals("Micros Point Manager", BDialog.getLastTitle());
    }
}
