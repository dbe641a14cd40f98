package com.hikvision.hikconnect.msg;

import static com.hikvision.hikconnect.devicesetting.DeviceSettingTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.hikvision.hikconnect.R;
import com.hikvision.hikconnect.StartFlowTest;
import com.hikvision.hikconnect.account.login.LoginActivity;
import com.hikvision.hikconnect.account.manager.AccountManagerActivity;
import com.hikvision.hikconnect.main.MainTabActivity;
import com.hikvision.hikconnect.msg.detail.event.MessageDetailActivity;
import com.hikvision.hikconnect.msg.page.calling.CallingMessageListActivity;
import com.hikvision.hikconnect.sdk.eventbus.UnreadMessageEvent;
import com.hikvision.hikconnect.sdk.util.MD5Util;
import com.hikvision.hikconnect.stub.cloud.CloudStandInServer;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

import org.greenrobot.eventbus.EventBus;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import unnamed.CallingFilterEvent;

/**
 * The message tab of the home page: the account's alarms, one pushed while it is open, deleting one
 * or all of them, filtering them by device and day, and the header's tab of the latest call, which opens the call log.
 * After Log out, the next account to sign in sees none of the first account's alarms.
 */
@RunWith(RobolectricTestRunner.class)
public class EventMessageListTest {

    @Rule
    public final MessageTestCloud cloud = new MessageTestCloud();

    @Test
    public void messageTabListsTheAlarmsAndDeletesThemAll() throws Exception {
        cloud.server.messages.addAlarm(cloud.account, "D100", 1, "2021-04-08 10:00:00");
        cloud.server.messages.addAlarm(cloud.account, "D100", 1, "2021-04-09 11:30:00");
        View tab = cloud.openMessageTab();
        waitUntil(() -> MessageTestCloud.rows(tab).getChildCount() == 2);
        assertEquals("11:30", MessageTestCloud.text(MessageTestCloud.rows(tab).getChildAt(0), R.id.message_time));

        // edit, select all, delete: the cloud drops every alarm, and so does the list
        tab.findViewById(R.id.iv_event_open_edit).performClick();
        tab.findViewById(R.id.iv_event_close_selectall).performClick();
        tab.findViewById(R.id.del_text_button).performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitUntil(() -> cloud.server.messages.alarmsOf(cloud.account).isEmpty() && MessageTestCloud.rows(tab).getChildCount() == 0);
    }

    @Test
    public void longPressedAlarmLeavesTheCloudAndTheList() throws Exception {
        cloud.server.messages.addAlarm(cloud.account, "D100", 1, "2021-04-08 10:00:00");
        cloud.server.messages.addAlarm(cloud.account, "D100", 1, "2021-04-09 11:30:00");
        View tab = cloud.openMessageTab();
        waitUntil(() -> MessageTestCloud.rows(tab).getChildCount() == 2);
        MessageTestCloud.rows(tab).getChildAt(0).findViewById(R.id.message_layout).performLongClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();

        waitUntil(() -> cloud.server.messages.alarmsOf(cloud.account).size() == 1 && MessageTestCloud.rows(tab).getChildCount() == 1);
        assertEquals("10:00", MessageTestCloud.text(MessageTestCloud.rows(tab).getChildAt(0), R.id.message_time));
    }

    /** The title's all-read icon, confirmed: every alarm is read in the cloud and in the list, and none is deleted. */
    @Test
    public void allReadIconReadsEveryAlarm() throws Exception {
        cloud.server.messages.addAlarm(cloud.account, "D100", 1, "2021-04-08 10:00:00");
        cloud.server.messages.addAlarm(cloud.account, "D100", 1, "2021-04-09 11:30:00");
        View tab = cloud.openMessageTab();
        waitUntil(() -> unreadRows(tab) == 2);
        tab.findViewById(R.id.iv_event_allread).performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();

        waitUntil(() -> unreadRows(tab) == 0
                && cloud.server.messages.alarmsOf(cloud.account).stream().allMatch(a -> Integer.valueOf(1).equals(a.get("readState"))));
        assertEquals(2, MessageTestCloud.rows(tab).getChildCount());
    }

