package com.hikvision.hikconnect.axiom2.setting.zone;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.hikvision.hikconnect.R;
import com.hikvision.hikconnect.axiom2.HubTestSupport;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import unnamed.ListItem;

/**
 * A zone's settings, opened the way the hub's device list opens them: the detector's rows come from
 * the hub, and flipping the indicator-light switch changes the detector on the hub.
 */
@RunWith(RobolectricTestRunner.class)
public class ZoneSettingsTest {

    private HubTestSupport support;

    @Before
    public void setUp() throws Exception {
        support = new HubTestSupport("Q11223344");
        support.hub.addZone(1, "Door", "magneticContact", "DS-PDMC-EG2-WE");
    }

    @After
    public void tearDown() {
        support.stop();
    }

    @Test
    public void ledSwitchIsSavedOnTheHub() throws Exception {
        Activity deviceList = Robolectric.buildActivity(Activity.class).setup().get();
        DefendZoneSettingListActivity.Companion.start(deviceList, 1, "magneticContact", false, "DS-PDMC-EG2-WE", 90, null);
        Intent intent = shadowOf(deviceList).getNextStartedActivity();
        DefendZoneSettingListActivity activity =
                Robolectric.buildActivity(DefendZoneSettingListActivity.class, intent).setup().get();
        HubTestSupport.waitFor(() -> led(activity) != null);
        ListItem led = led(activity);
        assertNotNull(support.hub.requests().toString(), led);
        assertEquals(ListItem.ON, led.getValue());

        View row = rowOf(activity, activity.getString(R.string.led_title));
        assertNotNull(row);
        row.findViewById(R.id.valueIv).performClick();
        HubTestSupport.waitFor(() -> support.hub.detectorSettings(1, "magneticContact") != null);

        JsonObject saved = support.hub.detectorSettings(1, "magneticContact");
        assertNotNull(support.hub.requests().toString(), saved);
        assertEquals(false, saved.get("LEDEnabled").getAsBoolean());
        assertEquals(ListItem.OFF, led.getValue());
    }

    private static ListItem led(DefendZoneSettingListActivity activity) {
        for (ListItem item : activity.getZoneList()) {
            if (item.getTitleResId() == R.string.led_title) {
                return item;
            }
        }
        return null;
    }

    private static View rowOf(DefendZoneSettingListActivity activity, String title) {
        RecyclerView list = activity.findViewById(R.id.zoneOptionRv);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 20000);
        for (int i = 0; i < list.getChildCount(); i++) {
            View child = list.getChildAt(i);
            TextView text = child.findViewById(R.id.tv_option_title);
            if (text != null && title.contentEquals(text.getText())) {
                return child;
            }
        }
        return null;
    }
}
