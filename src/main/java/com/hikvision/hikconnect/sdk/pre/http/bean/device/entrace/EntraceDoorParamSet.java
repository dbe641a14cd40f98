package com.hikvision.hikconnect.sdk.pre.http.bean.device.entrace;

/**
 * A door's settings: how long it stays open (seconds) and whether remote opening asks for a
 * password.
 */
public class EntraceDoorParamSet {

    public int openDuration;

    public boolean remoteControlPWStatus;
}
