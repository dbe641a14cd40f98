/*
 * Puts a box and a camera on the cloud and has the simulated box answer the input proxy channel
 * query. The test then loads both into the app and waits until CloudHostManager knows the box's
 * channels. It then opens the box's channel page by route and checks the one relayed row. A serial
 * with no device closes the page at once. tearDown stops the cloud after each test.
 */
package com.hikvision.hikconnect.playback;

import static com.hikvision.hikconnect.devicesetting.DeviceSettingTestSupport.account;
import static com.hikvision.hikconnect.devicesetting.DeviceSettingTestSupport.loadDevice;
import static com.hikvision.hikconnect.devicesetting.DeviceSettingTestSupport.server;
import static com.hikvision.hikconnect.devicesetting.DeviceSettingTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.hikvision.hikconnect.R;
import com.hikvision.hikconnect.devicesetting.DeviceSettingTestSupport;
import com.hikvision.hikconnect.playback.cloud.box.detail.CloudBoxDetailActivity;
import com.hikvision.netsdk.SimulatedDevice;
import com.hikvision.netsdk.SimulatedDevices;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import unnamed.CloudHostManager;

/**
 * The channel list of a cloud box, opened by its route: the box names the cameras it relays over
 * ISAPI, and each row shows the relayed camera with its cloud plan.
 */
@RunWith(RobolectricTestRunner.class)
public class CloudBoxDetailTest {
    /**
     * The box whose channels are listed; the page is opened with this serial.
     */
    private static final String BOX = "H11111111";
    /**
     * The camera that the box's proxy channel names by serial number.
     */
    private static final String CAMERA = "C22222222";

    @Before
    public void setUp() throws Exception {
        // Starts only the cloud; the page is opened from a bare Activity, not from the home tabs.
        DeviceSettingTestSupport.startCloud();
        // The deviceType goes into the device's info map that the cloud serves for it.
        server.addDevice(account, BOX, "Box", 2).info.put("deviceType", "NVR-8-A-Cloud");
        server.addDevice(account, CAMERA, "Door", 1).info.put("deviceType", "DS-2CD2143G0-I");
        // The box's answer holds one proxy channel: channel 2, fed from input port 1, whose source
        // camera has CAMERA's serial number.
        SimulatedDevices.add(new SimulatedDevice(BOX, "127.0.0.1", 8000)).putIsapi("/ISAPI/ContentMgmt/InputProxy/channels",
                "<InputProxyChannelList><InputProxyChannel><id>1</id><channelID>2</channelID>"
                        + "<sourceInputPortDescriptor><srcInputPort>1</srcInputPort><serialNumber>" + CAMERA
                        + "</serialNumber></sourceInputPortDescriptor></InputProxyChannel></InputProxyChannelList>");
        // as the Application does at its start
        CloudHostManager.INSTANCE.registerDeviceListener();
        // The listener is registered and the camera loaded before the box, and the wait below
        // holds until the box's channels are known, so the page finds them when it opens.
        loadDevice(CAMERA);
        loadDevice(BOX);
        waitUntil(() -> !CloudHostManager.INSTANCE.getHostChannels(BOX).isEmpty());
    }

    @After
    public void tearDown() {
        // Stops the cloud so the next test starts a fresh one.
        DeviceSettingTestSupport.stopCloud();
    }

    @Test
    public void listsTheRelayedCamerasOfTheBox() throws Exception {
        // A bare Activity acts as the opener, so its shadow records the intent the route starts.
        Activity opener = Robolectric.buildActivity(Activity.class).setup().get();
        ARouter.getInstance().build("/cloudBox/channels")
                .withString("com.hikvision.hikconnect.EXTRA_DEVICE_SERIAL", BOX).navigation(opener);
        Intent started = shadowOf(opener).getNextStartedActivity();
        CloudBoxDetailActivity page = Robolectric.buildActivity(CloudBoxDetailActivity.class, started).setup().get();
        RecyclerView list = page.findViewById(R.id.channel_list);
        // One row is expected, for the single proxy channel in the box's answer.
        waitUntil(() -> list.getAdapter().getItemCount() == 1);
        // No window lays the list out, so measure and layout are called here to create the row
        // views that getChildAt reads.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        // The row joins the camera's name "Door" with the box's name "Box" and the channel number
        // 2 from the box's answer, giving "Door(Box 2)".
        assertEquals("Door(Box 2)", ((TextView) list.getChildAt(0).findViewById(R.id.tv_channel_name)).getText().toString());
        assertEquals(page.getString(R.string.not_opened),
                ((TextView) list.getChildAt(0).findViewById(R.id.tv_cloud_plan_status)).getText().toString());
        // The page must still be open after a valid serial.
        assertTrue(!page.isFinishing());
    }

    @Test
    public void aSerialWithNoDeviceClosesThePage() {
        // No device has this serial, and the intent skips the route, so setup alone must close the
        // page.
        Intent intent = new Intent().putExtra("com.hikvision.hikconnect.EXTRA_DEVICE_SERIAL", "X00000000");
        CloudBoxDetailActivity page = Robolectric.buildActivity(CloudBoxDetailActivity.class, intent).setup().get();
        assertTrue(page.isFinishing());
    }
}
