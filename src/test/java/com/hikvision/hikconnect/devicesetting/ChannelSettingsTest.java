package com.hikvision.hikconnect.devicesetting;

import static com.hikvision.hikconnect.devicesetting.DeviceSettingTestSupport.loadDevice;
import static com.hikvision.hikconnect.devicesetting.DeviceSettingTestSupport.server;
import static com.hikvision.hikconnect.devicesetting.DeviceSettingTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.hikvision.hikconnect.R;
import com.hikvision.hikconnect.devicesetting.camera.CameraConfigActivity;
import com.hikvision.hikconnect.devicesetting.camera.CameraSettingActivity;
import com.hikvision.hikconnect.devicesetting.camera.ModifyCameraNameActivity;
import com.hikvision.hikconnect.devicesetting.camera.MultiChannelActivity;
import com.hikvision.hikconnect.devicesetting.camera.MultiEditChannelActivity;
import com.hikvision.hikconnect.devicesetting.setting.DeviceSettingActivity;
import com.hikvision.hikconnect.stub.cloud.CloudStandInServer;
import com.ys.devicemgr.DeviceManager;

import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * An NVR's channels: hiding one from the lists, renaming one, renaming all; each change goes to
 * the cloud first, then to the stored channels.
 */
@RunWith(RobolectricTestRunner.class)
public class ChannelSettingsTest {
    /**
     * Serial of the NVR: the key of the server record, the extra each page reads, and the key for
     * DeviceManager lookups.
     */
    private static final String NVR = "N12345678";
    private static final String EXTRA_DEVICE_ID = "com.hikvision.hikconnect.EXTRA_DEVICE_ID";

    /**
     * Server-side record of the NVR; its cameras list is in channel order, so index 0 is channel
     * 1.
     */
    private CloudStandInServer.Device device;
    private android.app.Activity home;
    /**
     * Set by openChannelList and by the wireless kit test; child pages are started from it and
     * results are handed back to it.
     */
    private MultiChannelActivity channels;

    @Before
    public void setUp() throws Exception {
        home = DeviceSettingTestSupport.startCloud();
        // The tests expect each camera to be named after the device and its channel number, for
        // example "Depot 1" for channel 1.
        device = server.addDevice(DeviceSettingTestSupport.account, NVR, "Depot", 2);
        loadDevice(NVR);
    }

    @After
    public void tearDown() {
        DeviceSettingTestSupport.stopCloud();
    }

    private Intent forDevice(Class<?> page) {
        // Explicit intent that carries the NVR's serial under the extra key the pages read, for
        // tests that skip the navigation.
        return new Intent(RuntimeEnvironment.getApplication(), page).putExtra(EXTRA_DEVICE_ID, NVR);
    }

    private static boolean isShown(int channelNo) {
        // Channel numbers start at 1 and the list starts at 0, so channel 2 is get(1); a show flag
        // of 1 counts as shown and any other value as hidden.
        return DeviceManager.getCameraInfoIgnoreSignal(NVR).get(channelNo - 1).getCameraInfo().getIsShow() == 1;
    }

    /** The channel list, opened by the linked-cameras row of the NVR's settings page, laid out. */
    private RecyclerView openChannelList() throws Exception {
        DeviceSettingActivity settings = DeviceSettingTestSupport.openSettings(home, NVR);
        DeviceSettingTestSupport.clickRow(settings, R.string.connect_bind_camera);
        channels = DeviceSettingTestSupport.next(settings, MultiChannelActivity.class);
        RecyclerView list = channels.findViewById(R.id.channel_list_rv);
        // setUp added two channels, so there are two rows; the check also confirms the adapter is
        // filled before any row is touched.
        assertEquals(2, list.getAdapter().getItemCount());
        // Measuring and laying out at a phone-sized frame makes the RecyclerView create its item
        // views; without this, getChildAt finds no row.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        return list;
    }

    @Test
    public void hidingAChannelHidesItInTheCloudAndTheStore() throws Exception {
        RecyclerView list = openChannelList();

        // Child 1 is the second row, which is channel 2.
        list.getChildAt(1).findViewById(R.id.hide_show_channel_iv).performClick();
        // The wait is on the phone's store; once that shows channel 2 hidden, the server has
        // already changed, so the checks below need no wait of their own.
        waitUntil(() -> !isShown(2));

        Map<String, Object> camera = device.cameras.get(1);
        // On the server only channel 2 has isShow 0, and channel 1 stays shown.
        assertEquals(0, camera.get("isShow"));
        assertTrue(isShown(1));
    }

    @Test
    public void renamingOneChannelKeepsTheOthers() throws Exception {
        RecyclerView list = openChannelList();
        list.getChildAt(1).findViewById(R.id.content).performClick();
        CameraConfigActivity config = DeviceSettingTestSupport.next(channels, CameraConfigActivity.class);
        config.findViewById(R.id.ll_camera_name).performClick();
        // The name row starts the rename page; Robolectric only records the intent, so the page is
        // built from it to carry the same extras.
        Intent started = shadowOf(config).getNextStartedActivity();
        ModifyCameraNameActivity rename = Robolectric.buildActivity(ModifyCameraNameActivity.class, started).setup().get();

        ((EditText) rename.findViewById(R.id.et_camera_name)).setText("Gate");
        rename.findViewById(R.id.title_bar_right_save).performClick();
        // The rename page finishes after the save, so the checks below see its result.
        waitUntil(rename::isFinishing);

        assertEquals("Gate", device.cameras.get(1).get("cameraName"));
        // Channel 1 keeps its default name, because the rename touched only channel 2's record.
        assertEquals("Depot 1", device.cameras.get(0).get("cameraName"));
        assertEquals("Gate", DeviceManager.getCameraInfoIgnoreSignal(NVR).get(1).getCameraInfo().getCameraName());
    }

