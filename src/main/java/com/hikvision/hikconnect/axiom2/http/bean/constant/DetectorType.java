/*
 * Maps each detector-type string from the device to a constant holding a name string resource and
 * an icon drawable resource; getDetectorType turns a received string into its constant, and the
 * getters feed labels and icons to the UI. Several constants share one label, such as the smoke
 * and wireless smoke types, and most share the generic detector icon, so neither resource
 * identifies a type on its own.
 */
package com.hikvision.hikconnect.axiom2.http.bean.constant;

import android.text.TextUtils;

import java.io.Serializable;

import com.hikvision.hikconnect.R;

/**
 * Description 探测器类型
 * <p>
 * detectorType: -探测器类型-可查,
 * {"panicButton": "紧急按钮",
 * "magneticContact": "门磁",
 * "smokeDetector": "烟感",
 * "activeInfraredDetector": "主动红外",
 * "passiveInfraredDetector": "被动红外",
 * "glassBreakDetector": "玻璃破碎",
 * "vibrationDetector": "震动",
 * "dualTechnologyPirDetector": "微波红外双鉴",
 * "tripleTechnologyPirDetector": "微波红外三鉴",
 * "humidityDetector": "湿度",
 * "temperatureDetector": "温度",
 * "combustibleGasDetector": "可燃气体",
 * "dynamicSwitch": "动态开关",
 * "controlSwitch": "控制开关",
 * "smartLock": "智能锁",
 * "waterDetector": "水感",
 * "displacementDetector": "位移探测",
 * "singleInfraredDetector": "单红外"
 * "singleZoneModule": "单防区模块";
 * "curtainInfraredDetector": "幕帘"},
 * "pircam": "pir Cam";
 * "slimMagneticContact": "超薄门磁";
 */
