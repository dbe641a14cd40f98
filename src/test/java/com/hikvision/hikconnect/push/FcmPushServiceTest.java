package com.hikvision.hikconnect.push;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Bundle;
import android.os.Looper;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.firebase.messaging.RemoteMessage;
import com.hikvision.hikconnect.push.fcm.FcmPushService;
import com.ys.push.YSPush;
import com.ys.push.client.PushClientManager;
import com.ys.push.client.fcm.FcmPushClient;
import com.ys.push.common.PushOptions;
import com.ys.push.receiver.EzPushReceiverInfo;
import com.ys.push.receiver.PushReceiverListener;
import com.ys.push.receiver.PushReceiverManager;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * A push that FCM delivers to the app's messaging service reaches the push SDK's receivers, by
 * way of the older processor found by its route.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class FcmPushServiceTest {

    private final List<EzPushReceiverInfo> received = new ArrayList<>();
    private FcmPushService service;

    private static final PushOptions OPTIONS = new PushOptions() {
        @Override public String getSession() { return "s1"; }
        @Override public String getUserName() { return "ann"; }
        @Override public Integer getPushPort() { return 8443; }
        @Override public String getPushAddress() { return "127.0.0.1"; }
        @Override public String getAppType() { return "LTS"; }
        @Override public String getVersionName() { return "1.0"; }
        @Override public String getHardWareCode() { return "phone1"; }
        @Override public int getProtoVer() { return -1; }
    };

    @Before
    public void setUp() {
        ARouter.init(RuntimeEnvironment.getApplication());
        PushReceiverManager.Companion.getInstance().registerReceiverListener(new PushReceiverListener() {
            @Override
            public void onReceiver(EzPushReceiverInfo info) {
                received.add(info);
            }
        });
        service = Robolectric.buildService(FcmPushService.class).create().get();
    }

    private static RemoteMessage message(String... keyValues) {
        Bundle bundle = new Bundle();
        for (int i = 0; i < keyValues.length; i += 2) {
            bundle.putString(keyValues[i], keyValues[i + 1]);
        }
        return new RemoteMessage(bundle);
    }

    @Test
    public void dataMessageReachesTheReceivers() {
        YSPush.start(RuntimeEnvironment.getApplication(), OPTIONS);
        service.onMessageReceived(message("id", "M1", "ext", "1,2021-04-09 10:00:00,C123,1", "message", "Motion",
                "t", "1617962400", "ver", "2", "username", "ann"));
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(1, received.size());
        EzPushReceiverInfo info = received.get(0);
        assertEquals("M1", info.getId());
        assertEquals("1,2021-04-09 10:00:00,C123,1", info.getExt());
        assertEquals("Motion", info.getMessage());
        assertEquals("1617962400", info.getServerTime());
        assertEquals("ann", info.getServerUserName());
        assertEquals(PushClientManager.FCM, info.getPushType());
    }

    /** A Pyronix push becomes a "5|..." record: body (else message), pyxid, title, sound, camera. */
    @Test
    public void pyronixMessageIsRecorded() {
        YSPush.start(RuntimeEnvironment.getApplication(), OPTIONS);
        service.onMessageReceived(message("pyxid", "7", "message", "Zone 2 alarm", "ipc", "C9"));

        assertEquals("5|Zone 2 alarm|7|LTS|null|C9", received.get(0).getPyronix());
    }

    /** A new token is kept by the FCM client of the push SDK. */
    @Test
    public void newTokenIsKeptByTheFcmClient() {
        service.onNewToken("token-1");
        FcmPushClient fcm = (FcmPushClient) PushClientManager.instance.getClientByKey(PushClientManager.FCM);
        assertEquals("token-1", fcm.getToken());
        assertTrue(fcm.readyToken());
    }
}
