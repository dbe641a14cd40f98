/*
 * Links status strings to label resources. fromStatus resolves a string to a constant, and
 * getStatusText turns that constant straight into display text.
 */
package com.hikvision.hikconnect.axiom2.constant

import android.content.Context
import com.hikvision.hikconnect.R as AppResources

enum class OutputModuleStatusEnum(val status: String, val stringId: Int) {
    NormalOpen("normalOpen", AppResources.string.ax2_mc_open),
    NormalClose("normalClose", AppResources.string.ax2_mc_closed),
    Pulse("pulse", AppResources.string.ax2_module_realy_mode_pulse),
    Latch("latch", AppResources.string.ax2_module_realy_mode_latch),
    Stay("stay", AppResources.string.host_home_organizedefence),
    Away("away", AppResources.string.host_out_organizedefence),
    /**
     * This is the only status string that starts with an uppercase letter. Matching is
     * case-sensitive, so "acLoss" would not resolve.
     */
    ACLoss("ACLoss", AppResources.string.arm_fault_item_power),
    BatteryFault("batteryFault", AppResources.string.battery_fault),
    CommunicationFault("communicationFault", AppResources.string.arm_fault_item_communication),
    ZoneAndExDevFault(
        "zoneAndExDevFault",
        AppResources.string.ax2_device_offline
    ),
    ZoneAndExDevLowBattery(
        "zoneAndExDevLowBattery",
        AppResources.string.arm_fault_item_undervoltage
    ),
    IpcDisconnect("ipcDisconnect", AppResources.string.ipc_disconnected);

    companion object {
        /**
         * Accepts null, which never equals any status, so null and unknown strings both return
         * null.
         */
        fun fromStatus(status: String?): OutputModuleStatusEnum? {
            OutputModuleStatusEnum.values().forEach {
                if (it.status == status) {
                    return it
                }
            }
            return null
        }

        /**
         * Needs a Context for getString. An unrecognized or null status yields an empty string
         * rather than an exception: "pulse" gives the pulse-mode label and "foo" gives "".
         */
        fun getStatusText(context: Context,status: String?):String {
            val newStatus = fromStatus(status)?:return ""
            return context.getString(newStatus.stringId)
        }
    }
}
