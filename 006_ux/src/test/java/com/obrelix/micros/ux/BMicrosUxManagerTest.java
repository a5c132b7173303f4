/*
 * Checks that the network, device folder, point device ext and point folder offer the browser
 * managers as agents, that the managers' JavaScript and every file of BMicrosJsBuild resolve, and
 * that the managers render the devices and rooms of a running station as table rows. Each test
 * gets its own station and network from the field initialisers; start mounts and starts them
 * before the test and stop shuts the station down after it. The markup is read back by cutting out
 * the table body and splitting it into rows.
 */
package com.obrelix.micros.ux;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.obrelix.micros.BMicrosDevice;
import com.obrelix.micros.BMicrosDeviceFolder;
import com.obrelix.micros.BMicrosNetwork;
import com.obrelix.micros.point.BMicrosPointDeviceExt;
import com.obrelix.micros.point.BMicrosPointFolder;
import com.obrelix.micros.point.BMicrosProxyExt;
import java.util.Arrays;
import java.util.List;
import javax.baja.control.BBooleanPoint;
import javax.baja.naming.BOrd;
import javax.baja.sys.BComponent;
import javax.baja.sys.BObject;
import javax.baja.sys.BStation;
import javax.baja.web.js.BIJavaScript;
import javax.baja.web.js.JsBrowser;
import javax.baja.web.js.JsInfo;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/**
 * The browser managers: the views on the four micros types, and their JavaScript.
 */
class BMicrosUxManagerTest
{
    @Test
    void uxManagersAreTheViewsOnTheMicrosTypes()
    {
        // The type of each object is passed as the failure message, so a missing agent names the
        // type that lacks it.
        for (BObject o : new BObject[] { new BMicrosNetwork(), new BMicrosDeviceFolder() })
            assertNotNull(o.getAgents(null).get("micros:MicrosDeviceUxManager"), o.getType().toString());
        for (BObject o : new BObject[] { new BMicrosPointDeviceExt(), new BMicrosPointFolder() })
            assertNotNull(o.getAgents(null).get("micros:MicrosPointUxManager"), o.getType().toString());
    }

    @Test
    void jsModulesResolveInTheMicrosBuild()
    {
        // Both managers must name BMicrosJsBuild as their build, and their own module ords as well
        // as each file of the build must resolve to a resource.
        JsInfo device = BMicrosDeviceUxManager.INSTANCE.getJsInfo(null);
        JsInfo point = BMicrosPointUxManager.INSTANCE.getJsInfo(null);
        assertSame(BMicrosJsBuild.TYPE, device.getBuildType());
        assertSame(BMicrosJsBuild.TYPE, point.getBuildType());
        assertNotNull(device.getJsOrd().resolve().getResource());
        assertNotNull(point.getJsOrd().resolve().getResource());
        for (BOrd file : BMicrosJsBuild.INSTANCE.getFiles())
            assertNotNull(file.resolve().getResource(), file.toString());
    }

    /**
     * JUnit Jupiter makes a new test instance for each test method, so these fields hold a fresh
     * station and network every time.
     */
    private final BStation station = new BStation();
    private final BMicrosNetwork network = new BMicrosNetwork();

    @BeforeEach
    void start()
    {
        // The network is added before the station starts, so it runs as part of the station;
        // devices are added later inside each test.
        station.add("MicrosNetwork", network);
        station.start();
    }

    @AfterEach
    void stop()
    {
        station.stop();
    }

    @Test
    void deviceManagerListsTheDevicesOfTheNetwork()
    {
        network.add("hotelA", device("127.0.0.11", "HA"));
        network.add("hotelB", device("127.0.0.12", "HB"));
        List<String> rows = rows(open(network, "micros:MicrosDeviceUxManager"));
        assertEquals(2, rows.size());
        // matches must cover the whole row, so the patterns put .* between the cells; the dots of
        // the address are escaped so they match only a literal dot.
        assertTrue(rows.get(0).matches("<td>hotelA</td>.*<td>127\\.0\\.0\\.11</td>.*<td>HA</td>"), rows.get(0));
        assertTrue(rows.get(1).matches("<td>hotelB</td>.*<td>127\\.0\\.0\\.12</td>.*<td>HB</td>"), rows.get(1));
    }

    @Test
    void deviceManagerOnAnEmptyNetworkShowsATableWithNoRows()
    {
        // Even with no devices the page keeps its header cells, and the body contains no rows.
        String page = open(network, "micros:MicrosDeviceUxManager");
        assertTrue(page.contains("<th>Address</th>") && page.contains("<th>Hotel ID</th>"), page);
        assertEquals(List.of(), rows(page));
    }

    @Test
    void pointManagerListsTheRoomsOfTheDevice()
    {
        BMicrosDevice device = device("127.0.0.11", "HA");
        network.add("hotelA", device);
        // Rooms go into the device's points ext, which is the component the point manager is
        // opened on.
        device.getPoints().add("room101", room("101"));
        device.getPoints().add("room102", room("102"));
        List<String> rows = rows(open(device.getPoints(), "micros:MicrosPointUxManager"));
        assertEquals(2, rows.size());
        assertTrue(rows.get(0).contains("<td>room101</td>") && rows.get(0).contains("<td>101</td>"), rows.get(0));
        assertTrue(rows.get(1).contains("<td>room102</td>") && rows.get(1).contains("<td>102</td>"), rows.get(1));
    }

    /** The markup of the browser view that the component offers as that agent. */
    private static String open(BComponent component, String agent)
    {
        // The agent's instance is cast to BIJavaScript so that JsBrowser.open can render it for
        // the component.
        return JsBrowser.open((BIJavaScript) component.getAgents(null).get(agent).getInstance(), component);
    }

    /** The rows of the table body, without their tr tags. */
    private static List<String> rows(String page)
    {
        // The value 7 is the length of "<tbody>", so body holds only the text between the two
        // tags.
        String body = page.substring(page.indexOf("<tbody>") + 7, page.indexOf("</tbody>"));
        // Drops the leading "<tr>" (4 characters) and the trailing "</tr>" (5 characters), then
        // splits at each row boundary; for example "<tr><td>a</td></tr><tr><td>b</td></tr>" gives
        // the rows "<td>a</td>" and "<td>b</td>". An empty body is returned as an empty list
        // before the substring call, which would fail on a string shorter than 9 characters.
        return body.isEmpty() ? List.of() : Arrays.asList(body.substring(4, body.length() - 5).split("</tr><tr>"));
    }

    private static BMicrosDevice device(String address, String hotelId)
    {
        // The versions are left at their defaults, since only the name, address and hotel ID are
        // checked here.
        BMicrosDevice d = new BMicrosDevice();
        d.setAddress(address);
        d.setHotelID(hotelId);
        return d;
    }

    private static BBooleanPoint room(String number)
    {
        // Only the room number is set, which is the value the point manager rows are checked for.
        BMicrosProxyExt ext = new BMicrosProxyExt();
        ext.setRoomNumber(number);
        BBooleanPoint point = new BBooleanPoint();
        point.setProxyExt(ext);
        return point;
    }
}
