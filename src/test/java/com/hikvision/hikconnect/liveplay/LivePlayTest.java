package com.hikvision.hikconnect.liveplay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import com.alibaba.android.arouter.launcher.ARouter;
import com.hikvision.hikconnect.R;
import com.hikvision.hikconnect.liveplay.main.page.MainLivePlayActivity;
import com.hikvision.hikconnect.liveplay.main.page.MainLivePlayFragment;
import com.hikvision.hikconnect.playui.common.PlayStatus;
import com.hikvision.hikconnect.sdk.arouter.LivePlayService;
import com.hikvision.hikconnect.sdk.common.NetworkManager;
import com.hikvision.hikconnect.sdk.data.constant.ServerAddressManager;
import com.hikvision.hikconnect.sdk.piccache.HCImageCache;
import com.hikvision.hikconnect.sdk.pre.model.user.UserInfo;
import com.hikvision.hikconnect.stub.cloud.CloudStandInServer;
import com.hikvision.netsdk.SimulatedDevice;
import com.hikvision.netsdk.SimulatedDevices;
import com.ys.devicemgr.DeviceManager;
import com.ys.ezdatasource.db.DbManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.time.Duration;
import java.util.concurrent.Callable;

import unnamed.AppManager;
import unnamed.DeviceCacheManager;
import unnamed.LocalInfo;
import unnamed.PlayContext;
import unnamed.PlayerInitializer;
import unnamed.UserManager;
import unnamed.YSNetSDK;

/**
 * Live view from the live play service's route: the page plays the asked channel of a camera the
 * signed-in user holds in the cloud, and reports why it cannot when the camera is off line.
 */
@RunWith(RobolectricTestRunner.class)
// until the manifest's CustomApplication is in the build: startApp does what its onCreate does for the player
@Config(application = Application.class)
public class LivePlayTest {
    private CloudStandInServer server;
    private CloudStandInServer.Account account;

    @Before
    public void signIn() throws Exception {
        startApp(RuntimeEnvironment.getApplication());
        server = new CloudStandInServer("GB").start(0);
        System.setProperty(ServerAddressManager.SERVER_PROPERTY, server.getAddress());
        ServerAddressManager.setAreaDomain(null);
        ServerAddressManager.reset(false, true);
        DeviceManager.clear();
        account = server.addAccount("ann", "md5");
        YSNetSDK.getInstance().setSession(server.openSession(account));
        UserInfo user = new UserInfo();
        user.setUserId(account.userId);
        user.setUsername(account.username);
        UserManager.saveUserInfo(user);
    }

    private static void startApp(Application app) {
        LocalInfo.init(app);
        AppManager.getInstance().context = app;
        NetworkManager.init(app);
        DbManager.init(app);
        HCImageCache.init(app);
        DeviceCacheManager.init(app);
        ARouter.init(app);
        PlayerInitializer.initialize(app);
    }

    @After
    public void stop() {
        SimulatedDevices.clear();
        server.stop();
        System.clearProperty(ServerAddressManager.SERVER_PROPERTY);
    }

    /** A camera of the user's in the cloud, loaded into the device list as the home page does. */
    private void addCamera(SimulatedDevice camera) throws Exception {
        SimulatedDevices.add(camera);
        server.addDevice(account, camera.serialNumber, "Gate", 1);
        DeviceManager.getListLoader().restart();
        waitUntil(() -> DeviceManager.getDevice(camera.serialNumber).local() != null);
    }

    private static PlayContext openLive(String serial) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        ARouter.getInstance().navigation(LivePlayService.class).openLiveBySerial(app, serial, 1);
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(MainLivePlayActivity.class.getName(), started.getComponent().getClassName());
        MainLivePlayActivity page = Robolectric.buildActivity(MainLivePlayActivity.class, started).setup().get();
        MainLivePlayFragment fragment = (MainLivePlayFragment) page.getSupportFragmentManager()
                .findFragmentById(R.id.live_play_fragment);
        // lets the play layout lay its windows out
        waitUntil(() -> fragment.getSelectedPlayContext() != null);
        return fragment.getSelectedPlayContext();
    }

    private static void waitUntil(Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 10000;
        while (!condition.call()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        }
    }

    @Test
    public void liveViewPlaysTheChosenCamera() throws Exception {
        addCamera(new SimulatedDevice("C30000001", "192.0.2.20", 8000));

        PlayContext context = openLive("C30000001");

        waitUntil(() -> context.getPlayStatus() != PlayStatus.LOADING && context.getPlayStatus() != PlayStatus.STOP);
        assertEquals(PlayStatus.PLAYING, context.getPlayStatus());
        assertEquals("C30000001", context.getSourceInfo().getDeviceInfoEx().getDeviceSerial());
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
