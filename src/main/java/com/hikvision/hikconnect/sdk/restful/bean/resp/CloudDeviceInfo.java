package com.hikvision.hikconnect.sdk.restful.bean.resp;

/**
 * The cloud storage of one camera: the plan's length in days and whether it has run out.
 */
public class CloudDeviceInfo {

    public String serial = "";

    public int channelNo;

    public int totalDays;

    public boolean isExpired;
}
