/*
 * Fetches a channel's access-control config capability, its alarm subscription status and its
 * access-control config, then builds one setting item for the first camera. The item is built only
 * when all three results succeed. The capability is also cached per device serial. The item is
 * added to the caller's itemsList and published through viewModel.itemsData, either directly or by
 * way of viewModel.adjustThresholds.
 */
package com.hikvision.hikconnect.thermometry.set

import com.hikvision.hikconnect.sdk.pre.model.device.DeviceInfoExt
import com.hikvision.hikconnect.thermometry.entity.AcsConfig
import com.hikvision.hikconnect.thermometry.entity.AcsConfigCap
import com.hikvision.hikconnect.thermometry.entity.ThermometryDeviceCapability
import com.hikvision.hikconnect.thermometry.entity.http.AlarmSubscribeStatus
import com.hikvision.hikconnect.thermometry.entity.http.AlarmSubscribeStatusReq
import com.hikvision.hikconnect.thermometry.entity.http.AlarmType
import unnamed.CameraItem
import unnamed.HcResult
import unnamed.HcCameraThermometry
import unnamed.FaceAlarmSwitchCache
import unnamed.ThermometryCapCache

/**
 * Reads from deviceInfo, cameraList and capability, and writes into itemsList and viewModel, all
 * of which the caller supplies.
 */
internal class ThermometrySettingViewModelLoad(
    private val deviceInfo: DeviceInfoExt,
    private val cameraList: ArrayList<CameraItem>,
    private val capability: ThermometryDeviceCapability,
    private val itemsList: ArrayList<ThermometrySettingItemViewModel>,
    private val viewModel: ThermometrySettingViewModel
) {
    // Loads config capability, alarm subscription and config of the first camera and builds its setting item.
    suspend fun load() {
        // The three requests run one after another with no early exit, so the later calls still
        // run when an earlier one fails.
        val acsConfigCapResultFlow =
            HcCameraThermometry.getAcsConfigCap(viewModel.channelNo)
        // The subscription query names only the first camera's channel, and first() throws if
        // cameraList is empty.
        val alarmSubscribeStatusFlow =
            HcCameraThermometry.getAlarmSubscribeStatus(
                AlarmSubscribeStatusReq(
                    deviceInfo.deviceSerial,
                    listOf(cameraList.first().channelNo)
                )
            )

        val isRealTimeFlow = HcCameraThermometry.getAcsConfig(viewModel.channelNo)

        // A Failure from any of the three calls takes the else branch below.
        if (alarmSubscribeStatusFlow is HcResult.Success<*> &&  isRealTimeFlow is HcResult.Success<*> && acsConfigCapResultFlow is HcResult.Success<*>) {
            val acsConfigCap = acsConfigCapResultFlow.value as AcsConfigCap
            // This overwrites any capability stored earlier for the same serial.
            ThermometryCapCache.store.acsConfigCaps[viewModel.deviceSerial] = acsConfigCap
            val acsConfig = isRealTimeFlow.value as AcsConfig
            // A null status leaves all three flags false.
            val alarmSubscribeStatus = alarmSubscribeStatusFlow.value as AlarmSubscribeStatus?
            val alarmSubscribeList = alarmSubscribeStatus?.subscribeList
            var noMaskAlarm = false
            var abnormalTemperatureAlarm = false
            var isReceive = false
            // Only the first subscription entry is read, which matches the single channel
            // requested.
            if (alarmSubscribeList != null && !alarmSubscribeList.isEmpty()) {
                val alarmType = alarmSubscribeList.first().subscribedAlarmType
                if (!alarmType.isNullOrEmpty()) {
                    // For example, subscribed types [NoMask] give noMaskAlarm true and
                    // abnormalTemperatureAlarm false.
                    noMaskAlarm = alarmType.any { alarm -> alarm == AlarmType.NoMask }
                    abnormalTemperatureAlarm = alarmType.any { alarm -> alarm == AlarmType.AbnormalTemperature }
                }
                isReceive = alarmSubscribeList.first().isReceiveDeviceAlarm
            }

            // abnormalTemperatureAlarm is passed before noMaskAlarm. The real-time key joins serial
            // and channel number, and a missing entry defaults to true.
            val settingItem = ThermometrySettingItemViewModel(
                cameraList.first().channelNo,
                cameraList.first().cameraName,
                acsConfig.highestThermalThreshold,
                acsConfig.lowestThermalThreshold,
                false,
                capability.supportMaskDetection,
                abnormalTemperatureAlarm,
                noMaskAlarm,
                capability.isBrightEyesDevice,
                configVisible = true,
                receiveVisible = isReceive,
                realTimeFaceAlarmEnabled = FaceAlarmSwitchCache.getSwitchMap()[viewModel.deviceSerial + cameraList.first().channelNo] ?: true
            )
            // The list is not cleared here, so each successful load appends another item.
            itemsList.add(settingItem)

            // When a custom threshold exists, adjustThresholds handles publishing, using the item,
            // the list and the cached capability.
            if (ThermometrySettingViewModel.hasCustomThreshold()) {
                viewModel.adjustThresholds(settingItem, itemsList, acsConfigCap)

            } else {
                viewModel.itemsData.setValue(HcResult.Success(itemsList))
            }
        } else {
            // The failure carries a fixed string, not the error from the call that failed.
            viewModel.itemsData.setValue(HcResult.Failure("errorCodeType"))
        }
    }

}
