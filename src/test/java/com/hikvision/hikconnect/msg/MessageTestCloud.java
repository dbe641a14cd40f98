package com.hikvision.hikconnect.msg;

import android.app.Application;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.firebase.provider.FirebaseInitProvider;
import com.hikvision.hikconnect.devicesetting.DeviceSettingTestSupport;
import com.hikvision.hikconnect.main.MainTabActivity;
import com.hikvision.hikconnect.sdk.common.NetworkManager;
import com.hikvision.hikconnect.sdk.data.constant.ServerAddressManager;
import com.hikvision.hikconnect.stub.cloud.CloudStandInServer;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import unnamed.AppManager;
import unnamed.LocalInfo;
import unnamed.UserManager;

/** The cloud stand-in with an account, and the app launched and logged in to it, as the message tests use it. */
final class MessageTestCloud {

    final CloudStandInServer server;
    final CloudStandInServer.Account account;
    /** The home tabs that the login ends on; null when the app was not launched. */
    final MainTabActivity home;

    MessageTestCloud() throws Exception {
        this(true);
    }

    /**
     * launch false: no launch, the services the app's start makes are made by hand (for a test
     * that runs on a plain Application).
     */
    MessageTestCloud(boolean launch) throws Exception {
        if (launch) {
            home = DeviceSettingTestSupport.startCloud();
            server = DeviceSettingTestSupport.server;
            account = DeviceSettingTestSupport.account;
            return;
        }
        home = null;
        Application app = RuntimeEnvironment.getApplication();
        LocalInfo.init(app);
        AppManager.getInstance().context = app;
        // what the app's manifest starts on a phone: Firebase's own init provider
        Robolectric.setupContentProvider(FirebaseInitProvider.class, "com.hikvision.hikconnect.firebaseinitprovider");
        ARouter.init(app);
        NetworkManager.init(app);
        server = new CloudStandInServer("GB").start(0);
        System.setProperty(ServerAddressManager.SERVER_PROPERTY, server.getAddress());
        ServerAddressManager.setAreaDomain(null);
        ServerAddressManager.reset(false, true);
        account = server.addAccount("ann", "md5");
        UserManager.saveSession(server.openSession(account), null);
    }

    void stop() {
        if (home != null) {
            DeviceSettingTestSupport.stopCloud();
            return;
        }
        server.stop();
        System.clearProperty(ServerAddressManager.SERVER_PROPERTY);
    }
}
