/*
 * Maps the alarm host's network-connection status strings to constants with a display string
 * resource, and parses a received string back to its constant.
 */
package com.hikvision.hikconnect.axiom2.http.bean.constant;

import android.text.TextUtils;

import com.hikvision.hikconnect.R;

/**
 * Description   报警主机 网络连接状态
 * <p>
 * normal-正常
 * break-异常
 * ipConflict-ip冲突
 */
public enum  InternetStatus {

    NORMAL( "normal", R.string.internet_normal),
    BREAK( "break", R.string.internet_break),
    IPCONFLICT( "ipConflict", R.string.hostmsg_ip_conflict),
    ;


    private String status;
    private int resId;

    InternetStatus(String status, int resId) {
        this.status = status;
        this.resId = resId;
    }

    public final String toStatus() {
        return status;
    }

    public final int getResId() {
        return resId;
    }

    /**
     * Null, empty and unrecognised strings all return null; the empty check only short-circuits
     * the scan, since no constant has an empty status.
     */
    public static InternetStatus getInternetStatus(String status) {
        if(TextUtils.isEmpty(status)){
            //status默认为空，视为正常
            return null;
        }

        for (InternetStatus item : InternetStatus.values()) {
            if (TextUtils.equals(item.toStatus(), status)) {
                return item;
            }
        }

        return null;
    }
}
