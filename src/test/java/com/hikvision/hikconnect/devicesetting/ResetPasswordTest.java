package com.hikvision.hikconnect.devicesetting;

import static com.hikvision.hikconnect.devicesetting.DeviceSettingTestSupport.server;
import static com.hikvision.hikconnect.devicesetting.DeviceSettingTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.EditText;

import com.hikvision.hikconnect.R;
import com.hikvision.hikconnect.devicesetting.safemode.ResetPasswordActivity;
import com.hikvision.hikconnect.devicesetting.safemode.ResetPasswordHomePresenter;
import com.hikvision.hikconnect.sdk.restful.bean.resp.DeviceConfigRequest;
import com.hikvision.netsdk.SimulatedDevice;
import com.hikvision.netsdk.SimulatedDevices;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import unnamed.MvpContract;
import unnamed.ResetPasswordContract;

/**
 * Safe mode: the device's password is checked over the LAN, its cloud settings are read through
 * the cloud, and a new verification code is written back to the device through the cloud.
 */
@RunWith(RobolectricTestRunner.class)
public class ResetPasswordTest {
    private static final String SERIAL = "S44444444";
    private static final String EZVIZ = "/ISAPI/System/Network/EZVIZ";

    private SimulatedDevice device;

    @Before
    public void setUp() throws Exception {
        DeviceSettingTestSupport.startCloud();
        server.addDevice(DeviceSettingTestSupport.account, SERIAL, "Door", 1);
        device = SimulatedDevices.add(new SimulatedDevice(SERIAL, "10.0.0.5", 8000).addUser("admin", "Secret123"));
        device.putIsapi(EZVIZ, "<EZVIZ><enabled>true</enabled><verificationCode>QWERTY</verificationCode></EZVIZ>");
    }

    @After
    public void tearDown() {
        DeviceSettingTestSupport.stopCloud();
    }

    private ResetPasswordActivity open() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ResetPasswordActivity.class)
                .putExtra(ResetPasswordActivity.EXTRA_DEVICE_SERIAL, SERIAL)
                .putExtra(ResetPasswordActivity.EXTRA_PASSWORD, "QWERTY");
        return Robolectric.buildActivity(ResetPasswordActivity.class, intent).setup().get();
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
    public void weakCodesAndAnOfflineDeviceLeaveTheOldCode() throws Exception {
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

    /** The page that checks the password, as the presenter sees it. */
    private static final class CheckPage implements ResetPasswordContract.View2 {
        final List<String> toasts = new ArrayList<>();
        DeviceConfigRequest config;

        @Override
        public void onDeviceConfigReceived(DeviceConfigRequest deviceConfigRequest) {
            config = deviceConfigRequest;
        }

        @Override
        public void registerPresenter(MvpContract.Presenter presenter) {
        }

        @Override
        public void showWaitingDialog() {
        }

        @Override
        public void showWaitingDialog(String text) {
        }

        @Override
        public void dismissWaitingDialog() {
        }

        @Override
        public void showToast(String content) {
            toasts.add(content);
        }

        @Override
        public void showToast(int resId) {
            toasts.add(RuntimeEnvironment.getApplication().getString(resId));
        }
    }

    @Test
    public void theDevicePasswordIsCheckedOverTheLanBeforeTheSettingsAreRead() throws Exception {
        CheckPage check = new CheckPage();
        ResetPasswordHomePresenter presenter = new ResetPasswordHomePresenter(check);
        presenter.verifyDevicePassword(SERIAL, "10.0.0.5", 8000, "admin", "wrong");
        String wrong = RuntimeEnvironment.getApplication().getString(R.string.device_login_password_error);
        waitUntil(() -> check.toasts.contains(wrong));

        presenter.verifyDevicePassword(SERIAL, "10.0.0.5", 8000, "admin", "Secret123");
        waitUntil(() -> check.config != null);
        assertEquals("QWERTY", check.config.verificationCode);
    }
}
