package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;

import com.elvoro.iVMS.base.constant.DeviceConstant;
import com.elvoro.iVMS.entity.LocalDevice;
import com.hikvision.netsdk.HCNetSDK;
import com.hikvision.netsdk.SimulatedDevice;
import com.hikvision.netsdk.SimulatedDevices;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * A device added on the local network, as the add screen saves it: stored by ChannelManager,
 * logged in through the device SDK (a shared login that the last user ends), its channels built
 * from what the login read; a second device with the same name or address is refused.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class LocalDeviceLoginTest {

    private SimulatedDevice simulated;

    @Before
    public void setUp() {
        LocalInfo.init(RuntimeEnvironment.getApplication());
        simulated = new SimulatedDevice("DS-7608NI0120190101CCRR123456789", "192.168.1.64", 8000).addUser("admin", "Abc12345");
        simulated.analogChannels = 2;
        simulated.ipChannels = 1;
        SimulatedDevices.add(simulated);
    }

    @After
    public void tearDown() {
        SimulatedDevices.clear();
    }

    private static LocalDevice device(String name, String address, String password) {
        LocalDevice device = new LocalDevice();
        device.setName(name);
        device.regModeType = DeviceConstant.REG_MODE_TYPE_ENUM.IP_DOMAIN;
        device.ipAddress = address;
        device.port = 8000;
        device.setLoginName("admin");
        device.setLoginPassword(password);
        return device;
    }

    @Test
    public void savedDeviceLogsInAndGetsItsChannels() {
        LocalDevice device = device("Shop NVR", "192.168.1.64", "Abc12345");
        assertTrue(ChannelManager.getInstance().addDevice(device));

        DeviceLoginManager manager = DeviceLoginManager.getInstance();
        assertTrue(manager.login(device));
        manager.saveDevice(device);
        manager.refreshDevice(device);

        assertEquals("DS-7608NI0120190101CCRR123456789", device.getFullSerial());
        assertEquals(3, device.getChannels().size());
        assertNotNull(device.getChannelByTypeAndNo(2, 33));
        assertEquals(330000, manager.queryAbility(device.getLoginID(), device.getUserName()));
        assertTrue(RuntimeEnvironment.getApplication().getSharedPreferences("local_devices", Context.MODE_PRIVATE)
                .getString("devices", "").contains("Shop NVR"));

        // a second user of the address shares the login; the last logout ends it
        LocalDevice sameAddress = device("Shop NVR 2", "192.168.1.64", "Abc12345");
        assertTrue(manager.login(sameAddress));
        manager.logout(device);
        assertFalse(device.isConnected());
        assertTrue(sameAddress.getLoginID() >= 0);
        manager.logout(sameAddress);
        assertEquals(-1, device.getLoginID());
    }

    @Test
    public void wrongPasswordAndDuplicatesAreRefused() {
        LocalDevice device = device("Gate", "192.168.1.64", "wrong");
        assertFalse(DeviceLoginManager.getInstance().login(device));
        assertEquals(HCNetSDK.NET_DVR_PASSWORD_ERROR, ErrorReporter.getInstance().getLastErrorCode());

        assertTrue(ChannelManager.getInstance().addDevice(device("Gate", "192.168.1.65", "x")));
        assertFalse(ChannelManager.getInstance().addDevice(device("Gate", "192.168.1.66", "x")));
        assertFalse(ChannelManager.getInstance().addDevice(device("Yard", "192.168.1.65", "x")));
        assertEquals(HCNetSDK.NET_DVR_PARAMETER_ERROR, ErrorReporter.getInstance().getLastErrorCode());
    }
}
