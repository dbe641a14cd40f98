package com.hikvision.hikconnect.axiom2.external;

import static org.junit.Assert.assertEquals;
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

        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(ExternalDeviceActivity.class.getName(), intent.getComponent().getClassName());
        ExternalDeviceActivity page = Robolectric.buildActivity(ExternalDeviceActivity.class, intent).setup().get();
        HubTestSupport.waitFor(() -> values(page).contains("64%"));
        assertTrue(values(page) + " " + support.hub.requests(), values(page).contains("64%"));
    }

    /** The values of the page's status rows. */
    private static List<String> values(ExternalDeviceActivity page) {
        PullToRefreshRecyclerView list = page.findViewById(R.id.settingRv);
        List<String> values = new ArrayList<>();
        for (DeviceStatusItem item : ((DeviceStatusAdapter) list.getRefreshableView().getAdapter()).getData()) {
            values.add(item.getValue());
        }
        return values;
    }
}
