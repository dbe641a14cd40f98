package com.hikvision.hikconnect.push.callback;

/**
 * What a push channel needs to reach the push server for the user: read each time the channel
 * turns on, so it follows the current server and session.
 */
public interface IPushOptions {

    String getServerAddress();

    int getServerPort();

    String getSession();

    String getUserId();

    String getPhoneId();

    /** The folder where the channel keeps its own files. */
    String getConfigPath();

    String getAppType();

    boolean isEnableLog();
}
