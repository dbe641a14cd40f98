package com.hikvision.hikconnect.opendevice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.alibaba.android.arouter.launcher.ARouter;
import com.hikvision.hikconnect.arouter.impl.OpenDeviceProvider;
import com.hikvision.hikconnect.player.arouter.api.IOpenDeviceProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The open platform's devices in their own encrypted database (through its Realm mediator), reached
 * as the player reaches them: by the open-device provider's route. A refresh marks them all deleted,
 * a device saved again stays, and clearing drops the others.
 */
@RunWith(RobolectricTestRunner.class)
public class OpenDeviceStoreTest {

    private static OpenDeviceInfo save(String serial, String domain) {
        OpenDeviceInfo device = new OpenDeviceInfo();
        device.setDeviceSerial(serial);
        device.setDomain(domain);
        device.save();
        return device;
    }

    @Test
    public void providerServesTheStoredDevicesAndClearsTheOnesNotSavedAgain() {
        save("OP100", "open.example");
        save("OP200", "other.example");
        assertTrue(ARouter.getInstance().build("/openDevice/provider/idevice").navigation() instanceof OpenDeviceProvider);
        IOpenDeviceProvider provider = ARouter.getInstance().navigation(IOpenDeviceProvider.class);
        assertEquals("OP100", provider.getDeviceBySerial("OP100").getDeviceSerial());
        assertEquals(2, provider.getAllDevices().size());

        provider.refreshDevices();
        save("OP100", "open.example");
        provider.clearDevices();

        assertNull(provider.getDeviceBySerial("OP200"));
        assertEquals("open.example", unnamed.OpenDeviceManager.getOpenDevice("OP100").getDomain());
        assertEquals(1, provider.getAllDevices().size());
    }
}
