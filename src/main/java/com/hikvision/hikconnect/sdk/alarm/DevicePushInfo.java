package com.hikvision.hikconnect.sdk.alarm;

/**
 * What a hub's alarm adds, as JSON in the alarm's extInfo (Base64): the port of a link or PoE
 * event, and the power of the device on it in watts.
 */
public class DevicePushInfo {
    public String portId;
    public String portName;
    public String deviceSpec;
}
