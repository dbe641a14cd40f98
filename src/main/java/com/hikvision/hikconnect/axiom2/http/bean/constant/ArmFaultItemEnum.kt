/*
 * Arm fault kinds keyed by their wire names, each tied to a label resource; getType turns a
 * received name back into its constant.
 */
package com.hikvision.hikconnect.axiom2.http.bean.constant

import com.hikvision.hikconnect.R.string as StringIds

enum class ArmFaultItemEnum(val resId: Int) {
    tamperEvident(StringIds.ax2_device_lid),
    offline(StringIds.ax2_device_offline),
    undervoltage(StringIds.arm_fault_item_undervoltage),
    trigger(StringIds.arm_fault_item_trigger),
    power(StringIds.arm_fault_item_power),
    communication(StringIds.arm_fault_item_communication);

    companion object {
        /**
         * Scans values() in declaration order, comparing case-sensitively: "offline" gives
         * offline, while "Offline" or null gives null.
         */
        @JvmStatic
        fun getType(name: String?) : ArmFaultItemEnum? {
            for (afie in ArmFaultItemEnum.values()) {
                if (afie.name.equals(name)) {
                    return afie
                }
            }
            return null
        }
    }
}
