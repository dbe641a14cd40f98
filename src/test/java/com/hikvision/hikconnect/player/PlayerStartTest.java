/*
 * Saves a user, one cloud device and one open-platform device through the app's own stores, then
 * asks the player's global parameter, as set up at app start, to look each serial up. The test
 * checks that each serial resolves to the parameter type of the store it came from, that an
 * unknown serial resolves to null, and that the full device list holds both.
 */
package com.hikvision.hikconnect.player;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.hikvision.hikconnect.opendevice.OpenDeviceInfo;
import com.hikvision.hikconnect.sdk.pre.model.user.UserInfo;
import com.hikvision.hikconnect.ysplayer.api.model.init.DeviceParam;
import com.ys.devicemgr.model.DeviceInfo;
import com.ys.ezplayer.common.GlobalHolder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import unnamed.DeviceInfoParam;
import unnamed.OpenDeviceParam;
import unnamed.UserManager;

/**
 * The app's start (the manifest's Application) sets the player up through the providers its routes
 * name: the player then finds the user's devices and, after them, the open platform's devices.
 */
@RunWith(RobolectricTestRunner.class)
public class PlayerStartTest {

    @Test
    public void playerFindsTheUsersAndTheOpenPlatformsDevices() {
        // The user with a session is saved before any device, so the lookups below run as they
        // would after a sign-in.
        UserInfo user = new UserInfo();
        user.setUsername("tester");
        user.setSessionid("session-1");
        UserManager.saveUserInfo(user);
        DeviceInfo device = new DeviceInfo();
        device.setDeviceSerial("C20000001");
        device.setStatus(1);
        device.save();
        OpenDeviceInfo openDevice = new OpenDeviceInfo();
        openDevice.setDeviceSerial("OP300");
        openDevice.setDomain("https://open.example/");
        openDevice.save();

        // The cloud device comes back wrapped as a DeviceInfoParam that keeps the serial it was
        // saved with.
        DeviceParam cloud = GlobalHolder.INSTANCE.getGlobalParam().getDeviceInfo("C20000001");
        assertTrue(cloud instanceof DeviceInfoParam);
        assertEquals("C20000001", cloud.getDeviceSerial());

        DeviceParam open = GlobalHolder.INSTANCE.getGlobalParam().getDeviceInfo("OP300");
        assertTrue(open instanceof OpenDeviceParam);
        assertEquals("OP300", open.getDeviceSerial());

        // A serial that is in neither store gives null rather than an empty parameter, and the
        // total of 2 is one device from each store.
        assertNull(GlobalHolder.INSTANCE.getGlobalParam().getDeviceInfo("C29999999"));
        assertEquals(2, GlobalHolder.INSTANCE.getGlobalParam().getAllDevice().size());
    }
}
