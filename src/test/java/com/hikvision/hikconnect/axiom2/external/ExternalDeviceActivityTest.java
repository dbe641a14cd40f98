/*
 * Opens a peripheral's status page from its row on the hub's main screen and reads the values of
 * its status rows straight from the list adapter's data, not from drawn views. In the first test a
 * repeater is given a charge value, which is expected back as a percentage. In the second, a
 * second hub with no protocol version holds a magnet-shock detector whose settings list one
 * enabled input, and the shock row and the first external contact row are expected. Both helpers
 * take the same path to the adapter's data.
 */
package com.hikvision.hikconnect.axiom2.external;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.hikvision.hikconnect.R;
import com.hikvision.hikconnect.axiom2.HubTestSupport;
import com.hikvision.hikconnect.axiom2.main.Axiom2MainActivity;
import com.hikvision.hikconnect.library.view.pulltorefresh.PullToRefreshRecyclerView;
import com.hikvision.hikconnect.stub.hub.SimulatedHub;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import unnamed.DeviceStatusAdapter;
import unnamed.DeviceStatusItem;

/**
 * A peripheral's status page, opened from the hub's device list: it shows what the hub reports of
 * the peripheral.
 */
@RunWith(RobolectricTestRunner.class)
public class ExternalDeviceActivityTest {

    private HubTestSupport support;

    @Before
    public void setUp() throws Exception {
        support = new HubTestSupport("Q41414141");
        // chargeValue 64 is expected back as the string "64%" in one of the page's rows.
        support.hub.addDevice(SimulatedHub.REPEATERS, 1, "Hall repeater", "DS-PR1-WE").addProperty("chargeValue", 64);
    }

    @After
    public void tearDown() {
        support.stop();
    }

    @Test
    public void statusPageShowsTheHubsReport() throws Exception {
        Axiom2MainActivity main = support.openMainScreen();
        HubTestSupport.waitFor(() -> HubTestSupport.rowWithText(main, "Hall repeater") != null);
        HubTestSupport.rowWithText(main, "Hall repeater").performClick();

        // The started intent is checked to target the status page and then used to build it, so
        // the page gets the extras the main screen put in.
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(ExternalDeviceActivity.class.getName(), intent.getComponent().getClassName());
        ExternalDeviceActivity page = Robolectric.buildActivity(ExternalDeviceActivity.class, intent).setup().get();
        HubTestSupport.waitFor(() -> values(page).contains("64%"));
        // The row values and the hub's request log together make the failure message.
        assertTrue(values(page) + " " + support.hub.requests(), values(page).contains("64%"));
    }

    /** A magnet-shock detector with one external input: the page shows that input's row and the rows after it. */
    @Test
    public void magnetShockPageShowsItsOneExternalInput() throws Exception {
        // a hub whose capabilities announce no protocol: the page reads the detector's settings
        SimulatedHub older = new SimulatedHub("Q41414142");
        older.protocolVersion = null;
        // The second hub is added under its own name, so its zone appears on the same main screen
        // as the first hub's devices.
        support.addHub(older, "Cabin hub");
        older.addZone(2, "Window", "magnetShockDetector", "DS-PDMCK-EG2-WE");
        // The detector's settings are placed on the hub by sending it a raw PUT request whose body
        // lists one input, with id 1 and enabled.
        older.handle("PUT /ISAPI/SecurityCP/Configuration/zones/2/magnetShockDetector?format=json\r\n"
                + "{\"MagnetShockDetector\":{\"InputList\":[{\"Input\":{\"id\":1,\"enabled\":true}}]}}");
        Axiom2MainActivity main = support.openMainScreen();
        HubTestSupport.waitFor(() -> HubTestSupport.rowWithText(main, "Window") != null);
        HubTestSupport.rowWithText(main, "Window").performClick();

        ExternalDeviceActivity page = HubTestSupport.next(main, ExternalDeviceActivity.class);
        HubTestSupport.waitFor(() -> value(page, R.string.ax2_shock_detection) != null);
        assertNotNull(support.hub.requests().toString(), value(page, R.string.ax2_shock_detection));
        // The first external contact row is expected to show the enabled text, matching the one
        // input set above.
        assertEquals(page.getString(R.string.enabled), value(page, R.string.magnetic_external_contact_one));
    }

    /** The value of the page's status row with this title; null when there is none. */
    private static String value(ExternalDeviceActivity page, int titleResId) {
        // The list is looked up on each call, so the helper reads the adapter's current data. This
        // is what lets the wait above see rows that arrive later.
        PullToRefreshRecyclerView list = page.findViewById(R.id.settingRv);
        for (DeviceStatusItem item : ((DeviceStatusAdapter) list.getRefreshableView().getAdapter()).getData()) {
            // Rows are matched by title resource id and the first match wins. Null means no row
            // has that title yet, which is the condition the waits poll on.
            if (item.getTitleResId() == titleResId) {
                return item.getValue();
            }
        }
        return null;
    }

    /** The values of the page's status rows. */
    private static List<String> values(ExternalDeviceActivity page) {
        PullToRefreshRecyclerView list = page.findViewById(R.id.settingRv);
        // Values are collected in adapter order, one per row.
        List<String> values = new ArrayList<>();
        for (DeviceStatusItem item : ((DeviceStatusAdapter) list.getRefreshableView().getAdapter()).getData()) {
            values.add(item.getValue());
        }
        return values;
    }
}
