/*
 * Maps fault-detail strings reported by the device to constants holding a display string resource;
 * getFaultByValue turns a received string into its constant so the fault text can be shown.
 * Matching goes through the value field, not the constant name, so a constant's name may differ
 * from its wire string. ThreeGAbnormal does this for "3GAbnormal", which cannot be a Java
 * identifier because it begins with a digit. Unknown strings give null, so callers must check the
 * result before reading resId.
 */
package com.hikvision.hikconnect.axiom2.http.bean.constant;

import android.text.TextUtils;

import com.hikvision.hikconnect.R;

/**
 * Description 故障类型明细
 */
public enum FaultInfoEnum {
    /*扩展-输出模块防拆故障*/
    wirelessOutputModTamperEvident("wirelessOutputModTamperEvident", R.string.outputmodule_tampered_fault),

    /*扩展-无线扩展器防拆故障*/
    wirelessRepeaterTamperEvident("wirelessRepeaterTamperEvident", R.string.ax2_fault_wirelessrepeatertamperevident),
    /*扩展-无线警号防拆故障*/
    wirelessSirenTamperEvident("wirelessSirenTamperEvident", R.string.ax2_fault_wirelesssirentamperevident),
    /*扩展-扩展器离线;扩展-输出模块；扩展-其他离线6*/
    devRemove("devRemove", R.string.ax2_fault_devremove),
    /*扩展-无线输出模块已离线*/
    wirelessOutputModOffline("wirelessOutputModOffline", R.string.outputmodule_offline_fault),
    /*扩展-无线扩展器已离线*/
    wirelessRepeaterOffline("wirelessRepeaterOffline", R.string.wireless_repeater_disconnected_fault),
    /*扩展-无线警号已离线*/
    wirelessSirenOffline("wirelessSirenOffline", R.string.ax2_fault_wirelesssirenoffline),
    /*扩展-无线输出模块心跳超时故障*/
    wOutputOvertime("wOutputOvertime", R.string.outputmodule_heartbeat_timeout_fault),
    /*扩展-无线扩展器心跳超时*/
    wRepeaterOvertime("wRepeaterOvertime", R.string.ax2_fault_wrepeaterovertime),
    /*扩展-无线警号心跳超时*/
    wSirenOvertime("wSirenOvertime", R.string.ax2_fault_wsirenovertime),
    /*扩展-无线Key fob低电量故障*/
    keyfobLowPower("keyfobLowPower", R.string.ax2_fault_keyfoblowpower),
    /*扩展-无线警号低电量故障*/
    sirenLowPower("sirenLowPower", R.string.ax2_fault_sirenlowpower),
    /*系统-电池电压低故障，电池故障 - 系统故障类别*/
    lowBatteryVoltage("lowBatteryVoltage", R.string.ax2_fault_lowbatteryvoltage),
    /*系统-电池断故障 - 系统故障类别*/
    batteryMiss("batteryMiss", R.string.ax2_fault_batterymiss),
    /*系统-掉电故障  - 系统故障类别*/
    ACLoss("ACLoss", R.string.ax2_fault_acloss),
    /*系统-有线网络故障  - 系统故障类别; 有线网络连接异常,其他-网络故障(有线网络连接异常) */
    wiredNetAbnormal("wiredNetAbnormal", R.string.ax2_fault_wirednetabnormal),
    /*系统-GPRS异常故障 - 系统故障类别*/
    GPRSAbnormal("GPRSAbnormal", R.string.ax2_fault_gprsabnormal),
    /*系统-3G异常故障 - 系统故障类别*/
    ThreeGAbnormal("3GAbnormal", R.string.ax2_fault_3gabnormal),
    /*系统-SIM卡异常故障  - 系统故障类别*/
    SIMCardAbnormal("SIMCardAbnormal", R.string.ax2_fault_simcardabnormal),
    /*系统-IPC&IP冲突故障  - 系统故障类别*/
    IPCIPconflict("IPCIPconflict", R.string.ipc_ip_conflict_fault),
    /*其他-WiFi异常*/
    wifiAbnormal("wifiAbnormal", R.string.ax2_fault_wifiabnormal),
    /*其他-RF发生异常*/
    RFAbornal("RFAbornal", R.string.ax2_fault_rfabornal),
    /*其他-流量异常故障*/
    dataTrafficOverflow("dataTrafficOverflow", R.string.network_flow_exceeded_fault),
    /*扩展-IPC离线故障 ,ipc级的子设备离线故障*/
    ipcDisconnect("ipcDisconnect", R.string.ipc_disconnected_fault),
    /*系统-虚拟防区故障-虚拟防区匪警*/
    virtualDefenceBandit("virtualDefenceBandit", R.string.ax2_fault_virtualdefencebandit),
    /*系统-虚拟防区故障-虚拟防区火警*/
    virtualDefenceFire("virtualDefenceFire", R.string.ax2_fault_virtualdefencefire),
    /*系统-虚拟防区故障-虚拟防区紧急*/
    virtualDefenceUrgent("virtualDefenceUrgent", R.string.ax2_fault_virtualdefenceurgent),
    /*系统-ARC 连接故障*/
    ARCUploadFailed("ARCUploadFailed", R.string.arc_upload_failed),
    /*系统-虚拟防区故障-虚拟防区医疗*/
    virtualDefenceMedicineAlarm("virtualDefenceMedicineAlarm", R.string.ax2_fault_virtualdefencemedicinealarm),
    /*扩展-RS485有线防区模块防拆故障*/
    RS485ZoneModTamperEvident("RS485ZoneModTamperEvident", R.string.rs_zone_tamper_fault),
    /*扩展-485无线接收器防拆故障*/
    RS485WirelessacceptorTamperEvident("RS485WirelessacceptorTamperEvident", R.string.rs_wireless_rv_tamper_fault),
    /*扩展-无线键盘防拆故障*/
    wirelessKeypadTamperEvident("wirelessKeypadTamperEvident", R.string.wireless_key_pad_tamper_fault),
    /*扩展-RS485有线防区模块离线故障*/
    RS485ZoneModOffline("RS485ZoneModOffline", R.string.rs_zone_offline_fault),
/*扩展-RS485输出模块离线故障*/
    RS485OutputModOffline("RS485OutputModOffline", R.string.rs_output_mod_offline_fault),
    /*扩展-485无线接收器离线故障*/
    RS485WirelessacceptorOffline("RS485WirelessacceptorOffline", R.string.rs_wireless_rv_offline_fault),
    /*扩展-无线键盘离线故障*/
    wirelessKeypadOffline("wirelessKeypadOffline", R.string.wireless_key_pad_offline),
    /*扩展-电话线断线故障*/
    telLineBroken("telLineBroken", R.string.tel_offline_fault),
    /*扩展-RS485防区模块断线故障*/
    RS485DisConnect("RS485DisConnect", R.string.rs_disconnect_fault),
    /*扩展-无线刷卡器防拆故障*/
    wirelessCardReaderTamperEvident("wirelessCardReaderTamperEvident", R.string.wireless_card_reader_tamper_fault),
    /*扩展-无线刷卡器离线故障*/
    wirelessCardReaderOffline("wirelessCardReaderOffline", R.string.wireless_card_reader_offline_fault),
    /*扩展-无线键盘心跳超时故障*/
    wKeypadOvertime("wKeypadOvertime", R.string.wireless_kay_pad_timeout_fault),
    /*扩展-无线刷卡器心跳超时故障*/
    wCardReaderOvertime("wCardReaderOvertime", R.string.wireless_card_reader_timeout_fault),
    /*扩展-无线键盘低电量故障*/
    keypadLowPower("keypadLowPower", R.string.wireless_kay_pad_low_battery_fault),
    /*扩展-无线刷卡器低电量故障*/
    cardReaderLowPower("cardReaderLowPower", R.string.wireless_card_reader_low_battery),
    /*扩展-有线键盘防拆故障*/
    keypadTamperEvident("keypadTamperEvident", R.string.key_pad_tamper_fault),
    /*扩展-有线键盘离线故障*/
    keypadOffline("keypadOffline", R.string.key_pad_offline_fault),
    /*系统-IP冲突故障*/
    IPconflict("IPconflict", R.string.hostmsg_ip_conflict),
    /*扩展-继电器模块离线、智能插座离线，墙面开关离线*/
    relayModOffline("relayModOffline", R.string.ax2_fault_relaymoduleoffline),
    /**
     * Wall switch and smart plug offline faults have their own strings, distinct from the relay
     * module offline text above.
     */
    wallSwitchOffline("wallSwitchOffline", R.string.ax2_fault_wallswitchoffline),
    smartPlugOffline("smartPlugOffline", R.string.ax2_fault_smartplugoffline),
    /*扩展-继电器模块心跳超时、智能插座心跳超时，墙面开关心跳超时*/
    relayModOvertime("relayModOvertime", R.string.ax2_fault_relaymoduleovertime),
    /**
     * Heartbeat timeouts follow the same split, with one string per device kind rather than a
     * shared relay text.
     */
    wallSwitchOvertime("wallSwitchOvertime", R.string.ax2_fault_wallswitchovertime),
    smartPlugOvertime("smartPlugOvertime", R.string.ax2_fault_smartplugovertime),
    /*系统-扩展器低电故障*/
    repeaterLowPower("repeaterLowPower", R.string.hostmsg_repeater_low_battery),
    /*系统-扩展器电池断故障*/
    repeaterBatteryMiss("repeaterBatteryMiss", R.string.hostmsg_repeater_battery_disconnected),
    /*系统-扩展器掉电故障*/
    repeaterACLoss("repeaterACLoss", R.string.hostmsg_repeater_power_lost),

