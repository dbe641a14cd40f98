/*
 * Registers camera 1, named "Porch", on the simulated hub, then walks from the settings menu to
 * the event video screen and picks the only channel. It waits for the stream text, the record
 * checkbox and the frame-rate spinner to load, picks the spinner's second entry, ticks recording
 * and saves. It then checks the success toast and reads back, for channel 101, the hub's event
 * record and the XML of its streaming channel.
 */
package com.hikvision.hikconnect.axiom2.setting.eventvideo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import com.hikvision.hikconnect.R;
import com.hikvision.hikconnect.axiom2.HubTestSupport;
import com.hikvision.hikconnect.axiom2.setting.Axiom2SettingActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * A hub camera's event video, from the hub's settings menu: the camera is picked, its stream's
 * frame rate chosen among those it allows and event recording switched on, and both saved on the hub.
 */
@RunWith(RobolectricTestRunner.class)
public class EventVideoSettingActivityTest {

    private static final String SERIAL = "Q33445566";
    private HubTestSupport support;

    @Before
    public void setUp() throws Exception {
        support = new HubTestSupport(SERIAL);
        // Added before any screen opens, so the channel list has exactly one entry.
        support.hub.addCamera(1, "Porch");
    }

    @After
    public void tearDown() {
        support.stop();
    }

    @Test
    public void eventRecordingIsSwitchedOnForThePickedCamera() throws Exception {
        Axiom2SettingActivity settings = HubTestSupport.openSettings(support.openFromRow("Administrator"));
        HubTestSupport.rowWithText(settings, settings.getString(R.string.event_video_parameter_setting)).performClick();
        EventVideoSettingActivity activity = HubTestSupport.next(settings, EventVideoSettingActivity.class);
        ListView channels = activity.findViewById(R.id.lv_event_video_channels);
        HubTestSupport.waitFor(() -> channels.getAdapter() != null && channels.getAdapter().getCount() == 1);
        assertEquals("Porch", channels.getAdapter().getItem(0));

        // Fires the list's item-click listener for position 0 without needing a laid-out row view.
        channels.performItemClick(null, 0, 0);
        TextView stream = activity.findViewById(R.id.tv_event_video_stream);
        CheckBox record = activity.findViewById(R.id.cb_event_record);
        Spinner frameRate = activity.findViewById(R.id.sp_event_video_frame_rate);
        // The three views are filled separately after the channel is picked, so all three are
        // polled before any of them is read.
        HubTestSupport.waitFor(() -> stream.getText().length() > 0 && record.isEnabled() && frameRate.getAdapter() != null);
        assertEquals("H.264 2500", stream.getText().toString());
        assertFalse(record.isChecked());

        // The spinner opens on the stream's current rate. setSelection(1) moves to the next entry,
        // which the hub must then hold as maxFrameRate 1500.
        assertEquals("2500", frameRate.getSelectedItem());
        frameRate.setSelection(1);
        record.setChecked(true);
        // Cleared so that the wait below ends only on the toast from this save.
        ShadowToast.reset();
        activity.findViewById(R.id.btn_event_video_save).performClick();
        HubTestSupport.waitFor(() -> ShadowToast.getLatestToast() != null);

        assertEquals(activity.getString(R.string.save_success), ShadowToast.getTextOfLatestToast());
        assertTrue(support.hub.eventRecord(101).get("enabled").getAsBoolean());
        // The streaming XML is passed as the assertion message, so a failure prints what the hub
        // stored.
        assertTrue(support.hub.streamingChannel(101), support.hub.streamingChannel(101).contains("<maxFrameRate>1500</maxFrameRate>"));
    }
}
