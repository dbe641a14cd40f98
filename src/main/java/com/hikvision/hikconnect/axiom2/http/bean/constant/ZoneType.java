/*
 * Maps the zone-type strings used by the device to constants holding a name string resource and an
 * introduction string resource that explains the type. getZoneType parses received strings, and
 * isNeedRefreshType flags the types whose change calls for refreshing the zone list. TWO_FOUR and
 * TWO_FOUR_NO_SOUND share both resources, so the text alone cannot tell them apart.
 */
package com.hikvision.hikconnect.axiom2.http.bean.constant;

import android.text.TextUtils;

import com.hikvision.hikconnect.R;

/**
 * <P>Description: 防区类型
 * "zoneType": [      //-防区类型,-防区类型可选添加-可查
 * {"Instant","即时防区"},
 * {"Delay","延时防区"},
 * {"Follow","跟随防区"},
 * {"Perimeter","周界防区"},
 * {"24hNoSound","24H硬件防区"},
 * {"Emergency","紧急防区"},
 * {"Fire","24H单防区"},
 * {"Gas","气感防区"},
 * {"Medical","医疗防区"},
 * {"Timeout","超时防区"},
 * {"Non-Alarm","不报警"},
 * {"Key","开关防区"},
 * {"24h","24小时防区"}
 * ]
 */
public enum ZoneType {

    INSTANT("Instant", R.string.hostdef_instant_zone, R.string.ax2_instance_defend_type_introduce),
    DELAY("Delay", R.string.ax2_hostdef_delay_zone, R.string.delay_defend_type_introduce),
    FOLLOW("Follow", R.string.follow_defend_area, R.string.follow_defend_type_introduce),
    PERIMETER("Perimeter", R.string.hostdef_perimeter_zone, R.string.perimeter_defend_type_introduce),
    TWO_FOUR_NO_SOUND("24hNoSound", R.string.hour24_defend_area, R.string.ax2_two_four_defend_type_introduce),
    EMERGENCY("Emergency", R.string.emergency_defend_area, R.string.ax2_emergency_defend_type_introduce),
    FIRE("Fire", R.string.hostdef_supervised_fire_zone, R.string.ax2_fire_defend_type_introduce),
    GAS("Gas", R.string.gas_defend_area, R.string.ax2_gas_defend_type_introduce),
    MEDICAL("Medical", R.string.medical_defend_area, R.string.ax2_medical_defend_type_introduce),
    TIMEOUT("Timeout", R.string.timeout_defend_area, R.string.timeout_defend_type_introduce),
    NON_ALARM("Non-Alarm", R.string.ax2_hostdef_disable, R.string.ax2_non_alarm_defend_type_introduce),
    KEY("Key", R.string.hostdef_keyswitch_zone, R.string.key_zone_tip),

    // 24小时防区，与24H硬件防区共用名称和说明
    TWO_FOUR("24h", R.string.hour24_defend_area, R.string.ax2_two_four_defend_type_introduce),

    ;

    private String value;
    private int resId;
    /**
     * String resource for the type's explanation text, read through getIntroduce.
     */
    private int introduce;

    ZoneType(String value, int resId, int introduce) {
        this.value = value;
        this.resId = resId;
        this.introduce = introduce;
    }

    public final String getValue() {
        return value;
    }

    public final int getResId() {
        return resId;
    }

    public final int getIntroduce() {
        return introduce;
    }

    /**
     * Case-sensitive exact match in declaration order. Anything unmatched returns INSTANT, so
     * "delay" in lower case, null or an unknown type is treated as an instant zone rather than
     * failing.
     */
    public static ZoneType getZoneType(String value) {
        for (ZoneType zoneType : ZoneType.values()) {
            if (TextUtils.equals(value, zoneType.getValue())) {
                return zoneType;
            }
        }

        return INSTANT;
    }

    /**
     * 是否需要刷新防区列表类型
     */
    public static boolean isNeedRefreshType(String type) {
        // Calls equals on the constant's value, so a null type returns false without throwing;
        // only "Delay" and "Timeout" return true.
        return DELAY.getValue().equals(type) || TIMEOUT.getValue().equals(type);
    }
}
