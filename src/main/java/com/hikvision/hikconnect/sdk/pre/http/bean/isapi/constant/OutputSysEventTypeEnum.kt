package com.hikvision.hikconnect.sdk.pre.http.bean.isapi.constant

import unnamed.CommonResources

enum class OutputSysEventTypeEnum(val type: String, val resId: Int) {
    ACOutage(
        "ACOutage",
        CommonResources.HubAlarmKeys.module_sys_event_ACOutage
    ),
    lowVoltageOfBattery(
        "lowVoltageOfBattery",
        CommonResources.HubAlarmKeys.module_sys_event_lowVoltageOfBattery
    ),
    telephoneOffLine(
        "telephoneOffLine",
        CommonResources.HubAlarmKeys.module_sys_event_telephoneOffLine
    ),
    networkAbnormal(
        "networkAbnormal",
        CommonResources.HubAlarmKeys.module_sys_event_networkAbnormal
    ),
    wirelessNetworkAbnormal(
        "wirelessNetworkAbnormal",
        CommonResources.HubAlarmKeys.module_sys_event_wirelessNetworkAbnormal
    ),
    harddiskException(
        "harddiskException",
        CommonResources.HubAlarmKeys.module_sys_event_harddiskException
    ),
    I485Exception("485Exception", CommonResources.HubAlarmKeys.module_sys_event_485Exception),
    mBusException("mBusException", CommonResources.HubAlarmKeys.module_sys_event_mBusException),
    I3G4GSignalAbnormal(
        "3G4GSignalAbnormal",
        CommonResources.HubAlarmKeys.module_sys_event_3G4GSignalAbnormal
    ),
    moduleOffline("moduleOffline", CommonResources.HubAlarmKeys.module_sys_event_moduleOffline);


    companion object {
        /**
         * Compares against type, so "485Exception" yields I485Exception. Null or unmatched input
         * returns null.
         */
        @JvmStatic
        fun getOutputSubtypeEnum(type: String?): OutputSysEventTypeEnum? {
            for (value in values()) {
                if (value.type == type) {
                    return value
                }
            }
            return null
        }
    }
}
