/*
 * Maps the linkage-trigger type strings used by the device to constants holding a display string
 * resource, and parses received strings back to constants.
 */
package com.hikvision.hikconnect.axiom2.http.bean.constant;

import android.text.TextUtils;

import com.hikvision.hikconnect.R;

/**
 * Description 可选联动类型
 * <p>
 * arming:布防时
 * disarming:撤防时
 * zone:防区触发时
 * manualCtrl:手动控制时
 * alarm:报警时
 */
public enum LinkageType {

    ALARM("alarm", R.string.host_alarm),
    ARMING("arming", R.string.organizedefence),
    DISARMING("disarming", R.string.host_disarming),
    MANUAL_CTRL("manualCtrl", R.string.hand_mapping),
    ZONE("zone", R.string.host_defend_area),
    ;


    private String type;
    private int resId;

    LinkageType(String type, int resId) {
        this.type = type;
        this.resId = resId;
    }

    public final String getValue() {
        return type;
    }

    public final int getResId() {
        return resId;
    }

    /**
     * Exact, case-sensitive match on the wire value: "manualCtrl" gives MANUAL_CTRL, while
     * "manualctrl", null or any unknown type gives null.
     */
    public static LinkageType getLinkageType(String type) {
        for (LinkageType linkageType : LinkageType.values()) {
            if (TextUtils.equals(linkageType.getValue(), type)) {
                return linkageType;
            }
        }

        return null;
    }

}
