package com.hikvision.hikconnect.axiom2.setting.projectmaintain;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;

import com.alibaba.android.arouter.launcher.ARouter;
import com.hikvision.hikconnect.R;
import com.hikvision.hikconnect.sdk.data.constant.ServerAddressManager;
import com.hikvision.hikconnect.stub.cloud.CloudStandInServer;
import com.hikvision.hikconnect.stub.hub.SimulatedHub;
import com.hikvision.hikconnect.stub.hub.SimulatedHubs;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import unnamed.AppManager;
import unnamed.Axiom2DataManager;
import unnamed.LocalInfo;
import unnamed.YSNetSDK;

/**
 * Restarting the hub from its maintenance screen.
 */
@RunWith(RobolectricTestRunner.class)
public class DeviceMaintainActivityTest {

    private static final String SERIAL = "Q11223344";
    private CloudStandInServer server;
    private SimulatedHub hub;

    @Before
    public void setUp() throws Exception {
        server = new CloudStandInServer("GB").start(0);
        hub = SimulatedHubs.add(new SimulatedHub(SERIAL));
        System.setProperty(ServerAddressManager.SERVER_PROPERTY, server.getAddress());
        ServerAddressManager.setAreaDomain(null);
        ServerAddressManager.reset(false, true);
        LocalInfo.init(RuntimeEnvironment.getApplication());
        AppManager.getInstance().context = RuntimeEnvironment.getApplication();
        YSNetSDK.INSTANCE.setSession(server.openSession(server.addAccount("owner", "0")));
        ARouter.init(RuntimeEnvironment.getApplication());
        Axiom2DataManager.getInstance().reset();
        Axiom2DataManager.getInstance().setDeviceId(SERIAL);
    }

    @After
    public void tearDown() {
        server.stop();
        SimulatedHubs.clear();
        System.clearProperty(ServerAddressManager.SERVER_PROPERTY);
        YSNetSDK.INSTANCE.setSession(null);
    }

    private void confirmRestart(DeviceMaintainActivity activity) throws InterruptedException {
        activity.findViewById(R.id.restartSystemTv).performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertNotNull(dialog);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        long until = System.currentTimeMillis() + 5000;
        while (ShadowToast.getLatestToast() == null && System.currentTimeMillis() < until) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @Test
    public void restartRebootsTheHubAndReturnsToTheDeviceList() throws Exception {
        DeviceMaintainActivity activity = Robolectric.buildActivity(DeviceMaintainActivity.class).setup().get();

        confirmRestart(activity);

        assertEquals(1, hub.rebootCount());
        assertEquals(activity.getString(R.string.reboting_device), ShadowToast.getTextOfLatestToast());
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals("com.hikvision.hikconnect.main.MainTabActivity", next.getComponent().getClassName());
    }

    @Test
    public void offlineHubIsNotRestarted() throws Exception {
        hub.setOnline(false);
        DeviceMaintainActivity activity = Robolectric.buildActivity(DeviceMaintainActivity.class).setup().get();

        confirmRestart(activity);

        assertEquals(0, hub.rebootCount());
        assertEquals(activity.getString(R.string.the_device_not_online), ShadowToast.getTextOfLatestToast());
    }
}
