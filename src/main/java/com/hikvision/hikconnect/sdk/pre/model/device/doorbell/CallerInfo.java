package com.hikvision.hikconnect.sdk.pre.model.device.doorbell;

import java.io.Serializable;

/**
 * Who is calling: the device type and number of the calling station, the call's id and when the
 * call began.
 */
public class CallerInfo implements Serializable {
    private int devType;
    private String callId;
    private int devNo;
    private String alarmOccurTime;

    public int getDevType() {
        return devType;
    }

    public void setDevType(int devType) {
        this.devType = devType;
    }

    public String getCallId() {
        return callId;
    }

    public void setCallId(String callId) {
        this.callId = callId;
    }

    public int getDevNo() {
        return devNo;
    }

    public void setDevNo(int devNo) {
        this.devNo = devNo;
    }

    public String getAlarmOccurTime() {
        return alarmOccurTime;
    }

    public void setAlarmOccurTime(String alarmOccurTime) {
        this.alarmOccurTime = alarmOccurTime;
    }
}
