package com.hikvision.hikconnect.push;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Looper;

import com.ezviz.longlink.EzLongLink;
import com.hikvision.hikconnect.devicesetting.DeviceSettingTestSupport;
import com.hikvision.hikconnect.sdk.pre.model.config.ServerInfo;
import com.ys.push.client.xmpp.XmppDataManager;

import java.util.List;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import unnamed.AppManager;
import unnamed.LocalInfo;
import unnamed.PushTokenHelper;

/**
 * Signed in, the phone joins its user's push servers: the XMPP channel registers its token with the
 * push server, and the long link comes up and delivers pushes, which become notifications as FCM's do.
 */
@RunWith(RobolectricTestRunner.class)
public class PushChannelsTest {

    @Before
    public void setUp() throws Exception {
        DeviceSettingTestSupport.startServer();
        // the push server of the cloud's server info (the stand-in answers it), which the app holds but no request fills
        int port = Integer.parseInt(DeviceSettingTestSupport.server.getAddress().replaceAll(".*:(\\d+)/$", "$1"));
        ServerInfo info = new ServerInfo("248");
        info.setPushAddr("127.0.0.1");
        info.setPushHttpsPort(port);
        info.setPushDasDomain("127.0.0.1");
        info.setPushDasPort(port);
        AppManager.getInstance().serverInfo = info;
        DeviceSettingTestSupport.launch();
    }

    @After
    public void tearDown() {
        // the process ends: the link and what it set go with it
        EzLongLink.getInstance().fini();
        PushTokenHelper.setPushEnabled(false);
        AppManager.getInstance().serverInfo = null;
        DeviceSettingTestSupport.stopCloud();
    }

    @Test
    public void xmppChannelRegistersItsTokenForTheUser() throws Exception {
        String phone = LocalInfo.getInstance().phoneId;
        DeviceSettingTestSupport.waitUntil(() -> DeviceSettingTestSupport.server.push.registrations().containsKey(phone));
        Map<String, String> registration = DeviceSettingTestSupport.server.push.registrations().get(phone);
        assertEquals("ann", registration.get("username"));
        assertEquals(XmppDataManager.getInstance().getDeviceToken(), registration.get("token"));
    }

    @Test
    public void longLinkPushBecomesANotification() throws Exception {
        DeviceSettingTestSupport.waitUntil(PushTokenHelper::isPushEnabled);
        EzLongLink.getInstance().deliver("{\"id\":\"L1\",\"ext\":\"1,1,2021-04-09 10:00:00,D100,1,A1\","
                + "\"alert\":\"Motion detected\",\"pushType\":\"longlink\"}");
        NotificationManager notifications = (NotificationManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.NOTIFICATION_SERVICE);
        DeviceSettingTestSupport.waitUntil(() -> {
            shadowOf(Looper.getMainLooper()).idle();
            return !shadowOf(notifications).getAllNotifications().isEmpty();
        });
        List<Notification> shown = shadowOf(notifications).getAllNotifications();
        assertEquals("Motion detected", shown.get(0).extras.getCharSequence(Notification.EXTRA_TEXT).toString());
    }
}
