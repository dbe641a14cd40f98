/*
 * Opens the date-format dialog from a device's settings page and checks where its picker starts
 * and what its confirm writes. Each test first puts a format into the optionals of the server
 * record's status, then loads the device, clicks the row and fetches the dialog fragment by its
 * tag. A simulated device receives the ISAPI time write that the confirm sends.
 */
package com.hikvision.hikconnect.devicesetting;

import static com.hikvision.hikconnect.devicesetting.DeviceSettingRowsTest.value;
import static com.hikvision.hikconnect.devicesetting.DeviceSettingTestSupport.account;
import static com.hikvision.hikconnect.devicesetting.DeviceSettingTestSupport.loadDevice;
import static com.hikvision.hikconnect.devicesetting.DeviceSettingTestSupport.server;
import static com.hikvision.hikconnect.devicesetting.DeviceSettingTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import com.hikvision.hikconnect.R;
import com.hikvision.hikconnect.devicesetting.setting.DeviceSettingActivity;
import com.hikvision.hikconnect.devicesetting.widget.ChooseTimeDialog;
import com.hikvision.hikconnect.devicesetting.widget.timepiker.TimeFormatPicker;
import com.hikvision.hikconnect.main.MainTabActivity;
import com.hikvision.hikconnect.stub.cloud.CloudStandInServer;
import com.hikvision.netsdk.SimulatedDevice;
import com.hikvision.netsdk.SimulatedDevices;

import java.util.LinkedHashMap;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The date-format picker, opened from the date format row of a device's settings: it opens at the
 * device's format (or the first one when that is unknown), and the format confirmed is set on the device.
 */
@RunWith(RobolectricTestRunner.class)
public class ChooseTimeDialogTest {
    private static final String SERIAL = "C66666666";

    private MainTabActivity home;
    private CloudStandInServer.Device device;
    private SimulatedDevice simulated;
    private View row;

    @Before
    public void setUp() throws Exception {
        home = DeviceSettingTestSupport.startCloud();
        device = server.addDevice(account, SERIAL, "Hall", 1);
        // Answers the app's ISAPI calls and keeps what is written, so the confirm can be checked
        // through isapi().
        simulated = SimulatedDevices.add(new SimulatedDevice(SERIAL, "192.0.2.21", 8000));
    }

    @After
    public void tearDown() {
        DeviceSettingTestSupport.stopCloud();
    }

    /** The dialog that the date format row opens, for a device that reports the format. */
    @SuppressWarnings("unchecked")
    private ChooseTimeDialog open(int format) throws Exception {
        // computeIfAbsent returns the map kept in the status and creates it when it is absent, so
        // the puts below land in the device's status.
        Map<String, Object> optionals = (Map<String, Object>) device.status.computeIfAbsent("optionals", k -> new LinkedHashMap<String, Object>());
        optionals.put("timeZone", "UTC+00:00");
        optionals.put("timeFormat", format);
        // Loaded only after the optionals are set, so the app reads this format.
        loadDevice(SERIAL);
        DeviceSettingActivity page = DeviceSettingTestSupport.openSettings(home, SERIAL);
        row = page.findViewById(R.id.setting_second);
        row.performClick();
        // Runs the main looper so that the dialog's fragment transaction, posted by the click,
        // commits before the lookup; without it the tag finds nothing.
        shadowOf(Looper.getMainLooper()).idle();
        return (ChooseTimeDialog) page.getSupportFragmentManager().findFragmentByTag("ChooseTimeDialog");
    }

    @Test
    public void opensAtTheDevicesFormat() throws Exception {
        ChooseTimeDialog dialog = open(1);
        assertEquals("MM-dd-yyyy", value(row));
        TimeFormatPicker picker = dialog.getView().findViewById(R.id.chooseTimeFormatPicker);
        // Format 1 shows as "MM-dd-yyyy" and puts the picker at 1, so the picker position equals
        // the format code.
        assertEquals(1, picker.getValue());
    }

    @Test
    public void anUnknownFormatFallsBackToTheFirstWhichIsSet() throws Exception {
        // Code 9 matches no format, so the picker starts at position 0; confirming then writes
        // format 0, which shows as "yyyy-MM-dd".
        ChooseTimeDialog dialog = open(9);
        dialog.getView().findViewById(R.id.confirm).performClick();
        waitUntil(() -> "yyyy-MM-dd".equals(value(row)));
        assertTrue(simulated.isapi("/ISAPI/System/time").contains("\"timeFormat\":0"));
    }
}