    /** The pushed alarm is listed and counted as unread in the title; opened, it is read on the cloud and the count drops. */
    @Test
    public void alarmPushedWhileTheListIsOpenIsListedCountedAndReadOnceOpened() throws Exception {
        cloud.server.messages.addAlarm(cloud.account, "D100", 1, "2021-04-08 10:00:00");
        View tab = cloud.openMessageTab();
        waitUntil(() -> "Event log(1)".equals(MessageTestCloud.text(tab, R.id.iv_event_open_title)) && unreadRows(tab) == 1);
        Map<String, Object> alarm = cloud.server.messages.addAlarm(cloud.account, "D100", 1, "2021-04-09 11:30:00");
        Intent card = cloud.pushAlarm("1,1,2021-04-09 11:30:00,D100,1," + alarm.get("alarmLogId"));

        waitUntil(() -> "Event log(2)".equals(MessageTestCloud.text(tab, R.id.iv_event_open_title)) && unreadRows(tab) == 2);
        RecyclerView list = MessageTestCloud.rows(tab);
        assertEquals(2, list.getChildCount());
        assertEquals("11:30", MessageTestCloud.text(list.getChildAt(0), R.id.message_time));
        Robolectric.buildActivity(MessageDetailActivity.class, card).setup();
        waitUntil(() -> Integer.valueOf(1).equals(alarm.get("readState")));
        waitUntil(() -> "Event log(1)".equals(MessageTestCloud.text(tab, R.id.iv_event_open_title)) && unreadRows(tab) == 1);
    }

    /** Log out, then another account signs in: its message list shows none of the first account's alarms, nor its count. */
    @Test
    public void nextAccountSeesNoneOfTheSignedOutAccountsAlarms() throws Exception {
        cloud.server.messages.addAlarm(cloud.account, "D100", 1, "2021-04-01 10:00:00").put("readState", 1);
        for (int day = 2; day <= 4; day++) {
            cloud.server.messages.addAlarm(cloud.account, "D100", 1, "2021-04-0" + day + " 10:00:00");
        }
        View tab = cloud.openMessageTab();
        waitUntil(() -> MessageTestCloud.rows(tab).getChildCount() == 4 && "Event log(3)".equals(MessageTestCloud.text(tab, R.id.iv_event_open_title)));
        cloud.home.findViewById(MainTabActivity.MainMenu.MORE.getTabId()).performClick();
        cloud.home.findViewById(R.id.more_account).performClick();
        StartFlowTest.launch(AccountManagerActivity.class, StartFlowTest.nextStarted()).findViewById(R.id.logout_button).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.coreframe_alert_positive).performClick();
        LoginActivity login = StartFlowTest.launch(LoginActivity.class, StartFlowTest.nextStarted());
        // the home ends under the login page, so the next sign-in opens a new one (it is singleTask)
        assertTrue(cloud.home.isFinishing());

        // the second account's first list request fails
        CloudStandInServer.Account bob = cloud.server.addAccount("bob", MD5Util.md5(StartFlowTest.PASSWORD));
        cloud.server.messages.addAlarm(bob, "D200", 1, "2021-05-01 08:15:00");
        cloud.server.messages.addAlarm(bob, "D200", 1, "2021-05-02 08:45:00");
        AtomicInteger failed = new AtomicInteger();
        CloudStandInServer.Handler list = cloud.server.route("GET v3/alarms/v2/list", r -> {
            failed.incrementAndGet();
            return CloudStandInServer.v3(500);
        });
        StartFlowTest.logIn(login, "bob", StartFlowTest.PASSWORD);
        cloud.home = StartFlowTest.launch(MainTabActivity.class, StartFlowTest.nextStarted()
                .putExtra(MainTabActivity.EXTRA_TAB_TYPE, MainTabActivity.MainMenu.MORE.ordinal()));
        View bobs = cloud.openMessageTab();
        waitUntil(() -> failed.get() > 0 && bobs.findViewById(R.id.refresh_layout).getVisibility() == View.VISIBLE);
        assertEquals(0, MessageTestCloud.rows(bobs).getChildCount());
        // no count, or the second account's once the tab has fetched it
        String title = MessageTestCloud.text(bobs, R.id.iv_event_open_title);
        assertTrue(title, title.equals("Event log") || title.equals("Event log(2)"));

