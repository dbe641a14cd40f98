package com.hikvision.hikconnect.push;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Instrumentation;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Bundle;
import android.os.Looper;

import androidx.test.platform.app.InstrumentationRegistry;

import com.google.firebase.messaging.RemoteMessage;
import com.hikvision.hikconnect.devicesetting.DeviceSettingTestSupport;
import com.hikvision.hikconnect.main.MainTabActivity;
import com.hikvision.hikconnect.push.fcm.FcmPushService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import unnamed.ActivityStack;
import unnamed.UserManager;

/**
 * A push that reaches a signed-out phone on a channel the Application started (FCM here) shows
 * nothing (PushClientManagerTest has the signed-in user's notification). A door station's call that
 * rings as a notification while the app is in the background stays when an alarm is pushed next.
 */
@RunWith(RobolectricTestRunner.class)
public class PushNotificationTest {

    /**
     * A new service is built on each call, so no service object is shared between pushes. The
     * returned list is cumulative: it holds notifications from earlier calls too, which is why the
     * background test waits for a count of one and then two.
     */
    private static List<Notification> pushOf(String ext) {
        Bundle bundle = new Bundle();
        bundle.putString("id", "N1");
        bundle.putString("ext", ext);
        bundle.putString("message", "Motion detected");
        Robolectric.buildService(FcmPushService.class).create().get().onMessageReceived(new RemoteMessage(bundle));
        // Runs the work the service posted to the main looper; without this the list could be read
        // before anything was posted.
        shadowOf(Looper.getMainLooper()).idle();
        Application app = RuntimeEnvironment.getApplication();
        return shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications();
    }

    @Test
    public void signedOutPhoneShowsNothing() {
        // Clears the session so the phone is signed out when the push arrives.
        UserManager.clearSession();
        assertTrue(pushOf("1,2,2021-04-09 10:00:00,C123,1,A2").isEmpty());
    }

    @Test
    public void alarmPushedDuringABackgroundCallKeepsTheCall() throws Exception {
        MainTabActivity home = DeviceSettingTestSupport.startCloud();
        try {
            // the user leaves the app: its screens stop
            Instrumentation instrumentation = InstrumentationRegistry.getInstrumentation();
            // Copies the tracked activities into a new list so that adding home does not touch the
            // stack's own map.
            List<Activity> screens = new ArrayList<>(ActivityStack.getInstance().activityMap.values());
            screens.add(home);
            for (Activity screen : screens) {
                // Pause comes before stop, the order an activity gets when the app goes to the
                // background.
                instrumentation.callActivityOnPause(screen);
                instrumentation.callActivityOnStop(screen);
            }
            pushOf("3,3,2021-04-09 10:00:00,D100,1,C1");
            NotificationManager notifications = (NotificationManager) home.getSystemService(Context.NOTIFICATION_SERVICE);
            // Polls until exactly one notification is recorded, since it can be posted after the
            // idle inside pushOf.
            DeviceSettingTestSupport.waitUntil(() -> shadowOf(notifications).getAllNotifications().size() == 1);
            // Keeps the first notification's channel id so the check after the second push can
            // look that channel up.
            String ringing = shadowOf(notifications).getAllNotifications().get(0).getChannelId();

            pushOf("1,1,2021-04-09 10:01:00,D100,1,A1");
            DeviceSettingTestSupport.waitUntil(() -> shadowOf(notifications).getAllNotifications().size() == 2);
            assertNotNull(notifications.getNotificationChannel(ringing));
        } finally {
            DeviceSettingTestSupport.stopCloud();
        }
    }
}
