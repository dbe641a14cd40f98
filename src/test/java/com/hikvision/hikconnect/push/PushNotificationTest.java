package com.hikvision.hikconnect.push;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Bundle;
import android.os.Looper;

import com.google.firebase.messaging.RemoteMessage;
import com.hikvision.hikconnect.push.fcm.FcmPushService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import unnamed.UserManager;

/**
 * A push that reaches a signed-out phone on a channel the Application started (FCM here) shows
 * nothing (PushClientManagerTest has the signed-in user's notification).
 */
@RunWith(RobolectricTestRunner.class)
public class PushNotificationTest {

    private static List<Notification> pushOf(String ext) {
        Bundle bundle = new Bundle();
        bundle.putString("id", "N1");
        bundle.putString("ext", ext);
        bundle.putString("message", "Motion detected");
        Robolectric.buildService(FcmPushService.class).create().get().onMessageReceived(new RemoteMessage(bundle));
        shadowOf(Looper.getMainLooper()).idle();
        Application app = RuntimeEnvironment.getApplication();
        return shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications();
    }

    @Test
    public void signedOutPhoneShowsNothing() {
        UserManager.clearSession();
        assertTrue(pushOf("1,2,2021-04-09 10:00:00,C123,1,A2").isEmpty());
    }
}
