/*
 * Opens a one-channel device's settings page the way the device pages do and drives its delete row
 * through the confirm dialog. In one test the cloud delete succeeds, and the device is then gone
 * from the server account and from DeviceManager. In the other the delete is routed to an error
 * code, and the device stays in both places.
 */
package com.hikvision.hikconnect.devicesetting;

import static com.hikvision.hikconnect.devicesetting.DeviceSettingTestSupport.loadDevice;
import static com.hikvision.hikconnect.devicesetting.DeviceSettingTestSupport.server;
import static com.hikvision.hikconnect.devicesetting.DeviceSettingTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.widget.TextView;

import com.hikvision.hikconnect.R;
import com.hikvision.hikconnect.devicesetting.setting.DeviceSettingActivity;
import com.hikvision.hikconnect.stub.cloud.CloudStandInServer;
import com.ys.devicemgr.DeviceManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * The settings page of a device, opened through the device-setting service as the device pages do:
 * its rows from the tree, and the delete row taking the device off the account.
 */
@RunWith(RobolectricTestRunner.class)
public class DeviceSettingPageTest {
    private static final String SERIAL = "C44444444";

    private CloudStandInServer.Device device;
    private Activity opener;

    @Before
    public void setUp() throws Exception {
        opener = DeviceSettingTestSupport.startCloud();
        device = server.addDevice(DeviceSettingTestSupport.account, SERIAL, "Porch", 1);
        loadDevice(SERIAL);
    }

    @After
    public void tearDown() {
        DeviceSettingTestSupport.stopCloud();
    }

    private DeviceSettingActivity open() throws Exception {
        return DeviceSettingTestSupport.openSettings(opener, SERIAL);
    }

    private static void confirmDelete(DeviceSettingActivity page) {
        // The click shows the confirm dialog, so the latest dialog is that one; its positive
        // button confirms the delete.
        page.findViewById(R.id.delete_device).performClick();
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }

    @Test
    public void showsTheDeviceRowsAndDeletesTheDevice() throws Exception {
        DeviceSettingActivity page = open();
        assertEquals("Porch", ((TextView) page.findViewById(R.id.device_name)).getText().toString());
        assertNotNull(page.findViewById(R.id.delete_device));

        confirmDelete(page);
        waitUntil(page::isFinishing);
        // The server account has no device left with this serial.
        assertNull(server.devicesOf(DeviceSettingTestSupport.account).stream()
                .filter(d -> SERIAL.equals(d.info.get("deviceSerial"))).findFirst().orElse(null));
        // local() gives null once the phone's store no longer holds the serial.
        assertNull(DeviceManager.getDevice(SERIAL).local());
    }

    @Test
    public void aCloudRefusalKeepsTheDeviceAndSaysWhy() throws Exception {
        DeviceSettingActivity page = open();
        // Routed after the page opens, so loading is unaffected; only this device's delete call
        // fails, with code 120002.
        server.route("DELETE v3/userdevices/v1/devices/" + SERIAL, r -> CloudStandInServer.v3(120002));
        confirmDelete(page);
        // The toast is the delete-failed text followed by the cloud's code in brackets.
        String failed = page.getString(R.string.alarm_message_del_fail_txt) + " (120002)";
        waitUntil(() -> failed.equals(ShadowToast.getTextOfLatestToast()));
        // A refused delete leaves the page open, the device in the store and its name on the
        // server unchanged.
        assertFalse(page.isFinishing());
        assertNotNull(DeviceManager.getDevice(SERIAL).local());
        assertEquals("Porch", device.info.get("name"));
    }
}
