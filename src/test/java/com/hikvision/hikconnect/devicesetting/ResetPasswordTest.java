package com.hikvision.hikconnect.devicesetting;

import static com.hikvision.hikconnect.devicesetting.DeviceSettingTestSupport.server;
import static com.hikvision.hikconnect.devicesetting.DeviceSettingTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;

import com.hikvision.hikconnect.R;
import com.hikvision.hikconnect.devicesetting.safemode.ResetPasswordActivity;
import com.hikvision.hikconnect.devicesetting.safemode.ResetPasswordHomeFragment;
import com.hikvision.hikconnect.main.MainTabActivity;
import com.hikvision.hikconnect.sdk.device.SADPDevice;
import com.hikvision.netsdk.SimulatedDevice;
import com.hikvision.netsdk.SimulatedDevices;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * Safe mode: the device's password is checked over the LAN, its cloud settings are read through
 * the cloud, and a new verification code is written back to the device through the cloud.
 */
@RunWith(RobolectricTestRunner.class)
public class ResetPasswordTest {
    private static final String SERIAL = "S44444444";
    private static final String EZVIZ = "/ISAPI/System/Network/EZVIZ";

    private SimulatedDevice device;
    private MainTabActivity home;

    @Before
    public void setUp() throws Exception {
        home = DeviceSettingTestSupport.startCloud();
        server.addDevice(DeviceSettingTestSupport.account, SERIAL, "Door", 1);
        device = SimulatedDevices.add(new SimulatedDevice(SERIAL, "10.0.0.5", 8000).addUser("admin", "Secret123"));
        device.putIsapi(EZVIZ, "<EZVIZ><enabled>true</enabled><verificationCode>QWERTY</verificationCode></EZVIZ>");
    }

    @After
    public void tearDown() {
        DeviceSettingTestSupport.stopCloud();
    }

    /**
     * The password check of the device found on the LAN; the page that hosts it is not in the
     * tree, so it is shown on the home tabs, and checks as its host would ask it to.
     */
    private ResetPasswordHomeFragment check(String password) {
        ResetPasswordHomeFragment check = new ResetPasswordHomeFragment();
        check.deviceSerialNo = SERIAL;
        check.deviceInfo = new SADPDevice("10.0.0.5", 8000);
        home.getSupportFragmentManager().beginTransaction().add(android.R.id.content, check).commitNow();
        ((EditText) check.requireView().findViewById(R.id.edit_device_password)).setText(password);
        check.verifyPassword();
        return check;
    }

    /** The new code's page, opened by the check once the device's settings are read. */
    private ResetPasswordActivity open() throws Exception {
        check("Secret123");
        waitUntil(home::isFinishing);
        return DeviceSettingTestSupport.next(home, ResetPasswordActivity.class);
    }

    private static void enter(ResetPasswordActivity page, String code) {
        ((EditText) page.findViewById(R.id.edit_device_password)).setText(code);
        page.findViewById(R.id.ensure_btn).performClick();
    }

    @Test
    public void writesTheNewVerificationCodeToTheDevice() throws Exception {
        ResetPasswordActivity page = open();
        enter(page, "Zx81Qa");
        waitUntil(page::isFinishing);
        assertTrue(device.isapi(EZVIZ).contains("<verificationCode>Zx81Qa</verificationCode>"));
    }

    @Test
    public void aWrongPasswordWeakCodesAndAnOfflineDeviceLeaveTheOldCode() throws Exception {
        check("wrong");
        String wrong = home.getString(R.string.device_login_password_error);
        waitUntil(() -> wrong.equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(home.isFinishing());

        ResetPasswordActivity page = open();
        enter(page, "abcdef");
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        enter(page, "777777");
        assertEquals(page.getString(R.string.modify_safemode_new_same_character), ShadowToast.getTextOfLatestToast());

        device.setOnline(false);
        enter(page, "Zx81Qa");
        String failed = page.getString(R.string.hc_public_operational_fail);
        waitUntil(() -> failed.equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(page.isFinishing());
        assertTrue(device.isapi(EZVIZ).contains("QWERTY"));
    }
}
