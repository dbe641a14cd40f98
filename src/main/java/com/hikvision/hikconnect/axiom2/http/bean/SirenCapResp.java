/*
 * Siren capabilities: ranges for name, volume and alarm duration, and option lists for the
 * heartbeat interval and each on/off setting. Two plain Boolean flags stay null when the hub omits
 * them.
 */
package com.hikvision.hikconnect.axiom2.http.bean;

import java.io.Serializable;

/** What the hub lets the app set on its sirens. */
public class SirenCapResp implements Serializable {
    public RangeResp name;
    public RangeResp volume;
    public OptionNumberListResp heartBeatInterval;
    public RangeResp sounderAlarmDuration;
    public OptionBooleanListResp LEDEnabled;
    public OptionBooleanListResp alarmStrobeFlashEnabled;
    public OptionBooleanListResp tryAlarmEnabled;
    public OptionBooleanListResp buzzEnabled;
    public Boolean isSupportSignalTest;
    public Boolean isSupportFindMe;
}
