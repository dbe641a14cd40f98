package com.hikvision.hikconnect.msg;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import com.hikvision.hikconnect.R;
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
    public void alarmCardShowsThePushedAlarm() {
        MessageDetailActivity card = cloud.openAlarmCard("1,1,2021-04-09 10:00:00,D100,1,A1");

        TextView type = card.findViewById(R.id.message_type);
        assertEquals(card.getString(R.string.event_motion_detection), type.getText().toString());
        card.findViewById(R.id.iv_msg_event_detail_close).performClick();
        assertTrue(card.isFinishing());
    }

    @Test
    public void alarmOpenedFromItsNotificationIsReadOnTheCloud() throws Exception {
        Map<String, Object> alarm = cloud.server.messages.addAlarm(cloud.account, "D100", 1, "2021-04-09 10:00:00");
        cloud.push("1,1,2021-04-09 10:00:00,D100,1," + alarm.get("alarmLogId"));
        NotificationManager notifications = (NotificationManager) cloud.home.getSystemService(Context.NOTIFICATION_SERVICE);
        Intent tap = shadowOf(shadowOf(notifications).getAllNotifications().get(0).contentIntent).getSavedIntent();
        Robolectric.buildActivity(MessageDetailActivity.class, tap).setup();
        MessageTestCloud.settle();
        assertEquals(1, cloud.server.messages.alarmsOf(cloud.account).get(0).get("readState"));
    }

    /** Opened with no alarm (and none parked by a push), the card closes at once. */
    @Test
    public void cardWithoutAlarmCloses() {
        MessageDetailActivity card = Robolectric.buildActivity(MessageDetailActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MessageDetailActivity.class)).create().get();
        assertTrue(card.isFinishing());
    }
}
