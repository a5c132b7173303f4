package com.obrelix.micros.ux;

import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertSame;

import com.obrelix.micros.BMicrosDeviceFolder;
import com.obrelix.micros.BMicrosNetwork;
import com.obrelix.micros.point.BMicrosPointDeviceExt;
import com.obrelix.micros.point.BMicrosPointFolder;
import javax.baja.naming.BOrd;
import javax.baja.sys.BObject;
import javax.baja.web.js.JsInfo;
import org.junit.jupiter.api.Test;

/**
 * The browser managers: the views on the four micros types, and their JavaScript.
 */
class BMicrosUxManagerTest
{
    @Test
    void uxManagersAreTheViewsOnTheMicrosTypes()
    {
        for (BObject o : new BObject[] { new BMicrosNetwork(), new BMicrosDeviceFolder() })
            assertNotNull(o.getAgents(null).get("micros:MicrosDeviceUxManager"), o.getType().toString());
        for (BObject o : new BObject[] { new BMicrosPointDeviceExt(), new BMicrosPointFolder() })
            assertNotNull(o.getAgents(null).get("micros:MicrosPointUxManager"), o.getType().toString());
    }

    @Test
    void jsModulesResolveInTheMicrosBuild()
    {
        JsInfo device = BMicrosDeviceUxManager.INSTANCE.getJsInfo(null);
        JsInfo point = BMicrosPointUxManager.INSTANCE.getJsInfo(null);
        assertSame(BMicrosJsBuild.TYPE, device.getBuildType());
        assertSame(BMicrosJsBuild.TYPE, point.getBuildType());
        assertNotNull(device.getJsOrd().resolve().getResource());
        assertNotNull(point.getJsOrd().resolve().getResource());
        for (BOrd file : BMicrosJsBuild.INSTANCE.getFiles())
            assertNotNull(file.resolve().getResource(), file.toString());
    }
}