public enum DetectorType implements Serializable {
    /**
     * 紧急按钮
     */
    PANIC_BUTTON("panicButton", R.string.hostdet_panic_button, R.drawable.axiom2_alarm_button_portable_single_lg),
    /*门磁*/
    MAGNETIC_CONTACT("magneticContact", R.string.magnetic_contact, R.drawable.axiom2_mc_gate_lg),
    /*烟感*/
    SMOKE_DETECTOR("smokeDetector", R.string.hostdet_smoke_detector, R.drawable.alarm_detector_icon_normal),
    /*主动红外*/
    ACTIVE_INFRARED_DETECTOR("activeInfraredDetector", R.string.hostdet_active_infrared_detector, R.drawable.alarm_detector_icon_normal),
    /*被动红外*/
    PASSIVE_INFRARED_DETECTOR("passiveInfraredDetector", R.string.hostdet_passive_infrared_detector, R.drawable.alarm_detector_icon_normal),
    /*玻璃破碎*/
    GLASS_BREAK_DETECTOR("glassBreakDetector", R.string.hostdet_glass_break_detector, R.drawable.alarm_detector_icon_normal),
    /*震动*/
    VIBRATION_DETECTOR("vibrationDetector", R.string.hostdet_vibration_detector, R.drawable.alarm_detector_icon_normal),
    /*微波红外双鉴*/
    DUAL_TECHNOLOGY_PIR_DETECTOR("dualTechnologyPirDetector", R.string.hostdet_dual_technology_pir_detector, R.drawable.axiom2_pir_detector_lg),
    /*微波红外三鉴*/
    TRIPLE_TECHNOLOGY_PIR_DETECTOR("tripleTechnologyPirDetector", R.string.hostdet_triple_technology_pir_detector, R.drawable.alarm_detector_icon_normal),
    /*湿度*/
    HUMIDITY_DETECTOR("humidityDetector", R.string.hostdet_humidity_detector, R.drawable.alarm_detector_icon_normal),
    /*温度*/
    TEMPERATURE_DETECTOR("temperatureDetector", R.string.hostdet_temperature_detector, R.drawable.alarm_detector_icon_normal),
    /*可燃气体*/
    COMBUSTIBLE_GAS_DETECTOR("combustibleGasDetector", R.string.hostdet_combustible_gas_detector, R.drawable.alarm_detector_icon_normal),
    /*动态开关*/
    DYNAMIC_SWITCH("dynamicSwitch", R.string.dynamic_switch, R.drawable.alarm_detector_icon_normal),
    /*控制开关*/
    CONTROL_SWITCH("controlSwitch", R.string.control_switch, R.drawable.alarm_detector_icon_normal),
    /*智能锁*/
    SMART_LOCK("smartLock", R.string.smart_lock, R.drawable.alarm_detector_icon_normal),
    /*水感*/
    WATER_DETECTOR("waterDetector", R.string.water_detector, R.drawable.alarm_detector_icon_normal),
    /*位移探测*/
    DISPLACEMENT_DETECTOR("displacementDetector", R.string.displacement_detector, R.drawable.alarm_detector_icon_normal),
    /*单红外*/
    SINGLE_INFRARED_DETECTOR("singleInfraredDetector", R.string.single_infrared_detector, R.drawable.alarm_detector_icon_normal),
    /*单防区模块*/
    SINGLE_ZONE_MODULE("singleZoneModule", R.string.single_zone_module, R.drawable.alarm_detector_icon_normal),
    /*幕帘*/
    CURTAIN_INFRARED_DETECTOR("curtainInfraredDetector", R.string.curtain_infrared_detector, R.drawable.axiom2_curtain_lg),
    /*pir Cam*/
    PIRCAM_DETECTOR("pircam", R.string.pircam_detector, R.drawable.axiom2_pir_cam_lg),
    /*超薄门磁*/
    SLIM_MAGNETIC_CONTACT_DETECTOR("slimMagneticContact", R.string.slim_magnetic_contact_detector, R.drawable.axiom2_slim_gate_lg),
    /*室内双鉴探测*/
    INDOOR_DUAL_TECHNOLOGY_DETECTOR_DETECTOR("indoorDualTechnologyDetector", R.string.indoor_dual_technology_detector_detector, R.drawable.alarm_detector_icon_normal),
    /*磁震探测*/
    MAGNET_SHOCK_DETECTOR("magnetShockDetector", R.string.hostdet_vibration_detector, R.drawable.alarm_detector_icon_normal),
    /*漏水探测*/
    WATER_LEAK_DETECTOR("waterLeakDetector", R.string.water_detector, R.drawable.alarm_detector_icon_normal),
    /*无线烟感报警*/
    WIRELESS_SMOKE_DETECTOR("wirelessSmokeDetector", R.string.hostdet_smoke_detector, R.drawable.alarm_detector_icon_normal),
    /*无线玻璃破碎*/
    WIRELESS_GLASS_BREAK_DETECTOR("wirelessGlassBreakDetector", R.string.hostdet_glass_break_detector, R.drawable.alarm_detector_icon_normal),
    /*其他*/
    OTHER("other", R.string.hostdet_other_detector, R.drawable.alarm_detector_icon_normal)

    ;

    /**
     * Wire value that getDetectorType matches exactly, case included; getValue returns it for
     * sending back.
     */
    private String type;
    /**
     * String resource for the type's display name; not unique across constants.
     */
    private int resId;
    /**
     * Drawable resource for the type's icon, read through getImgId.
     */
    private int imgResId;

    DetectorType(String type, int resId, int imgResId) {
        this.type = type;
        this.resId = resId;
        this.imgResId = imgResId;
    }

    public final String getValue() {
        return type;
    }

    public final int getResId() {
        return resId;
    }

    /**
     * Only a few constants, such as PANIC_BUTTON and MAGNETIC_CONTACT, have a specific drawable;
     * the rest return the shared generic detector icon.
     */
    public final int getImgId() {
        return imgResId;
    }

    /**
     * Scans the constants in declaration order and returns the first whose value equals val under
     * TextUtils.equals, which compares case-sensitively and treats two nulls as equal. No constant
     * has a null value, so null never matches. Because the values are distinct, the order only
     * affects how long the scan takes.
     */
    public static DetectorType getDetectorType(String val) {
        for (DetectorType item : DetectorType.values()) {
            // Example: "pircam" returns PIRCAM_DETECTOR, while "PirCam" or "pirCam" matches
            // nothing here and drops to the fallback.
            if (TextUtils.equals(item.getValue(), val)) {
                return item;
            }

        }
        // Unknown, null and empty strings all yield OTHER rather than null, so callers get a label
        // and an icon for every input but cannot tell an unrecognised type from a real "other".
        return OTHER;
    }
}
