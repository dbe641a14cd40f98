/*
 * Opens the alarm card in two ways: through openAlarmCard with a raw push, and from the intent
 * that pushAlarm returns for an alarm stored on the server. The tests check the card's type text,
 * its Source row, which comes from the stored device's name, and its close button. They also check
 * that the card sets the server's readState to 1 and that it finishes when opened with no alarm.
 */
package com.hikvision.hikconnect.msg;

import static com.hikvision.hikconnect.devicesetting.DeviceSettingTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.hikvision.hikconnect.R;
import com.hikvision.hikconnect.devicesetting.DeviceSettingTestSupport;
import com.hikvision.hikconnect.msg.detail.event.MessageDetailActivity;

import java.util.Map;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The card (/msg/detail) of a pushed alarm shows the alarm and, opened from its notification, marks
 * it read.
 */
@RunWith(RobolectricTestRunner.class)
public class MessageDetailTest {

    @Rule
    public final MessageTestCloud cloud = new MessageTestCloud();

    @Test
    public void alarmCardShowsThePushedAlarm() throws Exception {
        // The device's name lives on the server and is loaded into the app, so the card can find
        // "Garden gate" under D100.
        cloud.server.addDevice(cloud.account, "D100", "Garden gate", 1);
        DeviceSettingTestSupport.loadDevice("D100");
        MessageDetailActivity card = cloud.openAlarmCard("1,1,2021-04-09 10:00:00,D100,1,A1");

        TextView type = card.findViewById(R.id.message_type);
        assertEquals(card.getString(R.string.event_motion_detection), type.getText().toString());
        // the push names no device: the card's Source is the stored device's name
        RecyclerView details = card.findViewById(R.id.rv_msg_detail_open_view);
        // The width is exactly 1080 and the height is 0, which is UNSPECIFIED, so the list
        // measures to its full content height and row 1 gets a child view.
        details.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), 0);
        details.layout(0, 0, 1080, details.getMeasuredHeight());
        // Row 1 of the details is the Source row.
        assertEquals("Source", MessageTestCloud.text(details.getChildAt(1), R.id.tv_item_msg_detail_expand_info_left));
        assertEquals("Garden gate", MessageTestCloud.text(details.getChildAt(1), R.id.tv_item_msg_detail_expand_info_right));
        card.findViewById(R.id.iv_msg_event_detail_close).performClick();
        assertTrue(card.isFinishing());
    }

    @Test
    public void alarmOpenedFromItsNotificationIsReadOnTheCloud() throws Exception {
        // The stored alarm's alarmLogId goes in the push's last field, so the card refers to this
        // alarm.
        Map<String, Object> alarm = cloud.server.messages.addAlarm(cloud.account, "D100", 1, "2021-04-09 10:00:00");
        Intent tap = cloud.pushAlarm("1,1,2021-04-09 10:00:00,D100,1," + alarm.get("alarmLogId"));
        Robolectric.buildActivity(MessageDetailActivity.class, tap).setup();
        // The one stored alarm is expected to reach readState 1 on the server.
        waitUntil(() -> Integer.valueOf(1).equals(cloud.server.messages.alarmsOf(cloud.account).get(0).get("readState")));
    }

    /** Opened with no alarm (and none parked by a push), the card closes at once. */
    @Test
    public void cardWithoutAlarmCloses() {
        // Only create() is run, since the card finishes during creation when its intent carries no
        // extras.
        MessageDetailActivity card = Robolectric.buildActivity(MessageDetailActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MessageDetailActivity.class)).create().get();
        assertTrue(card.isFinishing());
    }
}
