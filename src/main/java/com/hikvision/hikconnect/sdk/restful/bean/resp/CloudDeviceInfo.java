package com.hikvision.hikconnect.sdk.restful.bean.resp;

import java.util.List;

/**
 * The cloud storage of one camera: the plan's length in days and whether it has run out, its
 * recording status and plans.
 */
public class CloudDeviceInfo {

    public String serial = "";

    public int channelNo;

    public int totalDays;

    public boolean isExpired;

    /** The channel's name. */
    public String devName;

    /** Its cloud recording: 0 off, 1 on, 2 the plan ran out. */
    public int status;

    /** Its plans, the current one first. */
    public List<CloudService> serviceList;

    /** One cloud storage plan: how many days it keeps, from when and until when (ms). */
    public static class CloudService {
        public int storageTime;
        public long effectTime;
        public long expireTime;
    }
}
