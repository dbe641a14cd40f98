package com.hikvision.hikconnect.sdk.device;

import java.util.HashMap;
import java.util.Map;

/**
 * The device SDK's login of one address (IP or serial, and port), shared by every object that
 * logs in to that address: its login id (-1 while logged out), how many hold the login, and the
 * lock that login and logout take.
 */
public final class DeviceLoginInfo {

    private static final Map<String, DeviceLoginInfo> LOGINS = new HashMap<>();

    public final String address;
    public final int port;
    public final Object lock = new Object();
    public volatile int loginId = -1;
    public int refCount;
    public int retryCount;
    private int loginParam;

    private DeviceLoginInfo(String address, int port) {
        this.address = address;
        this.port = port;
    }

    /** The login of the address, made the first time it is asked for. */
    public static synchronized DeviceLoginInfo create(String address, int port) {
        String key = address + ":" + port;
        DeviceLoginInfo info = LOGINS.get(key);
        if (info == null) {
            info = new DeviceLoginInfo(address, port);
            LOGINS.put(key, info);
        }
        return info;
    }

    public static DeviceLoginInfo obtain(String address, int port) {
        return create(address, port);
    }

    public void setLoginId(int loginId) {
        this.loginId = loginId;
    }

    /** How the SDK logs in: the login mode that the device took last. */
    public int getLoginParam() {
        return loginParam;
    }

    public void setLoginParam(int loginParam) {
        this.loginParam = loginParam;
    }
}
