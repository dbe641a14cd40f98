package com.hikvision.hikconnect.devicesetting;

import static com.hikvision.hikconnect.devicesetting.DeviceSettingRowsTest.checked;
import static com.hikvision.hikconnect.devicesetting.DeviceSettingRowsTest.row;
import static com.hikvision.hikconnect.devicesetting.DeviceSettingRowsTest.value;
import static com.hikvision.hikconnect.devicesetting.DeviceSettingTestSupport.account;
import static com.hikvision.hikconnect.devicesetting.DeviceSettingTestSupport.loadDevice;
import static com.hikvision.hikconnect.devicesetting.DeviceSettingTestSupport.server;
import static com.hikvision.hikconnect.devicesetting.DeviceSettingTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.hikvision.hikconnect.R;
import com.hikvision.hikconnect.devicesetting.area.AreaDrawingActivity;
import com.hikvision.hikconnect.devicesetting.detection.IPCMotionDetectionActivity;
import com.hikvision.hikconnect.devicesetting.eventpush.EventMessagePushActivity;
import com.hikvision.hikconnect.devicesetting.line.LineSwitchActivity;
import com.hikvision.hikconnect.devicesetting.sensitivity.DetectionSensitivityActivity;
import com.hikvision.hikconnect.sdk.arouter.DeviceSettingService;
import com.hikvision.netsdk.SimulatedDevice;
import com.hikvision.netsdk.SimulatedDevices;

import java.util.ArrayList;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The device pages that the device-setting service opens (motion detection with its sensitivity and
 * area, the account's line) and the event push page of the settings row.
 */
@RunWith(RobolectricTestRunner.class)
public class DeviceSettingPagesTest {
    private static final String SERIAL = "C66666666";
    /**
     * Channel 1's motion detection document on the simulated device; the test seeds it and reads
     * it back after each save.
     */
    private static final String DETECTION = "/ISAPI/System/Video/inputs/channels/1/motionDetection";

    private Activity opener;
    private SimulatedDevice simulated;

    @Before
    public void setUp() throws Exception {
        opener = DeviceSettingTestSupport.startCloud();
        server.addDevice(account, SERIAL, "Yard", 2);
        simulated = SimulatedDevices.add(new SimulatedDevice(SERIAL, "192.0.2.30", 8000));
        loadDevice(SERIAL);
    }

    @After
    public void tearDown() {
        DeviceSettingTestSupport.stopCloud();
    }

    private static DeviceSettingService service() {
        // ARouter returns the implementation registered for the service interface.
        return ARouter.getInstance().navigation(DeviceSettingService.class);
    }

    @Test
    public void motionDetectionItsSensitivityAndItsArea() throws Exception {
        // Seed values: detection off, level 20, a grid of 2 rows by 4 columns, and gridMap "00".
        simulated.putIsapi(DETECTION, "{\"MotionDetection\":{\"enabled\":false,\"sensitivityLevel\":20,"
                + "\"rowGranularity\":2,\"columnGranularity\":4,\"gridMap\":\"00\"}}");
        service().openMotionDetection(opener, SERIAL, true);
        IPCMotionDetectionActivity page = DeviceSettingTestSupport.next(opener, IPCMotionDetectionActivity.class);
        View sensitivity = row(page, R.string.devicesetting_sensitivity);
        // Level 20 shows as "Low".
        waitUntil(() -> "Low".equals(value(sensitivity)));

        View enabled = row(page, R.string.devicesetting_motion_detection);
        // Clicking the switch row writes enabled true to the device's document.
        enabled.performClick();
        waitUntil(() -> checked(enabled));
        assertTrue(simulated.isapi(DETECTION).contains("\"enabled\":true"));

        sensitivity.performClick();
        DetectionSensitivityActivity levels = DeviceSettingTestSupport.next(page, DetectionSensitivityActivity.class);
        ListView list = levels.findViewById(R.id.setting_page_list);
        // Level 20 checks position 1, and picking position 4 writes level 80; both pairs fit
        // position times 20.
        waitUntil(() -> list.getCheckedItemPosition() == 1);
        // performItemClick needs a view, so the adapter builds one for position 4.
        list.performItemClick(list.getAdapter().getView(4, null, list), 4, 4);
        waitUntil(levels::isFinishing);
        assertTrue(simulated.isapi(DETECTION).contains("\"sensitivityLevel\":80"));

        row(page, R.string.devicesetting_area_drawing).performClick();
        AreaDrawingActivity area = DeviceSettingTestSupport.next(page, AreaDrawingActivity.class);
        ViewGroup grid = (ViewGroup) ((ViewGroup) area.findViewById(R.id.setting_page_content)).getChildAt(0);
        // Two children, matching rowGranularity 2; the first cell of the first child is clicked
        // next.
        waitUntil(() -> grid.getChildCount() == 2);
        ((ViewGroup) grid.getChildAt(0)).getChildAt(0).performClick();
        ArrayList<View> save = new ArrayList<>();
        // The save button is found by its text in the title bar.
        area.findViewById(R.id.title_bar).findViewsWithText(save, area.getString(R.string.devicesetting_save), View.FIND_VIEWS_WITH_TEXT);
        save.get(0).performClick();
        waitUntil(area::isFinishing);
        // That single cell changes the saved gridMap from "00" to "80".
        assertTrue(simulated.isapi(DETECTION).contains("\"gridMap\":\"80\""));
    }

    @Test
    public void theEventPushPageSwitchesEachCamerasMessages() throws Exception {
        // as the event push row opens it
        EventMessagePushActivity page = Robolectric.buildActivity(EventMessagePushActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), EventMessagePushActivity.class)
                        .putExtra("com.hikvision.hikconnect.EXTRA_DEVICE_ID", SERIAL)).setup().get();
        ArrayList<View> found = new ArrayList<>();
        // The row is found by its camera label, which is channel 1's default name, and the row is
        // the label's parent.
        page.getWindow().getDecorView().findViewsWithText(found, "Yard 1", View.FIND_VIEWS_WITH_TEXT);
        View yard1 = (View) found.get(0).getParent();
        waitUntil(() -> checked(yard1));

        yard1.performClick();
        waitUntil(() -> !checked(yard1));
        // Push records are keyed serial/channel; channel 1 is now 0, and channel 2 was never
        // written.
        assertEquals(0, (int) server.deviceSettings.pushes.get(SERIAL + "/1"));
        assertFalse(server.deviceSettings.pushes.containsKey(SERIAL + "/2"));
    }

    @Test
    public void theLinePageWithNoDeviceUnbindsTheAccount() throws Exception {
        // The account starts bound, so the row shows the bound text.
        server.deviceSettings.boundLines.add(account.userId);
        service().openLineSwitch(opener);
        LineSwitchActivity page = DeviceSettingTestSupport.next(opener, LineSwitchActivity.class);
        View unbind = row(page, R.string.devicesetting_line_unbind);
        waitUntil(() -> page.getString(R.string.devicesetting_line_bound).equals(value(unbind)));

        unbind.performClick();
        waitUntil(() -> page.getString(R.string.devicesetting_line_unbound).equals(value(unbind)));
        // Unbinding removes the account from the server's bound list.
        assertTrue(server.deviceSettings.boundLines.isEmpty());
    }
}
