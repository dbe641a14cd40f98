/*
 * Reads a switch's system status, work state and basic info over ISAPI for one device serial and
 * merges them into a SwitchDeviceInfo emitted through an RxJava Single. Each port entry comes from
 * the work state and gets its name from the basic info entry with the same id. Panel status is
 * fetched on its own and returned as is.
 */
package com.hikvision.hikconnect.pm.business.switches.model.business

import com.hikvision.hikconnect.pm.business.switches.model.IsapiSwitchService
import com.hikvision.hikconnect.pm.business.switches.model.entity.PortInfo
import com.hikvision.hikconnect.pm.business.switches.model.entity.SwitchDeviceInfo
import com.hikvision.hikconnect.pm.business.switches.model.entity.isapi.DeviceStatus
import com.hikvision.hikconnect.pm.business.switches.model.entity.isapi.PortFailureEnum
import com.hikvision.hikconnect.pm.business.switches.model.entity.isapi.PortLinkStatusEnum
import com.hikvision.hikconnect.pm.business.switches.model.entity.isapi.PortRunTypeEnum
import com.hikvision.hikconnect.pm.business.switches.model.entity.isapi.SwitchPanelStatus
import com.hikvision.hikconnect.pm.business.switches.model.entity.isapi.SwitchesBasicInfo
import com.hikvision.hikconnect.pm.business.switches.model.entity.isapi.SwitchesWorkState
import io.reactivex.Single
import io.reactivex.functions.Function3

class SwitchModelImpl(
    private val deviceSerial: String,
    private val isapiService: IsapiSwitchService
) : SwitchModel {

    override fun getSwitchInfo(): Single<SwitchDeviceInfo> {
        // 获取交换机的状态：状态代号
        val deviceStateInfo = isapiService.getDeviceStateInfo(deviceSerial)
        // All three requests run at once on the calling thread when this method is invoked, so a
        // failing request throws here instead of reaching the Single as an error.
        val workState = isapiService.getSwitchWorkState(deviceSerial)
        val basicInfo = isapiService.getSwitchBasicInfo(deviceSerial)

        // The Singles only wrap results that have already been fetched; subscribing does not
        // repeat the requests.
        val deviceStateInfoSingle = Single.fromCallable { deviceStateInfo }
        val workStateSingle = Single.fromCallable { workState }
        val basicInfoSingle = Single.fromCallable { basicInfo }

        // zip emits a single combined value, built by buildSwitchInfo, once all three sources have
        // emitted.
        return Single.zip(
            deviceStateInfoSingle,
            workStateSingle,
            basicInfoSingle,
            Function3<DeviceStatus, SwitchesWorkState, SwitchesBasicInfo, SwitchDeviceInfo> { deviceStatus, switchesWorkState, info ->
                buildSwitchInfo(
                    deviceStatus,
                    switchesWorkState,
                    info
                )
            })
    }

    private fun buildSwitchInfo(
        deviceStateInfo: DeviceStatus,
        workState: SwitchesWorkState,
        basicInfo: SwitchesBasicInfo
    ): SwitchDeviceInfo {
        val deviceInfo = SwitchDeviceInfo()
        // Only the first CPU entry is read; a missing or empty list leaves the default usage.
        if (!deviceStateInfo.cpuList.isNullOrEmpty()) {
            deviceInfo.cpuUsage = deviceStateInfo.cpuList!![0].cpuUtilization
        }

        if (!deviceStateInfo.memoryList.isNullOrEmpty()) {
            val memoryUsage = deviceStateInfo.memoryList!![0].memoryUsage
            val memoryAvailable = deviceStateInfo.memoryList!![0].memoryAvailable
            // Memory usage is the share of used memory in used plus available memory, scaled to a
            // percentage.
            deviceInfo.memoryUsage = (memoryUsage / (memoryAvailable + memoryUsage) * 100F)
        }

        // Only the first PoE power entry supplies the used, full and weekly peak power values.
        if (!deviceStateInfo.powPowerList.isNullOrEmpty()) {
            val pOEPower = deviceStateInfo.powPowerList!![0]
            deviceInfo.usedPower = pOEPower.usedPower
            deviceInfo.fullPower = pOEPower.fullPower
            deviceInfo.weekPOECrest = pOEPower.weekPOECrest
        }

        val deviceUpTime = deviceStateInfo.deviceUpTime
        // The device counts as faulty only when the status is exactly "abnormal"; any other value,
        // including null, counts as normal.
        val isFaultStatus = deviceStateInfo.deviceStatus == "abnormal"

        val portState = workState.portStateList
        val portInfo = basicInfo.portInfoList

        val portInfoList = ArrayList<PortInfo>()
        // 循环遍历
        for (state in portState) {
            // Ports keep the order of the work state list. A port with no matching id in the basic
            // info keeps its default name, and when ids repeat, the last match wins.
            var port = PortInfo()
            // 查询port的名称
            for (info in portInfo.orEmpty()) {
                if (state.id == info.id) {
                    port.name = info.name
                }
            }

            val portFailure = state.portFailure
            val portSum = state.portSum
            // id
            port?.id = state.id
            // linkState
            port?.linkState =
                PortLinkStatusEnum.from(state.linkState)
            // portRunType
            port.type = PortRunTypeEnum.from(state.portRunType)
            // 端口流量统计
            portSum?.let {
                // Rates and bandwidth usage are set only when the port carries traffic statistics;
                // otherwise they keep the PortInfo defaults.
                port.sendRate = it.sendRate
                port.receiverRate = it.receiverRate
                port.sendTapeWidthUsage = it.sendTapeWidthUsage
                port.receiverTapeWidthUsage = it.receiverTapeWidthUsage
            }
            // 端口异常信息
            port.portFailureEnum = PortFailureEnum.from(portFailure)
            portInfoList.add(port)
        }

        // Set to true only when the panel port type is exactly "portNO2".
        deviceInfo.isFirstPortBottom = workState.panelPortType == "portNO2"
        deviceInfo.portList = portInfoList
        deviceInfo.workTime = deviceUpTime
        deviceInfo.isAbnormal = isFaultStatus

        return deviceInfo
    }

    /**
     * Unlike getSwitchInfo, this returns no Single: the request blocks the caller and its result
     * is passed back directly.
     */
    override fun getSwitchPanels(): SwitchPanelStatus {
        return isapiService.getSwitchPanels(deviceSerial)
    }
}
