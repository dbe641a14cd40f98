/*
 * Serves as the zip function for SaasMessageLoader and joins the message page with the looked-up
 * group and device names. It changes the rows of the list response in place and returns that same
 * data object. Message devices fall back to their serial when no name is found. Flow-group devices
 * get null instead.
 */
package unnamed

import io.reactivex.functions.BiFunction
import com.hikvision.hikconnect.sdk.pre.http.bean.hikconvergence.GroupDeviceResp
import com.hikvision.hikconnect.sdk.pre.model.hikconvergence.SaaSMessageListResp
import com.hikvision.hikconnect.sdk.pre.model.hikconvergence.SaaSMessagePageResp

internal object SaasMessageMerger :
    BiFunction<SaaSMessageListResp, GroupDeviceResp, SaaSMessagePageResp> {
    override fun apply(
        resp: SaaSMessageListResp,
        pageResp: GroupDeviceResp
    ): SaaSMessagePageResp {
        val deviceNames = pageResp.deviceNames
        val groupNames = pageResp.groupNames
        val data = resp.data
        data.rows.forEach { message ->
            message.groupName = groupNames[message.groupId]
            if (!message.devices.isNullOrEmpty()) {
                message.devices.forEach {
                    // With deviceNames {"A1":"Door"} and devices A1 and B2, the names become Door
                    // and B2, and message.deviceNames becomes "Door,B2".
                    it.deviceName = deviceNames[it.deviceSerial] ?: it.deviceSerial
                }
                message.deviceNames =
                    message.devices.joinToString(",") { deviceNames[it.deviceSerial] ?: it.deviceSerial }
            }
            message.flowGroupInfo?.devices?.forEach {
                // There is no serial fallback here, so an unknown serial sets deviceName to null.
                it.deviceName = deviceNames[it.deviceSerial]
            }
        }
        return resp.data
    }

}
