/*
 * Drives the app through connectivity broadcasts. With a user saved and a simulated device's
 * session tied to a DeviceInfoEx, it clears the active network, broadcasts the change and waits
 * until the device's login id is -1. It then checks that the simulated session has ended and that
 * the offline warning was toasted. Last, it reports a connected Wi-Fi network and checks
 * CommonInfo's net type.
 */
package com.hikvision.hikconnect;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;

import com.hikvision.hikconnect.account.login.LoginActivity;
import com.hikvision.hikconnect.sdk.device.DeviceInfoEx;
import com.hikvision.hikconnect.sdk.pre.model.device.DeviceInfoExt;
import com.hikvision.hikconnect.sdk.pre.model.user.UserInfo;
import com.hikvision.netsdk.SimulatedDevice;
import com.hikvision.netsdk.SimulatedDevices;
import com.ys.devicemgr.model.DeviceInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;

import unnamed.CommonInfo;
import unnamed.UserManager;

/**
 * The app follows the network (NetworkChangeListener, registered by its start): losing it logs the
 * devices out and warns while a screen is shown; on a new network the app's net type follows.
 */
@RunWith(RobolectricTestRunner.class)
public class NetworkChangeTest {

    @Test
    public void lostNetworkLogsTheDevicesOutAndANewOneIsFollowed() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // LoginActivity is set up and left alive, so a screen is showing when the network goes.
        Robolectric.buildActivity(LoginActivity.class).setup();
        UserInfo user = new UserInfo();
        user.setUsername("owner");
        UserManager.saveUserInfo(user);
        SimulatedDevices.add(new SimulatedDevice("NC0001", "nvr.home.example", 8000).addUser("admin", "Pw#2024"));
        // The session number from this login becomes the device's login id below.
        int session = SimulatedDevices.login("nvr.home.example", 8000, "admin", "Pw#2024");
        DeviceInfo info = new DeviceInfo();
        info.setDeviceSerial("NC0001");
        // The DeviceInfoEx comes from a DeviceInfoExt that wraps a DeviceInfo with the simulated
        // device's serial.
        DeviceInfoEx device = new DeviceInfoExt(info).getDeviceInfoEx();
        device.setLoginID(session);

        ConnectivityManager connectivity = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network is how the shadow reports no connection.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        // Up to 3000 rounds of 20 ms, about 60 s, idling the main looper each round, since the
        // logout may finish on another thread; it exits as soon as the login id is -1.
        for (int i = 0; i < 3000 && device.getLoginID() != -1; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        // One more idle, so that a toast posted after the logout is shown before the checks.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(-1, device.getLoginID());
        // The simulated device no longer knows the session, so it was logged out there too, not
        // only in the app's record.
        assertNull(SimulatedDevices.session(session));
        assertEquals(app.getString(R.string.offline_warn_text), ShadowToast.getTextOfLatestToast());

        // Arguments: detailed state, network type, subtype 0, available, state; together they
        // describe a connected Wi-Fi network.
        shadowOf(connectivity).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        // One idle is all this step gets, so the net type has to be set by work on the main
        // looper.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("WIFI", CommonInfo.getInstance().netType);
    }
}
