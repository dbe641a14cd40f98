package com.hikvision.hikconnect.account;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.alibaba.android.arouter.launcher.ARouter;
import com.hikvision.hikconnect.sdk.data.constant.ServerAddressManager;
import com.hikvision.hikconnect.stub.cloud.CloudStandInServer;

import java.util.concurrent.Callable;

import org.robolectric.RuntimeEnvironment;

import unnamed.AppManager;
import unnamed.LocalInfo;
import unnamed.YSNetSDK;

/** The account tests' cloud (the stand-in server) and router, and a wait for the main thread. */
final class AccountTestSupport {

    private AccountTestSupport() {
    }

    static CloudStandInServer startCloud() throws Exception {
        CloudStandInServer server = new CloudStandInServer("GB").start(0);
        System.setProperty(ServerAddressManager.SERVER_PROPERTY, server.getAddress());
        ServerAddressManager.setAreaDomain(null);
        ServerAddressManager.reset(false, true);
        LocalInfo.init(RuntimeEnvironment.getApplication());
        AppManager.getInstance().context = RuntimeEnvironment.getApplication();
        YSNetSDK.getInstance().setSession(null);
        ARouter.init(RuntimeEnvironment.getApplication());
        return server;
    }

    static void stopCloud(CloudStandInServer server) {
        server.stop();
        System.clearProperty(ServerAddressManager.SERVER_PROPERTY);
    }

    /** Runs the main thread's tasks until the condition holds (background requests post there). */
    static void waitUntil(Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 10000;
        while (!condition.call()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }
}
