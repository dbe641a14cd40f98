package com.hikvision.hikconnect.axiom2;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.alibaba.android.arouter.launcher.ARouter;
import com.hikvision.hikconnect.sdk.data.constant.ServerAddressManager;
import com.hikvision.hikconnect.stub.cloud.CloudStandInServer;
import com.hikvision.hikconnect.stub.hub.SimulatedHub;
import com.hikvision.hikconnect.stub.hub.SimulatedHubs;

import org.robolectric.RuntimeEnvironment;

import java.util.function.BooleanSupplier;

import unnamed.AppManager;
import unnamed.Axiom2DataManager;
import unnamed.LocalInfo;
import unnamed.YSNetSDK;

/**
 * A signed-in account with one hub behind the cloud stand-in's ISAPI pass-through; the hub is the
 * hub screens' current hub.
 */
public final class HubTestSupport {

    public final CloudStandInServer server;
    public final SimulatedHub hub;

    public HubTestSupport(String serial) throws Exception {
        server = new CloudStandInServer("GB").start(0);
        hub = SimulatedHubs.add(new SimulatedHub(serial));
        System.setProperty(ServerAddressManager.SERVER_PROPERTY, server.getAddress());
        ServerAddressManager.setAreaDomain(null);
        ServerAddressManager.reset(false, true);
        LocalInfo.init(RuntimeEnvironment.getApplication());
        AppManager.getInstance().context = RuntimeEnvironment.getApplication();
        YSNetSDK.INSTANCE.setSession(server.openSession(server.addAccount("owner", "0")));
        ARouter.init(RuntimeEnvironment.getApplication());
        Axiom2DataManager.getInstance().reset();
        Axiom2DataManager.getInstance().setDeviceId(serial);
    }

    public void stop() {
        server.stop();
        SimulatedHubs.clear();
        System.clearProperty(ServerAddressManager.SERVER_PROPERTY);
        YSNetSDK.INSTANCE.setSession(null);
    }

    /** Runs the main looper until the condition holds (hub requests run on other threads). */
    public static void waitFor(BooleanSupplier condition) throws InterruptedException {
        long until = System.currentTimeMillis() + 5000;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < until) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        shadowOf(Looper.getMainLooper()).idle();
    }
}
