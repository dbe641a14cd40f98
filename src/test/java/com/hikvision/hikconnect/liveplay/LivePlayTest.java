package com.hikvision.hikconnect.liveplay;

import static com.hikvision.hikconnect.devicesetting.DeviceSettingTestSupport.account;
import static com.hikvision.hikconnect.devicesetting.DeviceSettingTestSupport.loadDevice;
import static com.hikvision.hikconnect.devicesetting.DeviceSettingTestSupport.server;
import static com.hikvision.hikconnect.devicesetting.DeviceSettingTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.alibaba.android.arouter.launcher.ARouter;
import com.hikvision.hikconnect.R;
import com.hikvision.hikconnect.devicesetting.DeviceSettingTestSupport;
import com.hikvision.hikconnect.liveplay.main.page.MainLivePlayActivity;
import com.hikvision.hikconnect.liveplay.main.page.MainLivePlayFragment;
import com.hikvision.hikconnect.main.MainTabActivity;
import com.hikvision.hikconnect.playui.common.PlayStatus;
import com.hikvision.hikconnect.sdk.arouter.LivePlayService;
import com.hikvision.hikconnect.stub.cloud.CloudStandInServer;
import com.hikvision.netsdk.SimulatedDevice;
import com.hikvision.netsdk.SimulatedDevices;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.Collections;
import java.util.Map;

import unnamed.PlayContext;

/**
 * Live view, after a logged-in launch, opened through the live play service as a camera row of
 * the home list opens it: the page plays the asked channel of a camera the user holds in the
 * cloud, and reports why it cannot when the camera is off line.
 */
@RunWith(RobolectricTestRunner.class)
public class LivePlayTest {
    private MainTabActivity home;

    @Before
    public void signIn() throws Exception {
        DeviceSettingTestSupport.startServer();
        home = DeviceSettingTestSupport.launch();
    }

    @After
    public void stop() {
        DeviceSettingTestSupport.stopCloud();
    }

    /** A camera of the user's in the cloud, loaded into the device list as the home page does. */
    private void addCamera(SimulatedDevice camera) throws Exception {
        addCamera(camera, null);
    }

    /** As above, with the status options the cloud gives for the camera (none when null). */
    private void addCamera(SimulatedDevice camera, Map<String, Object> optionals) throws Exception {
        SimulatedDevices.add(camera);
        CloudStandInServer.Device device = server.addDevice(account, camera.serialNumber, "Gate", 1);
        if (optionals != null) {
            device.status.put("optionals", optionals);
        }
        loadDevice(camera.serialNumber);
    }

    private PlayContext openLive(String serial) throws Exception {
        ARouter.getInstance().navigation(LivePlayService.class).openLiveBySerial(home, serial, 1);
        Intent started = shadowOf(home).getNextStartedActivity();
        assertEquals(MainLivePlayActivity.class.getName(), started.getComponent().getClassName());
        MainLivePlayActivity page = Robolectric.buildActivity(MainLivePlayActivity.class, started).setup().get();
        MainLivePlayFragment fragment = (MainLivePlayFragment) page.getSupportFragmentManager()
                .findFragmentById(R.id.live_play_fragment);
        // lets the play layout lay its windows out
        waitUntil(() -> fragment.getSelectedPlayContext() != null);
        return fragment.getSelectedPlayContext();
    }

    @Test
    public void liveViewPlaysTheChosenCamera() throws Exception {
        addCamera(new SimulatedDevice("C30000001", "192.0.2.20", 8000));

        PlayContext context = openLive("C30000001");

        waitUntil(() -> context.getPlayStatus() != PlayStatus.LOADING && context.getPlayStatus() != PlayStatus.STOP);
        assertEquals(PlayStatus.PLAYING, context.getPlayStatus());
        assertEquals("C30000001", context.getSourceInfo().getDeviceInfoEx().getDeviceSerial());
    }

    /** A battery camera's play stops 5 s before the keep-alive time that the cloud gives for it runs out. */
    @Test
    public void batteryCameraStopsBeforeItsKeepAliveEnds() throws Exception {
        addCamera(new SimulatedDevice("C30000003", "192.0.2.22", 8000),
                Collections.<String, Object>singletonMap("batteryKeepAlive", 8));

        PlayContext context = openLive("C30000003");

        waitUntil(() -> context.getPlayStatus() == PlayStatus.PLAYING);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(PlayStatus.PLAYING, context.getPlayStatus());
        waitUntil(() -> context.getPlayStatus() == PlayStatus.STOP);
    }

    @Test
    public void offlineCameraShowsTheFailure() throws Exception {
        SimulatedDevice camera = new SimulatedDevice("C30000002", "192.0.2.21", 8000);
        camera.setOnline(false);
        addCamera(camera);

        PlayContext context = openLive("C30000002");

        waitUntil(() -> context.getPlayStatus() == PlayStatus.FAILURE);
        // the stream library's "device offline", shifted into the player's range
        assertEquals(240000 + 2002, context.getVideoType());
    }
}
