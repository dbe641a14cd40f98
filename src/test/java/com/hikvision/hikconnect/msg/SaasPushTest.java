/*
 * Each test pushes FCM data through MessageTestCloud.push or builds a screen straight from a
 * pushed intent, then drives that screen with Robolectric and checks its texts, what its buttons
 * start, its result and whether it finishes. The rule's before step logs in and leaves the home
 * tabs set, and push needs them as the top screen, so every push here runs only after that step.
 * The screen a push starts is only recorded by Robolectric, never run, so each test builds the
 * activity itself from the returned intent before it can read its dialog or banner.
 */
package com.hikvision.hikconnect.msg;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.hikvision.hikconnect.R;
import com.hikvision.hikconnect.devicesetting.DeviceSettingTestSupport;
import com.hikvision.hikconnect.msg.page.service.ServiceMessageTabActivity;
import com.hikvision.hikconnect.push.CustomNotifyActivity;
import com.hikvision.hikconnect.push.SaasMessageDialogActivity;
import com.hikvision.hikconnect.thermometry.message.ThermometryMessageListActivity;

import java.time.Duration;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/**
 * A SaaS request pushed while the home tabs show pops up its dialog, whose button opens the
 * service messages and whose "later" shrinks it into the services tab; a temperature alarm shows a banner that a tap follows to the temperature
 * records and that closes by itself.
 */
@RunWith(RobolectricTestRunner.class)
public class SaasPushTest {

    /**
     * Starts the cloud and logs in before each test, so cloud.home exists by the time push marks
     * it as the top screen; it stops the cloud after each test.
     */
    @Rule
    public final MessageTestCloud cloud = new MessageTestCloud();

    /**
     * Used only to resolve the string resources that the expected texts are built from.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void transferRequestPopsUpAndOpensTheServiceMessages() throws Exception {
        // The ext is a JSON object with pushStatus and id; the push service picks which screen to
        // start from it, and this test expects the SaaS dialog screen.
        Intent started = cloud.push("{\"pushStatus\":3,\"id\":\"m1\"}");
        assertEquals(SaasMessageDialogActivity.class.getName(), started.getComponent().getClassName());
        // setup() runs the activity up to resumed, which is when it shows its dialog, so
        // getLatestDialog below finds that dialog.
        SaasMessageDialogActivity page = Robolectric.buildActivity(SaasMessageDialogActivity.class, started).setup().get();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The expected message is the format string filled in with 1, the text the dialog must
        // show for this push.
        assertEquals(app.getString(R.string.saas_device_transfer_application_notify, 1),
                ((TextView) dialog.findViewById(R.id.coreframe_alert_message)).getText().toString());

        // The positive button must both start the service message tab and finish the dialog
        // screen, checked by the next two asserts.
        dialog.findViewById(R.id.coreframe_alert_positive).performClick();
        assertEquals(ServiceMessageTabActivity.class.getName(),
                shadowOf(page).getNextStartedActivity().getComponent().getClassName());
        assertTrue(page.isFinishing());
    }

    /** Shown over the home tabs, "later" sends the dialog into the services tab (the home tabs' result). */
    @Test
    public void laterOverTheHomeTabsShrinksIntoTheServicesTab() throws Exception {
        // The same push as in the first test; here its screen is built right away from the
        // returned intent.
        SaasMessageDialogActivity page = Robolectric.buildActivity(SaasMessageDialogActivity.class,
                cloud.push("{\"pushStatus\":3,\"id\":\"m1\"}")).setup().get();
        // The negative button is the "later" choice.
        ShadowDialog.getLatestDialog().findViewById(R.id.coreframe_alert_negative).performClick();
        // Moves the main looper's clock on by one second, so any work the button posted with a
        // delay up to then has run before the result and finishing are checked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // RESULT_OK is the result the home tabs receive for the shrink into the services tab.
        assertEquals(android.app.Activity.RESULT_OK, shadowOf(page).getResultCode());
        assertTrue(page.isFinishing());
    }

    @Test
    public void temperatureAlarmShowsABannerThatClosesItself() throws Exception {
        // The device must exist on the cloud under the name "Gate", since the banner's bottom line
        // is expected to name it.
        cloud.server.addDevice(cloud.account, "TM0001", "Gate", 1);
        // Loads the device into the app, so the banner can find the device's name when it reads
        // the push.
        DeviceSettingTestSupport.loadDevice("TM0001");
        // addRecord returns the record as a map, and its "id" is the value the push refers to.
        Object id = cloud.server.thermometry.addRecord(cloud.account, "TM0001", 1, "38.2", 1, 1, "2021-04-09 10:00:00", "").get("id");
        Intent started = cloud.push("{\"pushStatus\":1001,\"id\":\"" + id + "\"}");
        assertEquals(CustomNotifyActivity.class.getName(), started.getComponent().getClassName());
        CustomNotifyActivity banner = Robolectric.buildActivity(CustomNotifyActivity.class, started).setup().get();
        assertEquals(app.getString(R.string.test_temperature_alarm),
                ((TextView) banner.findViewById(R.id.tv_custom_notify_top)).getText().toString());
        // Only the prefix up to the opening bracket is checked, so whatever follows the name in
        // brackets is left open.
        assertTrue(((TextView) banner.findViewById(R.id.tv_custom_notify_bottom)).getText().toString()
                .startsWith(app.getString(R.string.message_come_from_tip) + "Gate("));
        // A tap on the banner's body must start the temperature records list.
        banner.findViewById(R.id.ll_custom_notify).performClick();
        assertEquals(ThermometryMessageListActivity.class.getName(),
                shadowOf(banner).getNextStartedActivity().getComponent().getClassName());

        // A second banner from the same intent, never tapped, checks the self-close apart from the
        // tapped one.
        CustomNotifyActivity untouched = Robolectric.buildActivity(CustomNotifyActivity.class, started).setup().get();
        // Five seconds of main looper time must be enough for the untouched banner to finish by
        // itself.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertTrue(untouched.isFinishing());
    }
}
