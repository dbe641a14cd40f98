package com.hikvision.hikconnect.push;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import com.ezviz.longlink.EzLongLink;
import com.hikvision.hikconnect.R;
import com.hikvision.hikconnect.StartFlowTest;
import com.hikvision.hikconnect.account.login.LoginActivity;
import com.hikvision.hikconnect.account.manager.AccountManagerActivity;
import com.hikvision.hikconnect.main.HcPushOptionsImpl;
import com.hikvision.hikconnect.main.MainTabActivity;
import com.hikvision.hikconnect.msg.detail.event.MessageDetailActivity;
import com.hikvision.hikconnect.sdk.util.MD5Util;
import com.hikvision.hikconnect.stub.cloud.CloudStandInServer;
import com.ys.push.client.xmpp.XmppDataManager;

import org.junit.After;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

import unnamed.AccountInfo;
import unnamed.LocalInfo;
import unnamed.PushTokenHelper;

/**
 * The push channels that the app's start joins once the user is signed in, at the push servers that
 * the cloud's server info names: the long link, whose push becomes a notification opening the alarm's
 * detail, and the XMPP channel, which registers its token with the push server.
 */
@RunWith(RobolectricTestRunner.class)
public class PushClientManagerTest {
    @ClassRule
    public static final TestRule CLOUD = StartFlowTest.cloud();

    @After
    public void tearDown() {
        // the process ends: the link and what it set go with it
        EzLongLink.getInstance().fini();
        PushTokenHelper.setPushEnabled(false);
    }

    private static List<Notification> shown(Application app) {
        return shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications();
    }

    @Test
    public void aLongLinkPushBecomesANotificationOpeningTheDetail() throws Exception {
        StartFlowTest.logInToTab(MainTabActivity.MainMenu.MORE);
        Application app = RuntimeEnvironment.getApplication();
        // the sign-in brings the link up
        StartFlowTest.waitUntil(() -> EzLongLink.getInstance().deliver("{\"id\":\"L1\",\"ext\":\"1,2,2021-04-09 10:00:00,C123,1,L1\","
                + "\"alert\":\"Motion detected\",\"pushType\":\"longlink\"}"));
        StartFlowTest.waitUntil(() -> !shown(app).isEmpty());

        Notification notification = shown(app).get(0);
        assertEquals("Motion detected", notification.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        Intent tap = shadowOf(notification.contentIntent).getSavedIntent();
        assertEquals(MessageDetailActivity.class.getName(), tap.getComponent().getClassName());
    }

    @Test
    public void xmppChannelRegistersItsTokenForTheUser() throws Exception {
        StartFlowTest.logInToTab(MainTabActivity.MainMenu.MORE);
        String phone = LocalInfo.getInstance().phoneId;
        StartFlowTest.waitUntil(() -> StartFlowTest.server.push.registrations().containsKey(phone));
        Map<String, String> registration = StartFlowTest.server.push.registrations().get(phone);
        assertNotNull(registration.get("sessionid"));
        assertEquals(XmppDataManager.getInstance().getDeviceToken(), registration.get("token"));
    }

    @Test
    public void anAccountOfAnotherAreaKeepsNoPushServerOfTheFirst() throws Exception {
        MainTabActivity main = StartFlowTest.logInToTab(MainTabActivity.MainMenu.MORE);
        HcPushOptionsImpl options = new HcPushOptionsImpl();
        StartFlowTest.waitUntil(() -> !options.getServerAddress().isEmpty());
        LoginActivity login = signOut(main);
        assertEquals("", options.getServerAddress());

        // an account of area 314 signs in while the cloud refuses it the servers request
        StartFlowTest.server.addAccount("us@home.example", MD5Util.md5(StartFlowTest.PASSWORD)).areaId = 314;
        AtomicBoolean refused = new AtomicBoolean();
        CloudStandInServer.Handler servers = StartFlowTest.server.route("GET v3/configs/servers", r -> {
            refused.set(true);
            return CloudStandInServer.v3(500);
        });
        try {
            StartFlowTest.logIn(login, "us@home.example", StartFlowTest.PASSWORD);
            StartFlowTest.waitUntil(refused::get);
            assertEquals(314, AccountInfo.getAreaId());
            assertEquals("", options.getServerAddress());
            assertEquals(0, options.getServerPort());
        } finally {
            StartFlowTest.server.route("GET v3/configs/servers", servers);
        }
        // the next test signs in from the start
        signOut(StartFlowTest.launch(MainTabActivity.class, StartFlowTest.nextStarted()
                .putExtra(MainTabActivity.EXTRA_TAB_TYPE, MainTabActivity.MainMenu.MORE.ordinal())));
    }

    /** Signs out from the account page of the home tabs' MORE tab; returns the login page that follows. */
    private static LoginActivity signOut(MainTabActivity main) throws InterruptedException {
        main.findViewById(R.id.more_account).performClick();
        StartFlowTest.launch(AccountManagerActivity.class, StartFlowTest.nextStarted()).findViewById(R.id.logout_button).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.coreframe_alert_positive).performClick();
        return StartFlowTest.launch(LoginActivity.class, StartFlowTest.nextStarted());
    }
}
