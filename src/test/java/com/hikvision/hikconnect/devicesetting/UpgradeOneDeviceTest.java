package com.hikvision.hikconnect.devicesetting;

import static com.hikvision.hikconnect.devicesetting.DeviceSettingTestSupport.loadDevice;
import static com.hikvision.hikconnect.devicesetting.DeviceSettingTestSupport.server;
import static com.hikvision.hikconnect.devicesetting.DeviceSettingTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Environment;
import android.view.View;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.hikvision.hikconnect.R;
import com.hikvision.hikconnect.devicesetting.deviceupgrade.UpgradeOneDeviceActivity;
import com.hikvision.hikconnect.sdk.arouter.DeviceSettingService;
import com.hikvision.hikconnect.stub.cloud.CloudStandInServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

/**
 * Upgrading a device's firmware through the cloud: the page shows the version the cloud offers,
 * the order starts the device's upgrade, and a device that runs the new version closes the page
 * with the success.
 */
@RunWith(RobolectricTestRunner.class)
public class UpgradeOneDeviceTest {
    private static final String SERIAL = "U55555555";

    private CloudStandInServer.Device device;
    private Activity home;

    @Before
    public void setUp() throws Exception {
        home = DeviceSettingTestSupport.startCloud();
        device = server.addDevice(DeviceSettingTestSupport.account, SERIAL, "Porch", 1);
        device.info.put("version", "V5.4.0");
        device.info.put("supportExt", "{\"support_upgrade\":\"1\"}");
        // the phone's storage is there
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
    }

    @After
    public void tearDown() {
        DeviceSettingTestSupport.stopCloud();
    }

    /** Opened through the device-setting service, the page's only opener. */
    private UpgradeOneDeviceActivity open() throws Exception {
        loadDevice(SERIAL);
        ARouter.getInstance().navigation(DeviceSettingService.class).editDevice(home, SERIAL);
        UpgradeOneDeviceActivity page = DeviceSettingTestSupport.next(home, UpgradeOneDeviceActivity.class);
        TextView newest = page.findViewById(R.id.device_newest_version_tv);
        waitUntil(() -> newest.getText().length() > 0 || ShadowAlertDialog.getLatestAlertDialog() != null);
        return page;
    }

    private static String text(UpgradeOneDeviceActivity page, int id) {
        return ((TextView) page.findViewById(id)).getText().toString();
    }

    @Test
    public void upgradesToTheOfferedVersion() throws Exception {
        server.upgrades.offer(device, "V5.5.0", "Fixes");
        UpgradeOneDeviceActivity page = open();
        assertEquals("V5.5.0", text(page, R.id.device_newest_version_tv));
        assertEquals(View.VISIBLE, page.findViewById(R.id.one_key_upgrade_ly).getVisibility());

        page.findViewById(R.id.one_key_upgrade_btn).performClick();
        AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
        confirm.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        waitUntil(() -> page.getString(R.string.upgrade_status_upgrading).equals(text(page, R.id.one_upgrade_status_progress_des)));
        assertEquals(0, device.status.get("upgradeStatus"));

        // once the device runs the new version, the page says so and closes
        waitUntil(() -> Integer.valueOf(2).equals(device.status.get("upgradeStatus")));
        UpgradeOneDeviceActivity again = open();
        waitUntil(again::isFinishing);
        assertEquals(again.getString(R.string.upgraded_success), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void anOfflineDeviceShowsTheFailure() throws Exception {
        server.upgrades.offer(device, "V5.5.0", "Fixes");
        device.info.put("status", 2);
        UpgradeOneDeviceActivity offline = open();
        offline.findViewById(R.id.one_key_upgrade_btn).performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        waitUntil(() -> offline.findViewById(R.id.device_upgrade_fail_ly).getVisibility() == View.VISIBLE);
        assertEquals(-1, device.status.get("upgradeStatus"));
    }
}
