package com.hikvision.hikconnect.msg;

import static com.hikvision.hikconnect.devicesetting.DeviceSettingTestSupport.waitUntil;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.firebase.messaging.RemoteMessage;
import com.hikvision.hikconnect.R;

import com.hikvision.hikconnect.devicesetting.DeviceSettingTestSupport;
import com.hikvision.hikconnect.main.MainTabActivity;
import com.hikvision.hikconnect.msg.base.MyPullToRefreshRecyclerView;
import com.hikvision.hikconnect.msg.detail.event.MessageDetailActivity;
import com.hikvision.hikconnect.push.fcm.FcmPushService;
import com.hikvision.hikconnect.sdk.alarm.AnalyzePushMessageManager;
import com.hikvision.hikconnect.stub.cloud.CloudStandInServer;

import java.util.Collections;

import org.junit.rules.ExternalResource;
import org.robolectric.Robolectric;

import unnamed.PushRequest;

/**
 * The message tests' rule: the cloud stand-in with an account (it answers as the Pyronix push
 * server too), and the app launched and logged in to it (the home tabs show) before each test; the
 * cloud stops after it.
 */
final class MessageTestCloud extends ExternalResource {

    CloudStandInServer server;
    CloudStandInServer.Account account;
    /** The home tabs that the login ends on. */
    MainTabActivity home;

    @Override
    protected void before() throws Exception {
        DeviceSettingTestSupport.startServer();
        server = DeviceSettingTestSupport.server;
        account = DeviceSettingTestSupport.account;
        // the Pyronix panels' push server answers at the cloud stand-in's address
        System.setProperty(PushRequest.SERVER_PROPERTY, server.getAddress());
        home = DeviceSettingTestSupport.launch();
    }

    @Override
    protected void after() {
        DeviceSettingTestSupport.stopCloud();
        System.clearProperty(PushRequest.SERVER_PROPERTY);
    }

    /** Taps the home tabs' message tab and returns its page once it shows (its lists load on). */
    View openMessageTab() throws Exception {
        home.findViewById(MainTabActivity.MainMenu.MESSAGE.getTabId()).performClick();
        waitUntil(() -> home.getSupportFragmentManager().findFragmentByTag(MainTabActivity.MainMenu.MESSAGE.name()).getView() != null);
        return home.getSupportFragmentManager().findFragmentByTag(MainTabActivity.MainMenu.MESSAGE.name()).requireView();
    }

    /** The first kind's tab of the message page's header (the kind with the latest item), laid out, once it reads the text. */
    View firstHeaderItem(String text) throws Exception {
        RecyclerView header = openMessageTab().findViewById(R.id.msg_header_recyclerview);
        waitUntil(() -> {
            header.measure(0, 0);
            header.layout(0, 0, 1080, 400);
            return header.getChildAt(0) != null && text(header.getChildAt(0), R.id.msgpush_tab_text).startsWith(text);
        });
        return header.getChildAt(0);
    }

    /** FCM delivers a push (its ext) while the home tabs are the phone's top screen; returns the screen it started. */
    Intent push(String ext) throws Exception {
        pushData("id", "P1", "ext", ext, "message", "Push");
        waitUntil(() -> shadowOf(home.getApplication()).peekNextStartedActivity() != null);
        return shadowOf(home.getApplication()).getNextStartedActivity();
    }

    /** FCM delivers an alarm's push (its ext); returns what a tap on the notification it posts opens. */
    Intent pushAlarm(String ext) throws Exception {
        pushData("id", "P1", "ext", ext, "message", "Push");
        NotificationManager notifications = (NotificationManager) home.getSystemService(Context.NOTIFICATION_SERVICE);
        waitUntil(() -> !shadowOf(notifications).getAllNotifications().isEmpty());
        return shadowOf(shadowOf(notifications).getAllNotifications().get(0).contentIntent).getSavedIntent();
    }

    /** FCM delivers a push of these data (name, value, ...) while the home tabs are the phone's top screen. */
    void pushData(String... data) {
        ActivityManager.RunningTaskInfo task = new ActivityManager.RunningTaskInfo();
        task.topActivity = home.getComponentName();
        shadowOf((ActivityManager) home.getSystemService(Context.ACTIVITY_SERVICE)).setTasks(Collections.singletonList(task));
        Bundle push = new Bundle();
        for (int i = 0; i < data.length; i += 2) {
            push.putString(data[i], data[i + 1]);
        }
        Robolectric.buildService(FcmPushService.class).create().get().onMessageReceived(new RemoteMessage(push));
    }

    /** The alarm card (/msg/detail) of a pushed alarm (the push's ext), as a tapped notification opens it. */
    MessageDetailActivity openAlarmCard(String ext) {
        ARouter.getInstance().build("/msg/detail")
                .withParcelable("com.hikvision.hikconnect.EXTRA_ALARM_INFO", AnalyzePushMessageManager.parseAlarmLogInfo(ext, "Motion", "N1", null))
                .withInt("com.hikvision.hikconnect.EXTRA_FLAG", 3)
                .navigation(home.getApplication());
        Intent started = shadowOf(home.getApplication()).getNextStartedActivity();
        return Robolectric.buildActivity(MessageDetailActivity.class, started).setup().get();
    }

    /** The list of a message page (its message_list), laid out at a phone's size as the screen shows it. */
    static RecyclerView rows(View page) {
        RecyclerView list = ((MyPullToRefreshRecyclerView) page.findViewById(R.id.message_list)).getRefreshableView();
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list;
    }

    /** The text of a row's view, as the user reads it. */
    static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }
}
