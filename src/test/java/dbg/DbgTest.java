package dbg;

import com.hikvision.hikconnect.sdk.device.DeviceInfoEx;
import com.hikvision.netsdk.HCNetSDK;
import com.hikvision.netsdk.SimulatedDevice;
import com.hikvision.netsdk.SimulatedDevices;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import unnamed.AppManager;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class DbgTest {
    @Test
    public void dbg() throws Exception {
        AppManager.getInstance().netSdk = HCNetSDK.getInstance();
        SimulatedDevice s = SimulatedDevices.add(new SimulatedDevice("F12345678", "10.0.0.31", 8000).addUser("admin", "Pass1234"));
        s.putIsapi("/ISAPI/Image/channels/1/fisheye", "<FishEye><mountType>wall</mountType></FishEye>");
        DeviceInfoEx device = new DeviceInfoEx();
        device.setDeviceID("F12345678");
        device.setLocalDeviceId(7);
        device.setLocalDeviceIp("10.0.0.31");
        device.setLocalDevicePort(8000);
        device.setLoginName("admin");
        device.setLoginPassword("Pass1234");
        System.out.println("DBG isLocal=" + device.isLocal());
        int id = device.loginDevice();
        System.out.println("DBG login=" + id + " err=" + HCNetSDK.getInstance().NET_DVR_GetLastError());
    }
}
