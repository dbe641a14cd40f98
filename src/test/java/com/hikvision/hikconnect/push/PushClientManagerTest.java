package com.hikvision.hikconnect.push;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import com.alibaba.android.arouter.launcher.ARouter;
import com.ezviz.longlink.EzLongLink;
import com.hikvision.hikconnect.StartFlowTest;
import com.hikvision.hikconnect.main.HcPushOptionsImpl;
import com.hikvision.hikconnect.main.MainTabActivity;
import com.hikvision.hikconnect.msg.detail.event.MessageDetailActivity;
import com.hikvision.hikconnect.push.api.IPushClientManager;
import com.hikvision.hikconnect.push.v2.HcPushReceiver;

import org.junit.After;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

/**
 * The long-link push channel, made of the parts the app's start creates: the push client manager of
 * its route, with the app's options (HcPushOptionsImpl) and receiver (HcPushReceiver). A push to a
 * logged-in phone becomes a notification whose tap opens the alarm's detail.
 */
@RunWith(RobolectricTestRunner.class)
public class PushClientManagerTest {
    @ClassRule
    public static final TestRule CLOUD = StartFlowTest.cloud();

    @After
    public void tearDown() {
        EzLongLink.getInstance().fini();
    }

    private static List<Notification> shown(Application app) {
        return shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications();
    }

    @Test
    public void aLongLinkPushBecomesANotificationOpeningTheDetail() throws Exception {
        StartFlowTest.logInToTab(MainTabActivity.MainMenu.MORE);
        Application app = RuntimeEnvironment.getApplication();
        IPushClientManager manager = ARouter.getInstance().navigation(IPushClientManager.class);
        manager.initPush(app, new HcPushOptionsImpl(), new HcPushReceiver(app), null);
        manager.turnOnPush();

        assertTrue(EzLongLink.getInstance().deliver("{\"id\":\"L1\",\"ext\":\"1,2,2021-04-09 10:00:00,C123,1,L1\","
                + "\"alert\":\"Motion detected\",\"pushType\":\"longlink\"}"));
        StartFlowTest.waitUntil(() -> !shown(app).isEmpty());

        Notification notification = shown(app).get(0);
        assertEquals("Motion detected", notification.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        Intent tap = shadowOf(notification.contentIntent).getSavedIntent();
        assertEquals(MessageDetailActivity.class.getName(), tap.getComponent().getClassName());
    }
}
