/*
 * Tests tap restart on the maintenance screen, confirm the dialog and wait for a toast. With the
 * hub online, the hub counts one reboot, the toast reads the rebooting text and the main tab
 * activity is started. With the hub offline, no reboot is counted and the not-online toast shows.
 */
package com.hikvision.hikconnect.axiom2.setting.projectmaintain;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;

import com.hikvision.hikconnect.R;
import com.hikvision.hikconnect.axiom2.HubTestSupport;
import com.hikvision.hikconnect.axiom2.setting.Axiom2SettingActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * Restarting the hub from its maintenance screen, which the hub's settings menu opens.
 */
@RunWith(RobolectricTestRunner.class)
public class DeviceMaintainActivityTest {

    private HubTestSupport support;

    @Before
    public void setUp() throws Exception {
        support = new HubTestSupport("Q11223344");
    }

    @After
    public void tearDown() {
        support.stop();
    }

    /**
     * Shared by both tests, which both end in a toast, so waiting for any toast works online and
     * offline. Toasts are reset before confirming so that an older toast cannot end the wait.
     */
    private void confirmRestart(DeviceMaintainActivity activity) throws InterruptedException {
        activity.findViewById(R.id.restartSystemTv).performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertNotNull(dialog);
        ShadowToast.reset();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        HubTestSupport.waitFor(() -> ShadowToast.getLatestToast() != null);
    }

    @Test
    public void restartRebootsTheHubAndReturnsToTheDeviceList() throws Exception {
        Axiom2SettingActivity settings = HubTestSupport.openSettings(support.openFromRow("Administrator"));
        HubTestSupport.rowWithText(settings, settings.getString(R.string.restart_device)).performClick();
        DeviceMaintainActivity activity = HubTestSupport.next(settings, DeviceMaintainActivity.class);

        confirmRestart(activity);

        // Exactly one reboot, so confirming once sends one request.
        assertEquals(1, support.hub.rebootCount());
        assertEquals(activity.getString(R.string.reboting_device), ShadowToast.getTextOfLatestToast());
        Intent next = shadowOf(activity).getNextStartedActivity();
        // Compared by class name string only, with no reference to that activity's class.
        assertEquals("com.hikvision.hikconnect.main.MainTabActivity", next.getComponent().getClassName());
    }

    @Test
    public void offlineHubIsNotRestarted() throws Exception {
        // Set before the screen is built, so the restart request meets an offline hub.
        support.hub.setOnline(false);
        DeviceMaintainActivity activity = Robolectric.buildActivity(DeviceMaintainActivity.class).setup().get();

        confirmRestart(activity);

        // Zero shows that the offline path never reaches the hub's reboot handler.
        assertEquals(0, support.hub.rebootCount());
        assertEquals(activity.getString(R.string.the_device_not_online), ShadowToast.getTextOfLatestToast());
    }
}
