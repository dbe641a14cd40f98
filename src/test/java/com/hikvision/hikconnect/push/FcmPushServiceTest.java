package com.hikvision.hikconnect.push;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;
import android.os.Looper;

import com.google.firebase.messaging.RemoteMessage;
import com.hikvision.hikconnect.push.fcm.FcmPushService;
import com.ys.push.client.PushClientManager;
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

/**
 * A push that FCM delivers to the app's messaging service reaches the push SDK's receivers (which
 * the app's start registered), by way of the older processor found by its route.
 */
@RunWith(RobolectricTestRunner.class)
public class FcmPushServiceTest {

    private final List<EzPushReceiverInfo> received = new ArrayList<>();
    private FcmPushService service;

    @Before
    public void setUp() {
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

    /** A device message whose type field is empty still reaches the receivers. */
    @Test
    public void deviceMessageWithAnEmptyTypeReachesTheReceivers() {
        service.onMessageReceived(message("id", "C123", "ext", "3,,C123,1,2", "message", "Device changed"));
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(1, received.size());
        assertEquals("3,,C123,1,2", received.get(0).getExt());
    }

    /** A Pyronix push becomes a "5|..." record: body (else message), pyxid, title, sound, camera. */
    @Test
    public void pyronixMessageIsRecorded() {
        service.onMessageReceived(message("pyxid", "7", "message", "Zone 2 alarm", "ipc", "C9"));

        assertEquals("5|Zone 2 alarm|7|LTS|null|C9", received.get(0).getPyronix());
    }

    /** Without Google services (as here) the app's start leaves the push SDK's FCM client out. */
    @Test
    public void phoneWithoutGoogleServicesHasNoFcmClient() {
        assertNull(PushClientManager.instance.getClientByKey(PushClientManager.FCM));
        assertNotNull(PushClientManager.instance.getClientByKey(PushClientManager.XMPP));
    }
}
