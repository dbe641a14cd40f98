package com.ys.devicemgr;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.hikvision.hikconnect.sdk.pre.model.camera.CameraInfoExt;
import com.hikvision.hikconnect.sdk.pre.model.device.DeviceInfoExt;
import com.ys.devicemgr.data.datasource.CameraRepository;
import com.ys.devicemgr.data.datasource.DeviceRepository;
import com.ys.devicemgr.model.DeviceInfo;
import com.ys.devicemgr.model.camera.CameraInfo;
import com.ys.devicemgr.model.camera.ShareInfo;
import com.ys.ezdatasource.db.DbListener;
import com.ys.ezdatasource.db.DbManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The device data layer over the Realm stand-in: what is saved reads back, reads find by serial,
 * deletes remove, and listeners learn of both.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class DeviceManagerTest {

    @Before
    public void setUp() {
        DbManager.init(RuntimeEnvironment.getApplication());
        DeviceManager.clear();
    }

    private static DeviceInfo device(String serial, String name, byte order) {
        DeviceInfo deviceInfo = new DeviceInfo();
        deviceInfo.setDeviceSerial(serial);
        deviceInfo.setName(name);
        deviceInfo.setStatus(1);
        deviceInfo.setOrder(order);
        return deviceInfo;
    }

    private static CameraInfo camera(String serial, int channelNo) {
        CameraInfo cameraInfo = new CameraInfo();
        cameraInfo.setKey(serial + channelNo);
        cameraInfo.setDeviceSerial(serial);
        cameraInfo.setChannelNo(channelNo);
        cameraInfo.setCameraName("camera " + channelNo);
        return cameraInfo;
    }

    @Test
    public void savedDevicesReadBackWithTheirCamerasAndLinks() {
        DeviceInfo first = device("C001", "Door", (byte) 2);
        ShareInfo shareInfo = new ShareInfo();
        shareInfo.setIsShared(2);
        shareInfo.setInviterName("owner");
        first.setDeviceShareInfo(shareInfo);
        first.save();
        device("C002", "Yard", (byte) 1).save();
        CameraRepository.saveCameraInfos(Arrays.asList(camera("C001", 2), camera("C001", 1))).local();

        DeviceInfoExt ext = DeviceManager.getDevice("C001").local();
        assertEquals("Door", ext.getDeviceInfo().getName());
        assertTrue(ext.isOnline());
        assertTrue(ext.isShared());
        assertEquals("owner", ext.getInviterName());
        assertEquals(2, ext.getCameraInfoExts().size());
        assertEquals(1, ext.getCameraInfoExts().get(0).getChannelNo());

        CameraInfoExt cameraExt = DeviceManager.getCamera("C001", 2).local();
        assertEquals("camera 2", cameraExt.getCameraInfo().getCameraName());

        List<String> serials = new ArrayList<>();
        for (DeviceInfoExt device : DeviceManager.getDevice()) {
            serials.add(device.getDeviceSerial());
        }
        assertEquals(Arrays.asList("C002", "C001"), serials);
    }

    @Test
    public void savingAgainUpdatesTheStoredDevice() {
        device("C001", "Door", (byte) 0).save();
        device("C001", "Gate", (byte) 0).save();

        assertEquals(1, DeviceManager.getDevice().size());
        assertEquals("Gate", ((DeviceInfoExt) DeviceManager.getDevice("C001").local()).getDeviceInfo().getName());
    }

    @Test
    public void deletedDeviceIsMissingAndListenersAreTold() {
        final List<String> changed = new ArrayList<>();
        final List<String> deleted = new ArrayList<>();
        DbManager.addListener(DeviceInfo.class, new DbListener<DeviceInfo>() {
            @Override
            public void onChanged(List<DeviceInfo> list) {
                for (DeviceInfo info : list) {
                    changed.add(info.getDeviceSerial());
                }
            }

            @Override
            public void onDeleted(List<DeviceInfo> list) {
                for (DeviceInfo info : list) {
                    deleted.add(info.getDeviceSerial());
                }
            }
        });
        device("C001", "Door", (byte) 0).save();
        device("C002", "Yard", (byte) 0).save();
        CameraRepository.saveCameraInfos(Arrays.asList(camera("C001", 1))).local();

        DeviceRepository.deleteDevices("C001").local();

        assertNull(DeviceManager.getDevice("C001").local());
        assertNull(DeviceManager.getCamera("C001", 1).local());
        assertEquals("Yard", ((DeviceInfoExt) DeviceManager.getDevice("C002").local()).getDeviceInfo().getName());
        assertEquals(Arrays.asList("C001", "C002"), changed);
        assertEquals(Arrays.asList("C001"), deleted);
    }

    @Test
    public void unknownSerialReadsNothing() {
        device("C001", "Door", (byte) 0).save();

        assertNull(DeviceManager.getDevice("X999").local());
        assertNull(DeviceManager.getCamera("C001", 7).local());
        assertTrue(DeviceManager.getCameraInfoIgnoreSignal("X999").isEmpty());
    }
}
