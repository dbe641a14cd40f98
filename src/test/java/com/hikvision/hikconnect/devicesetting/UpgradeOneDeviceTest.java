package com.hikvision.hikconnect.devicesetting;

import static com.hikvision.hikconnect.devicesetting.DeviceSettingTestSupport.loadDevice;
import static com.hikvision.hikconnect.devicesetting.DeviceSettingTestSupport.server;
import static com.hikvision.hikconnect.devicesetting.DeviceSettingTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.os.Environment;
import android.view.View;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.hikvision.hikconnect.R;
import com.hikvision.hikconnect.StartFlowTest;
import com.hikvision.hikconnect.devicesetting.deviceupgrade.DeviceInputPwdListActivity;
import com.hikvision.hikconnect.devicesetting.deviceupgrade.UpgradeOneDeviceActivity;
import com.hikvision.hikconnect.sdk.arouter.DeviceSettingService;
import com.hikvision.hikconnect.stub.cloud.CloudStandInServer;
import com.hikvision.hikconnect.stub.cloud.UpgradeStandIn;
import com.hikvision.netsdk.SimulatedDevice;
import com.hikvision.netsdk.SimulatedDevices;

import java.util.ArrayList;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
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
        // V5.4.0 is lower than the V5.5.0 each test offers, so the page has a newer version to
        // show.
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
        // The device is loaded by serial before the service is asked to open its page by that same
        // serial.
        loadDevice(SERIAL);
        ARouter.getInstance().navigation(DeviceSettingService.class).openDeviceUpgrade(home, SERIAL);
        UpgradeOneDeviceActivity page = DeviceSettingTestSupport.next(home, UpgradeOneDeviceActivity.class);
        TextView newest = page.findViewById(R.id.device_newest_version_tv);
        // Returns once the newest version shows or an alert dialog exists, so it also returns on a
        // second open where the page closes at once.
        waitUntil(() -> newest.getText().length() > 0 || ShadowAlertDialog.getLatestAlertDialog() != null);
        return page;
    }

    private static String text(Activity page, int id) {
        return ((TextView) page.findViewById(id)).getText().toString();
    }

    /** Taps the page's upgrade button and confirms. */
    private static void upgrade(UpgradeOneDeviceActivity page) {
        page.findViewById(R.id.one_key_upgrade_btn).performClick();
        // The confirming choice sits on the dialog's negative button.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
    }

    @Test
    public void upgradesToTheOfferedVersion() throws Exception {
        server.upgrades.offer(device, "V5.5.0", "Fixes");
        UpgradeOneDeviceActivity page = open();
        assertEquals("V5.5.0", text(page, R.id.device_newest_version_tv));
        assertEquals(View.VISIBLE, page.findViewById(R.id.one_key_upgrade_ly).getVisibility());

        upgrade(page);
        waitUntil(() -> page.getString(R.string.upgrade_status_upgrading).equals(text(page, R.id.one_upgrade_status_progress_des)));

        // once the device runs the new version, the page says so and closes
        waitUntil(() -> Integer.valueOf(2).equals(device.status.get("upgradeStatus")));
        // The wait above compares with Integer.valueOf(2).equals, so a missing upgradeStatus key
        // reads as not yet rather than failing on unboxing. A fresh page then finds the device at
        // the new version, finishes, and shows the upgraded_success toast.
        UpgradeOneDeviceActivity again = open();
        waitUntil(again::isFinishing);
        assertEquals(again.getString(R.string.upgraded_success), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void anOfflineDeviceShowsTheFailure() throws Exception {
        server.upgrades.offer(device, "V5.5.0", "Fixes");
        device.info.put("status", 2);
        UpgradeOneDeviceActivity offline = open();
        upgrade(offline);
        waitUntil(() -> offline.findViewById(R.id.device_upgrade_fail_ly).getVisibility() == View.VISIBLE);
        assertEquals(-1, device.status.get("upgradeStatus"));
    }

    /**
     * The cloud wants the device's password: the retry opens the password page, where a wrong
     * password is refused and the right one, tried on the device, lets the upgrade go on.
     */
    @Test
    public void theDevicePasswordIsEnteredForTheUpgrade() throws Exception {
        server.upgrades.offer(device, "V5.5.0", "Fixes");
        // These point the app at the same address and port as the simulated device added next,
        // whose admin password Abc12345 is the one that later succeeds.
        device.connection.put("netIp", "192.0.2.30");
        device.connection.put("netRtspPort", 8000);
        SimulatedDevices.add(new SimulatedDevice(SERIAL, "192.0.2.30", 8000).addUser("admin", "Abc12345"));
        server.upgrades.askPassword(device);
        UpgradeOneDeviceActivity page = open();
        upgrade(page);
        View retry = page.findViewById(R.id.upgrade_retry_btn);
        waitUntil(retry::isShown);
        ArrayList<View> failure = new ArrayList<>();
        page.findViewById(R.id.device_upgrade_fail_ly).findViewsWithText(failure,
                page.getString(R.string.device_upgrade_fail_desc) + UpgradeStandIn.PASSWORD_NEEDED, View.FIND_VIEWS_WITH_TEXT);
        assertEquals(1, failure.size());
        retry.performClick();

        // The retry starts the password page for a result. The captured intent both launches that
        // page and later delivers the result back.
        ShadowActivity.IntentForResult asked = shadowOf(page).getNextStartedActivityForResult();
        DeviceInputPwdListActivity passwords = StartFlowTest.launch(DeviceInputPwdListActivity.class, asked.intent);
        ArrayList<View> found = new ArrayList<>();
        passwords.getWindow().getDecorView().findViewsWithText(found, "Porch", View.FIND_VIEWS_WITH_TEXT);
        // The device's name sits in a child of the row, so its parent is the row that takes the
        // tap.
        View row = (View) found.get(0).getParent();
        assertEquals(passwords.getString(R.string.devicesetting_password_not_set), DeviceSettingRowsTest.value(row));
        row.performClick();
        DeviceSettingRowsTest.enter("Wrong123");
        // A wrong password is refused with the login error toast and the row stays at not set.
        String refused = passwords.getString(R.string.device_login_password_error);
        waitUntil(() -> refused.equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(passwords.getString(R.string.devicesetting_password_not_set), DeviceSettingRowsTest.value(row));

        row.performClick();
        DeviceSettingRowsTest.enter("Abc12345");
        // The right password finishes the list page with RESULT_OK and marks the row as set.
        waitUntil(passwords::isFinishing);
        assertEquals(passwords.getString(R.string.devicesetting_password_set), DeviceSettingRowsTest.value(row));
        assertEquals(Activity.RESULT_OK, shadowOf(passwords).getResultCode());

        // back on the upgrade page, which reloads and upgrades now that the device's password is known
        shadowOf(page).receiveResult(asked.intent, Activity.RESULT_OK, null);
        // The page reloads on the result and shows the upgrade layout again before the second
        // upgrade.
        waitUntil(() -> page.findViewById(R.id.one_key_upgrade_ly).isShown());
        upgrade(page);
        waitUntil(() -> page.getString(R.string.upgrade_status_upgrading).equals(text(page, R.id.one_upgrade_status_progress_des)));
        // the device took the order: it ends on the new version
        waitUntil(() -> Integer.valueOf(2).equals(device.status.get("upgradeStatus")));
    }
}
