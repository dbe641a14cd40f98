package com.ys.ezplayer;

import android.app.Application;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import org.robolectric.RuntimeEnvironment;

import com.ez.stream.EZStreamClientManager;
import com.hikvision.netsdk.SimulatedDevice;
import com.hikvision.netsdk.SimulatedDevices;
import com.ys.ezplayer.realplay.RealPlayerHelper;
import com.ys.ezplayer.realplay.RealPlayerManager;
import com.ys.ezplayer.utils.Utils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * The player engine's live view and pre-connect on simulated cameras: a play reports its states
 * to the app's handler.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class RealPlayEngineTest {
    private static TestHost host;

    @Before
    public void initPlayer() {
        if (host == null) {
            host = TestHost.init(RuntimeEnvironment.getApplication());
        }
    }

    @After
    public void clearDevices() {
        SimulatedDevices.clear();
        host.devices.clear();
    }

    private static final class Messages extends Handler {
        final List<Message> received = new CopyOnWriteArrayList<>();

        Messages() {
            super(Looper.getMainLooper());
        }

        @Override
        public void handleMessage(Message msg) {
            received.add(Message.obtain(msg));
        }

        Message await(int what) throws InterruptedException {
            for (int i = 0; i < 300; i++) {
                ShadowLooper.idleMainLooper();
                for (Message message : received) {
                    if (message.what == what) {
                        return message;
                    }
                }
                Thread.sleep(10);
            }
            throw new AssertionError("no message " + what + " in " + whats());
        }

        String whats() {
            StringBuilder builder = new StringBuilder();
            for (Message message : received) {
                builder.append(message.what).append(' ');
            }
            return builder.toString();
        }
    }

    private RealPlayerManager startLive(TestHost.Device device, Messages messages, String password) {
        RealPlayerManager manager = new RealPlayerManager(RuntimeEnvironment.getApplication());
        manager.setHandler(messages);
        manager.setDeviceCamera(device, new TestHost.Camera(device.serial));
        RealPlayerHelper.getInstance().startRealPlayTask(manager, password);
        return manager;
    }

    @Test
    public void liveViewOfOnlineCameraReportsSuccessWithVideoSize() throws Exception {
        SimulatedDevice camera = SimulatedDevices.add(new SimulatedDevice("C10000001", "192.0.2.10", 8000));
        camera.videoWidth = 1280;
        camera.videoHeight = 720;
        Messages messages = new Messages();
        RealPlayerManager manager = startLive(new TestHost.Device("C10000001", "198.51.100.7"), messages, null);

        Message success = messages.await(104);
        assertEquals(1280, success.arg1);
        assertEquals(720, success.arg2);
        assertEquals(2, manager.getPlayStatus());
        messages.await(101);
        messages.await(102);

        RealPlayerHelper.getInstance().stopRealPlayTask(manager, 0);
        for (int i = 0; i < 100 && manager.getPlayStatus() != 0; i++) {
            Thread.sleep(10);
        }
        assertEquals(0, manager.getPlayStatus());
    }

    @Test
    public void liveViewOfOfflineCameraFailsWithTheStreamLibraryCode() throws Exception {
        SimulatedDevices.add(new SimulatedDevice("C10000002", "192.0.2.11", 8000)).setOnline(false);
        Messages messages = new Messages();
        startLive(new TestHost.Device("C10000002", "198.51.100.7"), messages, null);

        Message failure = messages.await(105);
        assertEquals(240000 + 2002, failure.arg1);
    }

    @Test
    public void encryptedCameraNeedsTheRightVerificationCode() throws Exception {
        SimulatedDevices.add(new SimulatedDevice("C10000003", "192.0.2.12", 8000));
        TestHost.Device device = new TestHost.Device("C10000003", "198.51.100.7");
        device.cloudEnabled = true;
        device.verifyCodeMd5 = Utils.md5md5("ABCDEF");

        Messages wrong = new Messages();
        startLive(device, wrong, "WRONG1");
        wrong.await(112);
        Thread.sleep(100);
        ShadowLooper.idleMainLooper();
        assertFalse(wrong.whats(), wrong.whats().contains("101"));

        Messages right = new Messages();
        startLive(device, right, "ABCDEF");
        right.await(104);
        assertEquals("ABCDEF", device.getDeviceName());
    }

    @Test
    public void preconnectOfAddedDeviceTakesTheDirectPath() throws Exception {
        SimulatedDevices.add(new SimulatedDevice("C10000004", "192.0.2.13", 8000));
        TestHost.Device device = new TestHost.Device("C10000004", "192.0.2.13");
        device.cameras.add(new TestHost.Camera("C10000004"));
        host.devices.add(device);

        PlayerEventCallback.onDeviceInsertOrUpdate(java.util.Collections.singletonList(device));

        for (int i = 0; i < 300 && device.playMode == -1; i++) {
            Thread.sleep(10);
        }
        // client type 3 (direct) is kept as the device's play mode 2
        assertEquals(2, device.playMode);
        assertTrue(EZStreamClientManager.CLIENT_DIRECT == 3);
    }
}