    /** Renaming all channels, from the channel list's title button; the list shows the new names on return. */
    @Test
    public void renamingAllChannelsAtOnce() throws Exception {
        RecyclerView channelList = openChannelList();
        java.util.ArrayList<View> found = new java.util.ArrayList<>();
        // The title's edit button is found by its text inside the title bar.
        channels.findViewById(R.id.title_bar).findViewsWithText(found, channels.getString(R.string.edit_device_name),
                View.FIND_VIEWS_WITH_TEXT);
        found.get(0).performClick();
        // Started for a result, which the channel list is handed below.
        org.robolectric.shadows.ShadowActivity.IntentForResult started = shadowOf(channels).getNextStartedActivityForResult();
        MultiEditChannelActivity page = Robolectric.buildActivity(MultiEditChannelActivity.class, started.intent).setup().get();
        RecyclerView list = page.findViewById(R.id.channel_rv);
        list.measure(0, 0);
        // Laying out the edit list creates both name fields, as rows 0 and 1.
        list.layout(0, 0, 1080, 1920);
        ((EditText) list.getChildAt(0).findViewById(R.id.camera_name_et)).setText("Yard");
        ((EditText) list.getChildAt(1).findViewById(R.id.camera_name_et)).setText("Dock");

        page.findViewById(R.id.title_bar_right_save).performClick();
        waitUntil(page::isFinishing);

        assertEquals("Yard", device.cameras.get(0).get("cameraName"));
        assertEquals("Dock", device.cameras.get(1).get("cameraName"));
        assertEquals("Dock", DeviceManager.getCameraInfoIgnoreSignal(NVR).get(1).getCameraInfo().getCameraName());
        // Robolectric does not return the edit page's result by itself, so it is handed to the
        // channel list here; the list is then laid out again so row 1 rebinds and shows the new
        // name.
        shadowOf(channels).receiveResult(started.intent, android.app.Activity.RESULT_OK, null);
        channelList.measure(0, 0);
        channelList.layout(0, 0, 1080, 1920);
        assertEquals("Dock", ((android.widget.TextView) channelList.getChildAt(1).findViewById(R.id.camera_name_tv)).getText().toString());
    }

    /** A camera of a wireless recorder kit opens its own settings page, with the camera's name. */
    @Test
    public void aWirelessKitsCameraOpensItsSettings() throws Exception {
        String kit = "W12345678";
        CloudStandInServer.Device record = server.addDevice(DeviceSettingTestSupport.account, kit, "Kit", 2);
        // This sub category is what makes the channel row open CameraSettingActivity instead of
        // CameraConfigActivity.
        record.info.put("deviceSubCategory", "W2S");
        // the kit's cameras report their link and battery
        for (Map<String, Object> camera : record.cameras) {
            Map<String, Object> state = new java.util.LinkedHashMap<>();
            state.put("signalStatus", 1);
            state.put("powerStatus", 80);
            camera.put("deviceChannelInfo", state);
        }
        // Loaded after its record is complete, so the app sees the sub category and the channel
        // states.
        loadDevice(kit);
        DeviceSettingActivity settings = DeviceSettingTestSupport.openSettings(home, kit);
        DeviceSettingTestSupport.clickRow(settings, R.string.connect_bind_camera);
        channels = DeviceSettingTestSupport.next(settings, MultiChannelActivity.class);
        RecyclerView list = channels.findViewById(R.id.channel_list_rv);
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        // Row 0 is channel 1, hence the expected name "Kit 1".
        list.getChildAt(0).findViewById(R.id.content).performClick();
        CameraSettingActivity camera = DeviceSettingTestSupport.next(channels, CameraSettingActivity.class);
        assertEquals("Kit 1", ((android.widget.TextView) camera.findViewById(R.id.tv_camera_name)).getText().toString());
    }

    /** A forbidden character typed inside the name is taken out again, and only it. */
    @Test
    public void aForbiddenCharacterTypedInsideTheNameIsTakenOut() throws Exception {
        Intent configIntent = forDevice(ModifyCameraNameActivity.class).putExtra("com.hikvision.hikconnect.EXTRA_CHANNEL_NO", 1);
        EditText name = Robolectric.buildActivity(ModifyCameraNameActivity.class, configIntent).setup().get().findViewById(R.id.et_camera_name);
        // Inserting ":" at offset 3 of "Depot 1" would give "Dep:ot 1"; the name field removes
        // only that character, so the text stays "Depot 1".
        name.getText().insert(3, ":");
        assertEquals("Depot 1", name.getText().toString());
    }

    @Test
    public void aBlankNameIsNotSent() throws Exception {
        Intent configIntent = forDevice(ModifyCameraNameActivity.class).putExtra("com.hikvision.hikconnect.EXTRA_CHANNEL_NO", 1);
        ModifyCameraNameActivity rename = Robolectric.buildActivity(ModifyCameraNameActivity.class, configIntent).setup().get();
        ((EditText) rename.findViewById(R.id.et_camera_name)).setText("   ");
        rename.findViewById(R.id.title_bar_right_save).performClick();

        // Nothing was sent: the page stays open, the server keeps channel 1's name, and the field
        // stays visible for another try.
        assertTrue(!rename.isFinishing());
        assertEquals("Depot 1", device.cameras.get(0).get("cameraName"));
        assertEquals(View.VISIBLE, rename.findViewById(R.id.et_camera_name).getVisibility());
    }
}
