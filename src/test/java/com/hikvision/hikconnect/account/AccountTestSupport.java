package com.hikvision.hikconnect.account;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.alibaba.android.arouter.launcher.ARouter;
import com.hikvision.hikconnect.sdk.common.NetworkManager;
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

    private static CloudStandInServer server;

    /**
     * The stand-in server, started once for the test class (the user session keeps the address it
     * first used), and the app pointed at it as its start would.
     */
    static CloudStandInServer startCloud() throws Exception {
        if (server == null) {
            server = new CloudStandInServer("GB").start(0);
        }
        System.setProperty(ServerAddressManager.SERVER_PROPERTY, server.getAddress());
        ServerAddressManager.setAreaDomain(null);
        ServerAddressManager.reset(false, true);
        LocalInfo.init(RuntimeEnvironment.getApplication());
        AppManager.getInstance().context = RuntimeEnvironment.getApplication();
        NetworkManager.init(RuntimeEnvironment.getApplication());
        YSNetSDK.getInstance().setSession(null);
        // the router keeps the application it was started with: start it again with this test's
        ARouter.openDebug();
        try {
            ARouter.getInstance().destroy();
        } catch (RuntimeException notStartedYet) {
            // first test of the class
        }
        ARouter.init(RuntimeEnvironment.getApplication());
        return server;
    }

    /** The server no longer answers; the next test starts another. */
    static void stopCloud() {
        server.stop();
        server = null;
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
