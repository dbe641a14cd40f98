package com.hikvision.hikconnect.devicesetting;

import static com.hikvision.hikconnect.devicesetting.DeviceSettingTestSupport.loadDevice;
import static com.hikvision.hikconnect.devicesetting.DeviceSettingTestSupport.server;
import static com.hikvision.hikconnect.devicesetting.DeviceSettingTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.hikvision.hikconnect.R;
import com.hikvision.hikconnect.devicesetting.wifitopo.WifiTopoActivity;
import com.hikvision.hikconnect.sdk.arouter.DeviceSettingService;
import com.hikvision.netsdk.SimulatedDevice;
import com.hikvision.netsdk.SimulatedDevices;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The Wi-Fi topology of a wireless NVR: the cascade its cameras form, read from the NVR through
 * the cloud, drawn as a tree under the NVR with its counts.
 */
@RunWith(RobolectricTestRunner.class)
public class WifiTopoTest {
    private static final String NVR = "W66666666";
    /**
     * The path on the simulated NVR that serves the cascade JSON.
     */
    private static final String CASCADE = "/ISAPI/ContentMgmt/InputProxy/Cascade";

    private SimulatedDevice nvr;
    private Activity home;

    @Before
    public void setUp() throws Exception {
        home = DeviceSettingTestSupport.startCloud();
        server.addDevice(DeviceSettingTestSupport.account, NVR, "Garden NVR", 2);
        nvr = SimulatedDevices.add(new SimulatedDevice(NVR, "10.0.0.7", 8000));
        // Loaded here because both tests open the page by this serial.
        loadDevice(NVR);
    }

    @After
    public void tearDown() {
        DeviceSettingTestSupport.stopCloud();
    }

    /** Opened through the device-setting service, as the NVR's pages do. */
    private WifiTopoActivity open() {
        ARouter.getInstance().navigation(DeviceSettingService.class).openWifiTopology(home, NVR);
        return DeviceSettingTestSupport.next(home, WifiTopoActivity.class);
    }

    private static String text(WifiTopoActivity page, int id) {
        return ((TextView) page.findViewById(id)).getText().toString();
    }

    @Test
    public void drawsTheCascadeUnderTheNvr() throws Exception {
        // camera 1 reaches the NVR over Wi-Fi and passes camera 2 on; camera 2 is offline
        nvr.putIsapi(CASCADE, "{\"NVRCascadeInput\":["
                + "{\"channelID\":0,\"channelName\":\"Gate\",\"ipAddress\":\"192.168.1.64\",\"isOnline\":true,"
                + "\"linkMode\":\"WLAN\",\"childNodeList\":[1]},"
                + "{\"channelID\":1,\"channelName\":\"Shed\",\"ipAddress\":\"192.168.1.65\",\"isOnline\":false,"
                + "\"linkMode\":\"LAN\"}]}");
        WifiTopoActivity page = open();
        // Both conditions are needed: the graph can be visible before the counts are filled in.
        waitUntil(() -> page.findViewById(R.id.graphView).getVisibility() == View.VISIBLE
                && !text(page, R.id.normalDevice).isEmpty());

        // Gate is online and passes Shed on, so it counts as one switch and one normal device.
        // Shed has no children and is offline, so it counts as one terminal and one abnormal
        // device.
        assertEquals("1", text(page, R.id.switchDeviceCount));
        assertEquals("1", text(page, R.id.terminalDeviceCount));
        assertEquals("1", text(page, R.id.abnormalDevice));
        assertEquals("1", text(page, R.id.normalDevice));
        ViewGroup graph = page.findViewById(R.id.graphView);
        ViewGroup nodes = (ViewGroup) graph.getChildAt(0);
        // Three nodes: the NVR plus its two cameras, with the NVR first under its registered name.
        assertEquals(3, nodes.getChildCount());
        assertEquals("Garden NVR", ((TextView) nodes.getChildAt(0).findViewById(R.id.deviceName)).getText().toString());
    }

    @Test
    public void anNvrWithoutCascadeOrOfflineShowsTheTip() throws Exception {
        // the NVR holds no cascade: it answers notSupport, which reads as no data
        nvr.setOnline(false);
        WifiTopoActivity page = open();
        waitUntil(() -> page.findViewById(R.id.failLayout).getVisibility() == View.VISIBLE);
        assertEquals(page.getString(R.string.tip_get_wifi_topo_fail), text(page, R.id.infoTv));
        // With the load failed, the refresh control is disabled.
        assertTrue(!page.findViewById(R.id.refreshIv).isEnabled());
    }
}
