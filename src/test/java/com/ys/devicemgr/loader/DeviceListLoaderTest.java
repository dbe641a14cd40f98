package com.ys.devicemgr.loader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.hikvision.hikconnect.sdk.data.constant.ServerAddressManager;
import com.hikvision.hikconnect.sdk.pre.model.camera.CameraInfoExt;
import com.hikvision.hikconnect.sdk.pre.model.device.DeviceInfoExt;
import com.hikvision.hikconnect.stub.cloud.CloudStandInServer;
import com.ys.devicemgr.DeviceManager;
import com.ys.devicemgr.model.DeviceInfo;
import com.ys.devicemgr.model.filter.DeviceSwitchType;
import com.ys.ezdatasource.db.DbManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import unnamed.AppManager;
import unnamed.LocalInfo;
import unnamed.YSNetSDK;

/**
 * The device list loader against the cloud stand-in: a load stores the devices the account holds
 * in the cloud, with their cameras and switches, and drops the ones the cloud no longer lists; a failed load keeps the
 * stored list and tells the error.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class DeviceListLoaderTest {
    private static final String PAGELIST = "GET v3/userdevices/v1/devices/pagelist";

    private CloudStandInServer server;
    private final List<String> events = new ArrayList<>();
    private List<DeviceInfoExt> loaded;

    private final DeviceListListener listener = new DeviceListListener() {
        @Override
        public void onLoadDeviceStart() {
            events.add("start");
        }

        @Override
        public void onLoadDevice(List<DeviceInfoExt> infoExts) {
            loaded = infoExts;
            events.add("devices");
        }

        @Override
        public void onLoadDeviceError(Exception e) {
            events.add("error");
        }

        @Override
        public void onLoadCameraStart(String deviceSerial) {
        }

        @Override
        public void onLoadCamera(String deviceSerial, List<CameraInfoExt> cameraInfoExts) {
        }

        @Override
        public void onLoadCameraError(String deviceSerial, Exception e) {
        }

        @Override
        public void onFinish() {
            events.add("finish");
        }
    };

    @Before
    public void setUp() throws Exception {
        server = new CloudStandInServer("GB").start(0);
        System.setProperty(ServerAddressManager.SERVER_PROPERTY, server.getAddress());
        ServerAddressManager.setAreaDomain(null);
        ServerAddressManager.reset(false, true);
        LocalInfo.init(RuntimeEnvironment.getApplication());
        AppManager.getInstance().context = RuntimeEnvironment.getApplication();
        DbManager.init(RuntimeEnvironment.getApplication());
        DeviceManager.clear();
        DeviceManager.getListLoader().registerListener(listener);
    }

    @After
    public void tearDown() {
        DeviceManager.getListLoader().unregisterListener(listener);
        server.stop();
        System.clearProperty(ServerAddressManager.SERVER_PROPERTY);
    }

    private static Map<String, Object> map(Object... pairs) {
        Map<String, Object> map = new HashMap<>();
        for (int i = 0; i < pairs.length; i += 2) {
            map.put((String) pairs[i], pairs[i + 1]);
        }
        return map;
    }

    private void load() throws InterruptedException {
        events.clear();
        DeviceManager.getListLoader().restart();
        for (int i = 0; i < 500 && !events.contains("finish"); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
    }

    @Test
    public void loadStoresTheCloudsDevicesAndDropsTheOthers() throws Exception {
        DeviceInfo old = new DeviceInfo();
        old.setDeviceSerial("OLD1");
        old.save();
        CloudStandInServer.Account account = server.addAccount("ann", "md5");
        server.addDevice(account, "D100", "Hall", 1).switches.add(
                map("channelNo", 0, "type", DeviceSwitchType.ALARM_TONE.getId(), "enable", true));
        server.addDevice(server.addAccount("bob", "md5"), "B300", "Bob's", 1);
        YSNetSDK.getInstance().setSession(server.openSession(account));

        load();

        assertEquals(Arrays.asList("start", "devices", "finish"), events);
        assertEquals(1, loaded.size());
        DeviceInfoExt device = DeviceManager.getDevice("D100").local();
        assertEquals("Hall", device.getDeviceInfo().getName());
        assertEquals("Hall", device.getCameraInfoExt(1).getCameraInfo().getCameraName());
        assertTrue(device.getSwitchStatus(DeviceSwitchType.ALARM_TONE));
        assertNull(DeviceManager.getDevice("OLD1").local());
    }

    @Test
    public void failedLoadKeepsTheStoredDevices() throws Exception {
        DeviceInfo kept = new DeviceInfo();
        kept.setDeviceSerial("K200");
        kept.save();
        server.route(PAGELIST, r -> CloudStandInServer.v3(500));

        load();

        assertEquals(Arrays.asList("start", "error", "finish"), events);
        assertNotNull(DeviceManager.getDevice("K200").local());
    }
}
