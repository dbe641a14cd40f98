package com.elvoro.iVMS.business.liveview.fisheyemounttype;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import com.hikvision.hikconnect.sdk.camera.CameraInfoEx;
import com.hikvision.hikconnect.sdk.device.DeviceInfoEx;
import com.hikvision.hikconnect.sdk.exception.HCNetSDKException;
import com.hikvision.netsdk.HCNetSDK;
import com.hikvision.netsdk.SimulatedDevice;
import com.hikvision.netsdk.SimulatedDevices;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import unnamed.AppManager;

/**
 * The mount type of a fisheye camera, read from the device over its SDK login: the type the
 * camera names, none, and a device that refuses the login.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class FishEyeMountBusinessTest {
    private SimulatedDevice simulated;

    @Before
    public void setUp() {
        AppManager.getInstance().netSdk = HCNetSDK.getInstance();
        SimulatedDevices.clear();
        simulated = SimulatedDevices.add(new SimulatedDevice("F12345678", "10.0.0.31", 8000).addUser("admin", "Pass1234"));
        SimulatedDevices.add(new SimulatedDevice("F12345678", "10.0.0.32", 8000).addUser("admin", "Pass1234"));
    }

    /** The device's logins are shared by address, so each test logs in at its own. */
    private static DeviceInfoEx device(String address, String password) {
        DeviceInfoEx device = new DeviceInfoEx();
        device.setDeviceID("F12345678");
        device.setLocalDeviceId(7);
        device.setLocalDeviceIp(address);
        device.setLocalDevicePort(8000);
        device.setLoginName("admin");
        device.setLoginPassword(password);
        return device;
    }

    private static CameraInfoEx camera() {
        CameraInfoEx camera = new CameraInfoEx();
        camera.setChannelNo(1);
        return camera;
    }

    @Test
    public void readsTheTypeTheCameraNames() throws Exception {
        simulated.putIsapi("/ISAPI/Image/channels/1/fisheye", "<FishEye><mountType>wall</mountType></FishEye>");
        assertEquals(1, FishEyeMountBusiness.getInstance().getMountType(device("10.0.0.31", "Pass1234"), camera()));

        simulated.putIsapi("/ISAPI/Image/channels/1/fisheye", null);
        assertEquals(-1, FishEyeMountBusiness.getInstance().getMountType(device("10.0.0.31", "Pass1234"), camera()));
    }

    @Test
    public void wrongPasswordFailsWithTheDevicesError() {
        try {
            FishEyeMountBusiness.getInstance().getMountType(device("10.0.0.32", "wrong"), camera());
            fail();
        } catch (HCNetSDKException e) {
            assertEquals(330001, e.getErrorCode());
        }
    }
}
