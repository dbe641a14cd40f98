package com.hikvision.hikconnect.sdk.pre.model.device.entracedoor;

/**
 * One entry of an entrance door's alarm log: its major and minor log type and when it happened
 * (as the device reports it, in the form the door alarm list parses).
 */
public class DoorAlarmDataInfo {
    private int logMajor;
    private int logMinor;
    private String logTime;

    public int getLogMajor() {
        return logMajor;
    }

    public int getLogMinor() {
        return logMinor;
    }

    public String getLogTime() {
        return logTime;
    }
}
