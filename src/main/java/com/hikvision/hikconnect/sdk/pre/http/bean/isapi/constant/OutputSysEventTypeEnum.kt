/*
 * Lists system event types for outputs, pairing each wire string with a label resource. The lookup
 * matches the explicit type string rather than the constant name, because some wire values begin
 * with a digit.
 */
package com.hikvision.hikconnect.sdk.pre.http.bean.isapi.constant

import com.hikvision.hikconnect.R as CommonResources

enum class OutputSysEventTypeEnum(val type: String, val resId: Int) {
    ACOutage(
        "ACOutage",
        CommonResources.string.module_sys_event_ACOutage
    ),
    lowVoltageOfBattery(
        "lowVoltageOfBattery",
        CommonResources.string.module_sys_event_lowVoltageOfBattery
    ),
    telephoneOffLine(
        "telephoneOffLine",
        CommonResources.string.module_sys_event_telephoneOffLine
    ),
    networkAbnormal(
        "networkAbnormal",
        CommonResources.string.module_sys_event_networkAbnormal
    ),
    wirelessNetworkAbnormal(
        "wirelessNetworkAbnormal",
        CommonResources.string.module_sys_event_wirelessNetworkAbnormal
    ),
    harddiskException(
        "harddiskException",
        CommonResources.string.module_sys_event_harddiskException
    ),
    /**
     * "485Exception" starts with a digit and cannot be a Kotlin identifier, so the constant takes
     * a leading letter and only type holds the exact string.
     */
    I485Exception("485Exception", CommonResources.string.module_sys_event_485Exception),
    mBusException("mBusException", CommonResources.string.module_sys_event_mBusException),
    I3G4GSignalAbnormal(
        "3G4GSignalAbnormal",
        CommonResources.string.module_sys_event_3G4GSignalAbnormal
    ),
    moduleOffline("moduleOffline", CommonResources.string.module_sys_event_moduleOffline);


    companion object {
        /**
         * Matches type, not name: "3G4GSignalAbnormal" resolves to I3G4GSignalAbnormal, whereas
         * passing "I3G4GSignalAbnormal" or null returns null.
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
