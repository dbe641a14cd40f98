/*
 * Maps each zone state to the string the hub sends. getStatus returns that string, so BREAK_DOWN
 * compares against "breakDown", not against the constant's name.
 */
package com.hikvision.hikconnect.axiom2.http.bean.constant;

/**
 * A zone's state as the hub reports it.
 */
public enum ZoneStatus {
    NORMAL("normal"),
    TRIGGER("trigger"),
    BREAK_DOWN("breakDown"),
    OFFLINE("offline"),
    HEARTBEAT_ABNORMAL("heartbeatAbnormal"),
    NOT_RELATED("notRelated");

    private final String status;

    ZoneStatus(String status) {
        this.status = status;
    }

    public String getStatus() {
        return status;
    }
}
