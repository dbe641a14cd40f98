package com.hikvision.hikconnect.msg;

import android.app.Application;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.firebase.provider.FirebaseInitProvider;
import com.hikvision.hikconnect.sdk.common.NetworkManager;
import com.hikvision.hikconnect.sdk.data.constant.ServerAddressManager;
import com.hikvision.hikconnect.stub.cloud.CloudStandInServer;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import unnamed.AppManager;
import unnamed.LocalInfo;
import unnamed.UserManager;

/** The cloud stand-in with a signed-in account, as the message tests use it. */
final class MessageTestCloud {

    final CloudStandInServer server;
    final CloudStandInServer.Account account;

    MessageTestCloud() throws Exception {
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
        server.stop();
        System.clearProperty(ServerAddressManager.SERVER_PROPERTY);
    }
}
