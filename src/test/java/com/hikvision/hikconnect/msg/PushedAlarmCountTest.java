package com.hikvision.hikconnect.msg;

import static com.hikvision.hikconnect.devicesetting.DeviceSettingTestSupport.waitUntil;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;

import com.hikvision.hikconnect.R;
import com.hikvision.hikconnect.msg.page.calling.CallingMessageListActivity;
import com.hikvision.hikconnect.stub.cloud.CloudStandInServer;

import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** The message tab's unread count when an alarm's push comes after a fetch of the count already counted it. */
@RunWith(RobolectricTestRunner.class)
public class PushedAlarmCountTest {

    @Rule
    public final MessageTestCloud cloud = new MessageTestCloud();

    /** A push of an alarm that the call log's fetch already counted is counted as the cloud counts it. */
    @Test
    public void anAlarmPushedAfterTheCallLogFetchedTheCountIsCountedAsTheCloudCountsIt() throws Exception {
        cloud.server.messages.addAlarm(cloud.account, "D100", 1, "2021-04-08 10:00:00");
        cloud.server.messages.addCall(cloud.account, "D100", "2021-04-09 12:00:00");
        View tab = cloud.openMessageTab();
        waitUntil(() -> "Event log(1)".equals(MessageTestCloud.text(tab, R.id.iv_event_open_title)) && EventMessageListTest.unreadRows(tab) == 1);
        Map<String, Object> alarm = cloud.server.messages.addAlarm(cloud.account, "D100", 1, "2021-04-09 11:30:00");
        cloud.firstHeaderItem("D100 2021-04-09 12:00:00").performClick();
        ActivityController<CallingMessageListActivity> callLog = Robolectric.buildActivity(CallingMessageListActivity.class,
                shadowOf(cloud.home).getNextStartedActivity()).setup();
        View calls = callLog.get().getWindow().getDecorView();
        waitUntil(() -> MessageTestCloud.rows(calls).getChildCount() == 1
                && "Event log(2)".equals(MessageTestCloud.text(tab, R.id.iv_event_open_title)) && EventMessageListTest.unreadRows(tab) == 1);
        callLog.pause().stop().destroy();

        // the cloud's answers to the count fetches are counted, so the test ends after the push's fetch
        AtomicInteger fetches = new AtomicInteger();
        CloudStandInServer.Handler[] count = new CloudStandInServer.Handler[1];
        count[0] = cloud.server.route("GET v3/messages/unread/count", request -> {
            Object answer = count[0].handle(request);
            fetches.incrementAndGet();
            return answer;
        });
        cloud.pushAlarm("1,1,2021-04-09 11:30:00,D100,1," + alarm.get("alarmLogId"));
        waitUntil(() -> fetches.get() > 0 && EventMessageListTest.unreadRows(tab) == 2 && "Event log(2)".equals(MessageTestCloud.text(tab, R.id.iv_event_open_title)));
    }
}
