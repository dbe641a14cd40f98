package com.ys.push.common;

/**
 * What the push SDK registers with: the push server, the user's session and the app. Read at each
 * registration, so it follows the current user; a null field means it is not known yet.
 */
public interface PushOptions {

    String getSession();

    String getUserName();

    Integer getPushPort();

    String getPushAddress();

    String getAppType();

    String getVersionName();

    /** The phone's id. */
    String getHardWareCode();

    /** The protocol version, or -1 for none. */
    int getProtoVer();
}
