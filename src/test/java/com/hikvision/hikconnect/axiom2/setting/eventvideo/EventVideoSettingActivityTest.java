package com.hikvision.hikconnect.axiom2.setting.eventvideo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.TextView;

import com.hikvision.hikconnect.R;
import com.hikvision.hikconnect.axiom2.HubTestSupport;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * A hub camera's event video: the camera is picked, event recording switched on and saved on the hub.
 */
@RunWith(RobolectricTestRunner.class)
public class EventVideoSettingActivityTest {

    private static final String SERIAL = "Q33445566";
    private HubTestSupport support;

    @Before
    public void setUp() throws Exception {
        support = new HubTestSupport(SERIAL);
        support.hub.addCamera(1, "Porch");
    }

    @After
    public void tearDown() {
        support.stop();
    }

    @Test
    public void eventRecordingIsSwitchedOnForThePickedCamera() throws Exception {
        EventVideoSettingActivity activity = Robolectric.buildActivity(EventVideoSettingActivity.class).setup().get();
        ListView channels = activity.findViewById(R.id.lv_event_video_channels);
        HubTestSupport.waitFor(() -> channels.getAdapter() != null && channels.getAdapter().getCount() == 1);
        assertEquals("Porch", channels.getAdapter().getItem(0));

        channels.performItemClick(null, 0, 0);
        TextView stream = activity.findViewById(R.id.tv_event_video_stream);
        CheckBox record = activity.findViewById(R.id.cb_event_record);
        HubTestSupport.waitFor(() -> stream.getText().length() > 0 && record.isEnabled());
        assertEquals("H.264 2500", stream.getText().toString());
        assertFalse(record.isChecked());

        record.setChecked(true);
        ShadowToast.reset();
        activity.findViewById(R.id.btn_event_video_save).performClick();
        HubTestSupport.waitFor(() -> ShadowToast.getLatestToast() != null);

        assertEquals(activity.getString(R.string.save_success), ShadowToast.getTextOfLatestToast());
        assertTrue(support.hub.eventRecord(101).get("enabled").getAsBoolean());
    }
}
