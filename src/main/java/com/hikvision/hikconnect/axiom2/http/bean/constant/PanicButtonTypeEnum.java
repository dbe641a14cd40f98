/*
 * Maps panic-button mounting-type strings to constants, both labelled with the same panic-button
 * string resource, and parses received strings back to constants.
 */
package com.hikvision.hikconnect.axiom2.http.bean.constant;

import android.text.TextUtils;

import com.hikvision.hikconnect.R;

/**
 * Description 紧急按钮字段
 * <p>
 * 扩展服务
 * <p>
 * 紧急开关类型： portable-便携，hanging-悬挂’
 */
public enum PanicButtonTypeEnum {

    // 原始数据为：portable-便携, hanging-悬挂
    PORATBLE("poratble", R.string.hostdet_panic_button),
    HANGING("hanging", R.string.hostdet_panic_button),
    ;


    private String type;
    private int resId;

    PanicButtonTypeEnum(String type, int resId) {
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
     * Exact, case-sensitive comparison against each stored value; a string that matches neither
     * constant, or null, returns null, so callers must null-check the result.
     */
    public static PanicButtonTypeEnum getPanicButtonType(String type) {
        for (PanicButtonTypeEnum panicButtonTypeEnum : PanicButtonTypeEnum.values()) {
            if (TextUtils.equals(panicButtonTypeEnum.getValue(), type)) {
                return panicButtonTypeEnum;
            }
        }

        return null;
    }

}
