package com.hikvision.hikconnect.axiom2.http.bean.constant;

import com.hikvision.hikconnect.R;

/**
 * Description 故障类型
 * <p>
 * triggerTemper: 防拆故障; detectorOffline: 防区未应答故障; detectorOvertime: 检测器超时故障;
 * detectorBatteryLow: 检测器电量不足故障; shortCircuit: 短路故障
 */
public enum FaultTypeEnum {
    /*防拆故障*/
    triggerTemper(R.string.ax2_fault_triggertemper),
    /*防区未应答故障*/
    detectorOffline(R.string.zone_offline_fault),
    /*检测器超时故障*/
    detectorOvertime(R.string.ax2_fault_detectorovertime),
    /*检测器电量不足故障*/
    detectorBatteryLow(R.string.ax2_fault_detectorbatterylow),
    /*短路故障*/
    shortCircuit(R.string.ax2_fault_shortcircuit),

    /**
     * Constants carry no separate wire value. Their names are the fault keys listed in the class
     * doc, so renaming one changes the key it stands for.
     */
    ;

    public int resId;

    /**
     * This only stores the string id of the fault text.
     */
    FaultTypeEnum(int resId) {
        this.resId = resId;
    }

}
