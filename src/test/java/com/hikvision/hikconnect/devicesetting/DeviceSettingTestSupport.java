package com.hikvision.hikconnect.devicesetting;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.alibaba.android.arouter.launcher.ARouter;
import com.hikvision.hikconnect.sdk.common.NetworkManager;
import com.hikvision.hikconnect.sdk.data.constant.ServerAddressManager;
import com.hikvision.hikconnect.sdk.pre.model.device.DeviceInfoExt;
import com.hikvision.hikconnect.sdk.pre.model.user.UserInfo;
import com.hikvision.hikconnect.stub.cloud.CloudStandInServer;
import com.hikvision.netsdk.SimulatedDevices;
import com.ys.devicemgr.DeviceManager;
import com.ys.ezdatasource.db.DbManager;

import java.time.Duration;
import java.util.concurrent.Callable;

import org.robolectric.RuntimeEnvironment;

import unnamed.AppManager;
import unnamed.LocalInfo;
import unnamed.UserManager;
import unnamed.YSNetSDK;

/** The device-setting tests' cloud (the stand-in server) with a logged-in account, and waits. */
public final class DeviceSettingTestSupport {

    private DeviceSettingTestSupport() {
    }

    public static CloudStandInServer server;
    public static CloudStandInServer.Account account;

    /** Starts the cloud, logs an account in and points the app at it as its start would. */
    public static void startCloud() throws Exception {
        server = new CloudStandInServer("GB").start(0);
        System.setProperty(ServerAddressManager.SERVER_PROPERTY, server.getAddress());
        ServerAddressManager.setAreaDomain(null);
        ServerAddressManager.reset(false, true);
        LocalInfo.init(RuntimeEnvironment.getApplication());
        AppManager.getInstance().context = RuntimeEnvironment.getApplication();
        NetworkManager.init(RuntimeEnvironment.getApplication());
        DbManager.init(RuntimeEnvironment.getApplication());
        DeviceManager.clear();
        account = server.addAccount("ann", "md5");
        YSNetSDK.getInstance().setSession(server.openSession(account));
        UserInfo user = new UserInfo();
        user.setUserId(account.userId);
        user.setUsername(account.username);
        UserManager.saveUserInfo(user);
        ARouter.init(RuntimeEnvironment.getApplication());
    }

    public static void stopCloud() {
        SimulatedDevices.clear();
        server.stop();
        System.clearProperty(ServerAddressManager.SERVER_PROPERTY);
    }

    /** Loads the account's device list from the cloud, as the home page does, until the device is stored. */
    public static DeviceInfoExt loadDevice(String serial) throws Exception {
        DeviceManager.getListLoader().restart();
        waitUntil(() -> DeviceManager.getDevice(serial).local() != null);
        return DeviceManager.getDevice(serial).local();
    }

    /** Runs the main thread's tasks (and frames) until the condition holds. */
    public static void waitUntil(Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 10000;
        while (!condition.call()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        }
    }
}