    /**
     * Each entry ends in a comma and this lone semicolon closes the list, so new faults can be
     * appended above it without touching the previous line.
     */
    ;


    /**
     * Wire string compared in getFaultByValue; it is public and read directly rather than through
     * a getter.
     */
    public String value;

    /**
     * String resource shown for the fault; callers read it directly.
     */
    public int resId;

    /**
     * Parameters arrive as (value, resId) and are assigned in the opposite order, which has no
     * effect because neither assignment depends on the other.
     */
    FaultInfoEnum(String value, int resId) {
        this.resId = resId;
        this.value = value;
    }

    /**
     * Linear scan over all constants that compares value with TextUtils.equals, which is
     * case-sensitive and null-safe, and returns the first equal constant.
     */
    public static FaultInfoEnum getFaultByValue(String value){
        for (FaultInfoEnum faultEnum : FaultInfoEnum.values()){
            // Example: "ACLoss" returns ACLoss, but "acLoss" matches nothing; "3GAbnormal" returns
            // ThreeGAbnormal because value, not name(), is compared.
            if (TextUtils.equals(faultEnum.value, value)){
                return faultEnum;
            }
        }

        // Reached for null, empty or unrecognised strings; unlike DetectorType there is no
        // fallback constant, so the caller decides how to show an unknown fault.
        return null;
    }
}
