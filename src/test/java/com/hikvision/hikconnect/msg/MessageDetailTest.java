package com.hikvision.hikconnect.msg;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;

import com.hikvision.hikconnect.R;
import com.hikvision.hikconnect.msg.detail.event.MessageDetailActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The alarm card (/msg/detail) over the app shows a pushed alarm. */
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

    /** Opened with no alarm (and none parked by a push), the card closes at once. */
    @Test
    public void cardWithoutAlarmCloses() {
        MessageDetailActivity card = Robolectric.buildActivity(MessageDetailActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MessageDetailActivity.class)).create().get();
        assertTrue(card.isFinishing());
    }
}
