package com.hikvision.hikconnect.account;

import com.hikvision.hikconnect.sdk.data.constant.ServerAddressManager;
import com.hikvision.hikconnect.stub.cloud.CloudStandInServer;

import unnamed.YSNetSDK;

/** The account tests' cloud (the stand-in server), for the pages used logged out. */
final class AccountTestSupport {

    private AccountTestSupport() {
    }

    private static CloudStandInServer server;

    /**
     * The stand-in server, started once for the test class (the user session keeps the address it
     * first used), and the started app pointed at it, with no user signed in.
     */
    static CloudStandInServer startCloud() throws Exception {
        if (server == null) {
            server = new CloudStandInServer("GB").start(0);
        }
        System.setProperty(ServerAddressManager.SERVER_PROPERTY, server.getAddress());
        ServerAddressManager.setAreaDomain(null);
        ServerAddressManager.reset(false, true);
        YSNetSDK.getInstance().setSession(null);
        return server;
    }

    /** The server no longer answers; the next test starts another. */
    static void stopCloud() {
        server.stop();
        server = null;
    }
}