        cloud.server.route("GET v3/alarms/v2/list", list);
        bobs.findViewById(R.id.retry_button).performClick();
        waitUntil(() -> MessageTestCloud.rows(bobs).getChildCount() == 2 && "Event log(2)".equals(MessageTestCloud.text(bobs, R.id.iv_event_open_title)));
        assertEquals("08:45", MessageTestCloud.text(MessageTestCloud.rows(bobs).getChildAt(0), R.id.message_time));
        assertEquals("08:15", MessageTestCloud.text(MessageTestCloud.rows(bobs).getChildAt(1), R.id.message_time));
    }

    static int unreadRows(View tab) {
        RecyclerView list = MessageTestCloud.rows(tab);
        int unread = 0;
        for (int i = 0; i < list.getChildCount(); i++) {
            unread += list.getChildAt(i).findViewById(R.id.message_unread).getVisibility() == View.VISIBLE ? 1 : 0;
        }
        return unread;
    }

    @Test
    public void filterShowsTheAlarmsOfTheChosenDeviceAndDay() throws Exception {
        // the filter's day is a month and day ("MM-dd") of the last twelve months
        LocalDate day = LocalDate.now().minusDays(1);
        cloud.server.messages.addAlarm(cloud.account, "D100", 1, day.minusDays(1) + " 10:00:00");
        cloud.server.messages.addAlarm(cloud.account, "D100", 1, day + " 11:30:00");
        cloud.server.messages.addAlarm(cloud.account, "D200", 1, day + " 12:00:00");
        View tab = cloud.openMessageTab();
        waitUntil(() -> MessageTestCloud.rows(tab).getChildCount() == 3);

        tab.findViewById(R.id.iv_event_open_filter).performClick();
        Intent page = shadowOf(cloud.home).getNextStartedActivity();
        assertEquals("messageFilter", page.getStringExtra("entry"));
        // what the filter page answers when the user picks the device and the day
        EventBus.getDefault().postSticky(new CallingFilterEvent("D100", day.format(DateTimeFormatter.ofPattern("MM-dd"))));

        waitUntil(() -> MessageTestCloud.rows(tab).getChildCount() == 1
                && "11:30".equals(MessageTestCloud.text(MessageTestCloud.rows(tab).getChildAt(0), R.id.message_time)));
    }

    /** The unread calls counted before the message tab first opens show on the header's call tab, though the tab's own count request fails. */
    @Test
    public void headerShowsTheUnreadCallsCountedBeforeItOpened() throws Exception {
        cloud.server.messages.addCall(cloud.account, "D100", "2021-04-08 09:00:00");
        cloud.server.messages.addCall(cloud.account, "D100", "2021-04-09 10:00:00");
        Map<String, Object> alarm = cloud.server.messages.addAlarm(cloud.account, "D100", 1, "2021-04-09 11:30:00");
        // the pushed alarm has the counts fetched
        cloud.pushAlarm("1,1,2021-04-09 11:30:00,D100,1," + alarm.get("alarmLogId"));
        waitUntil(() -> {
            UnreadMessageEvent counts = EventBus.getDefault().getStickyEvent(UnreadMessageEvent.class);
            return counts != null && counts.getCallCount() == 2;
        });
        cloud.server.route("GET v3/messages/unread/count", r -> CloudStandInServer.v3(500));

        View call = cloud.firstHeaderItem("D100 2021-04-09 10:00:00");
        assertEquals(View.VISIBLE, call.findViewById(R.id.msgpush_tab_unread).getVisibility());
        assertEquals("2", MessageTestCloud.text(call, R.id.msgpush_tab_unread));
    }

    @Test
    public void headerShowsTheLatestCallAndOpensTheCallLog() throws Exception {
        cloud.server.messages.addCall(cloud.account, "D100", "2021-04-09 10:00:00");
        View call = cloud.firstHeaderItem("D100 2021-04-09 10:00:00");
        call.performClick();
        assertEquals(CallingMessageListActivity.class.getName(),
                shadowOf(cloud.home).getNextStartedActivity().getComponent().getClassName());
    }
}
