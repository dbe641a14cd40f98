/*
 * Maps the zone alarm trigger-mode strings exchanged with the device to constants that carry a
 * display string resource, and turns a received string back into its constant.
 */
package com.hikvision.hikconnect.axiom2.constant;

import android.text.TextUtils;

import com.hikvision.hikconnect.R;

/**
 * 防区报警触发方式：triggerTimes  (默认值)
 */
public enum ZoneTriggerStatusType{
    TriggerTimes("triggerTimes", R.string.key_zone_trigger_type_by_times),
    TriggerArm("triggerArm", R.string.zone_trigger_status_arm),
    TriggerDisArm("triggerDisArm", R.string.zone_trigger_status_disarm),
    ZoneStatus("zoneStatus", R.string.key_zone_trigger_type_by_type)
    ;

    private String value;
    private int resId;

    ZoneTriggerStatusType(String value, int resId) {
        this.value = value;
        this.resId = resId;
    }

    public final String getValue() {
        return value;
    }

    public final int getResId() {
        return resId;
    }

    public static ZoneTriggerStatusType getZoneType(String value) {
        for (ZoneTriggerStatusType zoneType : ZoneTriggerStatusType.values()) {
            if (TextUtils.equals(value, zoneType.getValue())) {
                return zoneType;
            }
        }

        // Any string that matches no value, including null or a different case such as
        // "triggerarm", falls back to TriggerTimes.
        return TriggerTimes;
    }
}
