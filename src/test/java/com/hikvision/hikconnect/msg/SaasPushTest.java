package com.hikvision.hikconnect.msg;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import com.google.firebase.messaging.RemoteMessage;
import com.hikvision.hikconnect.R;
import com.hikvision.hikconnect.msg.page.service.ServiceMessageTabActivity;
import com.hikvision.hikconnect.push.SaasMessageDialogActivity;
import com.hikvision.hikconnect.push.fcm.FcmPushService;

import java.util.Collections;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/**
 * A SaaS request pushed while the home tabs show pops up its dialog, whose button opens the
 * service messages.
 */
@RunWith(RobolectricTestRunner.class)
public class SaasPushTest {

    @Rule
    public final MessageTestCloud cloud = new MessageTestCloud();

    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() {
        // the phone's running task, with the home tabs on top
        ActivityManager.RunningTaskInfo task = new ActivityManager.RunningTaskInfo();
        task.topActivity = cloud.home.getComponentName();
        shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE)).setTasks(Collections.singletonList(task));
    }

    /** FCM delivers a SaaS push; returns the screen it started. */
    private Intent push(String ext) throws InterruptedException {
        Bundle push = new Bundle();
        push.putString("id", "P1");
        push.putString("ext", ext);
        push.putString("message", "SaaS");
        Robolectric.buildService(FcmPushService.class).create().get().onMessageReceived(new RemoteMessage(push));
        MessageTestCloud.settle();
        return shadowOf(app).getNextStartedActivity();
    }

    @Test
    public void transferRequestPopsUpAndOpensTheServiceMessages() throws Exception {
        Intent started = push("{\"pushStatus\":3,\"id\":\"m1\"}");
        assertEquals(SaasMessageDialogActivity.class.getName(), started.getComponent().getClassName());
        SaasMessageDialogActivity page = Robolectric.buildActivity(SaasMessageDialogActivity.class, started).setup().get();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals(app.getString(R.string.saas_device_transfer_application_notify, 1),
                ((TextView) dialog.findViewById(R.id.coreframe_alert_message)).getText().toString());

        dialog.findViewById(R.id.coreframe_alert_positive).performClick();
        assertEquals(ServiceMessageTabActivity.class.getName(),
                shadowOf(page).getNextStartedActivity().getComponent().getClassName());
        assertTrue(page.isFinishing());
    }
}
