package com.hikvision.hikconnect.devicesetting;

import static com.hikvision.hikconnect.devicesetting.DeviceSettingTestSupport.loadDevice;
import static com.hikvision.hikconnect.devicesetting.DeviceSettingTestSupport.server;
import static com.hikvision.hikconnect.devicesetting.DeviceSettingTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.hikvision.hikconnect.R;
import com.hikvision.hikconnect.StartFlowTest;
import com.hikvision.hikconnect.devicesetting.modifyname.ModifyDeviceNameActivity;
import com.hikvision.hikconnect.devicesetting.setting.DeviceSettingActivity;
import com.hikvision.hikconnect.sdk.pre.model.device.DeviceInfoExt;
import com.hikvision.hikconnect.stub.cloud.CloudStandInServer;
import com.ys.devicemgr.DeviceManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * Renaming a device, opened by the name row of its settings page: the cloud takes the name, then
 * the device store, and the settings page shows it.
 */
@RunWith(RobolectricTestRunner.class)
public class ModifyDeviceNameTest {
    private static final String SERIAL = "C33333333";

    private CloudStandInServer.Device device;
    private Activity opener;
    private DeviceSettingActivity settings;
    private Intent request;

    @Before
    public void setUp() throws Exception {
        opener = DeviceSettingTestSupport.startCloud();
        device = server.addDevice(DeviceSettingTestSupport.account, SERIAL, "Hall", 1);
        // Waits until the store's local copy exists, so the settings page and the assertions find
        // the device there.
        loadDevice(SERIAL);
    }

    @After
    public void tearDown() {
        // Stops the server and clears the simulated devices, the device store and the user cache,
        // as a new process would.
        DeviceSettingTestSupport.stopCloud();
    }

    /** Opened by the name row of the device's settings page. */
    private ModifyDeviceNameActivity open() throws Exception {
        settings = DeviceSettingTestSupport.openSettings(opener, SERIAL);
        ((View) settings.findViewById(R.id.device_image).getParent()).performClick(); // the device row
        // Kept because receiveResult must be given the very intent the settings page started.
        request = shadowOf(settings).getNextStartedActivity();
        return StartFlowTest.launch(ModifyDeviceNameActivity.class, request);
    }

    @Test
    public void renamesTheDeviceInTheCloudAndTheStore() throws Exception {
        ModifyDeviceNameActivity page = open();
        assertEquals("Hall", ((EditText) page.findViewById(R.id.et_device_name)).getText().toString());
        ((EditText) page.findViewById(R.id.et_device_name)).setText("Lobby");
        page.findViewById(R.id.title_bar_right_save).performClick();
        // The save is asynchronous: the page finishes only once the cloud accepted the name.
        waitUntil(page::isFinishing);

        // device.info is the server's own record of the device, not the app's copy.
        assertEquals("Lobby", device.info.get("name"));
        DeviceInfoExt stored = DeviceManager.getDevice(SERIAL).local();
        assertEquals("Lobby", stored.getDeviceInfo().getName());
        // the settings page takes the result and shows the new name
        shadowOf(settings).receiveResult(request, shadowOf(page).getResultCode(), shadowOf(page).getResultIntent());
        assertEquals("Lobby", ((TextView) settings.findViewById(R.id.device_name)).getText().toString());
    }

    @Test
    public void anEmptyNameOrACloudRefusalKeepsTheOldName() throws Exception {
        ModifyDeviceNameActivity page = open();
        ((EditText) page.findViewById(R.id.et_device_name)).setText(" ");
        page.findViewById(R.id.title_bar_right_save).performClick();
        // Checked at once, without waiting: a blank name does not close the page, so the same page
        // is reused below.
        assertFalse(page.isFinishing());

        // From here the cloud answers this rename request with an error code instead of accepting
        // it.
        server.route("PUT v3/userdevices/v1/devices/" + SERIAL + "/names", r -> CloudStandInServer.v3(120002));
        ((EditText) page.findViewById(R.id.et_device_name)).setText("Lobby");
        page.findViewById(R.id.title_bar_right_save).performClick();
        String failed = page.getString(R.string.detail_modify_fail);
        waitUntil(() -> failed.equals(ShadowToast.getTextOfLatestToast()));
        // After the refusal the page stays open, and neither the server nor the store took the new
        // name.
        assertFalse(page.isFinishing());
        assertEquals("Hall", device.info.get("name"));
        DeviceInfoExt stored = DeviceManager.getDevice(SERIAL).local();
        assertEquals("Hall", stored.getDeviceInfo().getName());
    }
}
