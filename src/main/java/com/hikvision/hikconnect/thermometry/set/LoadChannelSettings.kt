/*
 * Builds one settings row per camera channel for the thermometry settings screen and publishes the
 * rows to the view model. For each channel, in turn, it queries the region capability, the face
 * thermometry regions and the alarm subscription status. It then reads the subscribed alarm types
 * and a cached real-time alarm switch. In custom-threshold mode it may clamp the first region's
 * alarm temperature, writing that value back to the device before adding the row. A channel that
 * cannot be loaded gets a zeroed row and counts as a failure, and the result is a Failure only
 * when every channel failed.
 */
package com.hikvision.hikconnect.thermometry.set

import com.hikvision.hikconnect.sdk.pre.model.device.DeviceInfoExt
import com.hikvision.hikconnect.thermometry.entity.ThermometryRegionCap
import com.hikvision.hikconnect.thermometry.entity.http.AlarmSubscribeStatusReq
import com.hikvision.hikconnect.thermometry.entity.http.AlarmType
import kotlin.math.abs
import kotlinx.coroutines.CoroutineScope
import unnamed.CameraItem
import unnamed.DeviceChannelUtil
import unnamed.HcCameraThermometry
import unnamed.PreferenceKeys
import unnamed.FaceAlarmSwitchCache
import unnamed.HcResult
import unnamed.ThermometryCapCache

/**
 * items is the output list shared with the caller; load only appends to it, so it should start
 * empty for each load.
 */
class LoadChannelSettings(
    private val channels: ArrayList<CameraItem>,
    private val deviceInfo: DeviceInfoExt,
    private val items: ArrayList<ThermometrySettingItemViewModel>,
    private val model: ThermometrySettingViewModel) {

    /**
     * Channels are handled one after another, and each channel's device calls complete before the
     * next channel starts.
     */
    suspend fun CoroutineScope.load() {
        // Number of channels whose settings could not be loaded
        var failCount = 0
        channels.forEach { channel ->
            val lanChannel = model.deviceInfo?.deviceInfoEx?.run {
                DeviceChannelUtil.getLanChannelNo(this, channel.channelNo)
            } ?: channel.channelNo
            val capResult =
                HcCameraThermometry.getFaceThermometryRegionCaps(model.channelNo, lanChannel)
            val regions =
                HcCameraThermometry.getFaceThermometryRegions(model.channelNo, lanChannel)
            val subscribeStatusList = HcCameraThermometry.getAlarmSubscribeStatus(
                AlarmSubscribeStatusReq(
                    deviceInfo.deviceSerial,
                    listOf(channel.channelNo)
                )
            )

            // A failed capability query does not fail the channel on its own; cap just stays null.
            // Regions and subscription status must both succeed.
            if (regions is HcResult.Success && subscribeStatusList is HcResult.Success) {
                var cap: ThermometryRegionCap? = null
                if (capResult is HcResult.Success) {
                    val caps = capResult.value
                    if (caps.isNotEmpty()) {
                        // The cache key is the serial concatenated with the channel number, so
                        // serial "ABC" and channel 3 give "ABC3".
                        ThermometryCapCache.store.regionCaps.put(
                            model.deviceSerial + channel.channelNo, caps.first()
                        )
                        cap = caps[0]
                    }
                }
                val regionList = regions.value
                val subscribeStatus = subscribeStatusList.value
                val alarmTypeList = subscribeStatus?.subscribeList
                var isReceiveDeviceAlarm = false
                var hasNoMaskAlarm = false
                var hasAbnormalTemperatureAlarm = false
                // Only the first subscription entry is read, since the request names a single
                // channel.
                if (!alarmTypeList.isNullOrEmpty()) {
                    val alarmType = alarmTypeList.first().subscribedAlarmType
                    if (!alarmType.isNullOrEmpty()) {
                        hasNoMaskAlarm = alarmType.any { it == AlarmType.NoMask }
                        hasAbnormalTemperatureAlarm = alarmType.any { it == AlarmType.AbnormalTemperature }
                    }
                    isReceiveDeviceAlarm = alarmTypeList.first().isReceiveDeviceAlarm
                }

                val map = FaceAlarmSwitchCache.getSwitchMap()
                // A channel with no cached switch entry defaults to enabled.
                val needEnableSwitch = map[model.deviceSerial + channel.channelNo] ?: true
                if (ThermometrySettingViewModel.hasCustomThreshold()) {
                    // A missing or empty preference becomes 0, which acts as the lower bound
                    // below.
                    val customThreshold = PreferenceKeys.countryTemperatureThreshold.get()
                        ?.let { if (it.isEmpty()) 0F else it.toFloat() } ?: 0F
                    var defaultThreshold = regionList.first().alarmTemperature
                    if (cap != null) {
                        // Move an out-of-range threshold to the nearer bound and write it back to the device
                        if (regionList.first().alarmTemperature > cap.alarmTemperature!!.max!! || regionList.first().alarmTemperature < customThreshold) {
                            // The threshold moves to whichever bound is closer. With a temperature
                            // of 36, a max of 38 and a custom value of 37, the distances are 2 and
                            // 1, so 37 is used. With 38, a max of 37.5 and a custom value of 37.3,
                            // the distances are 0.5 and 0.7, so 37.5 is used.
                            defaultThreshold = if (abs(regionList.first().alarmTemperature - cap.alarmTemperature!!.max!!)
                                > abs(customThreshold - regionList.first().alarmTemperature))
                                customThreshold
                            else
                                cap.alarmTemperature!!.max!!
                        }
                        // The region is written back even when its value was already in range, so
                        // a failed write turns the channel into a failure.
                        val res = HcCameraThermometry.setFaceThermometryRegions(
                            model.channelNo,
                            lanChannel,
                            listOf(regionList.first().copy(alarmTemperature = defaultThreshold))
                        )
                        if (res is HcResult.Success) {
                            items.add(ThermometrySettingItemViewModel(
                                channel.channelNo,
                                channel.cameraName,
                                alarmTemperature = defaultThreshold,
                                abnormalAlarmEnabled = hasAbnormalTemperatureAlarm,
                                withoutMaskAlarmEnabled = hasNoMaskAlarm,
                                receiveVisible = isReceiveDeviceAlarm,
                                realTimeFaceAlarmEnabled = needEnableSwitch
                            ))
                        } else {
                            failCount++
                            items.add(ThermometrySettingItemViewModel(channel.channelNo, channel.cameraName, 0F, 0F, false, false, false, false, false, false, false, false))
                        }
                    } else {
                        // In custom-threshold mode, a channel without capability data counts as
                        // failed even though its regions loaded.
                        failCount++
                        items.add(ThermometrySettingItemViewModel(channel.channelNo, channel.cameraName, 0F, 0F, false, false, false, false, false, false, false, false))
                    }
                } else {
                    // Without a custom threshold, the device value is shown as is and nothing is
                    // written.
                    items.add(ThermometrySettingItemViewModel(
                        channel.channelNo,
                        channel.cameraName,
                        alarmTemperature = regionList.first().alarmTemperature,
                        abnormalAlarmEnabled = hasAbnormalTemperatureAlarm,
                        withoutMaskAlarmEnabled = hasNoMaskAlarm,
                        receiveVisible = isReceiveDeviceAlarm,
                        realTimeFaceAlarmEnabled = needEnableSwitch
                    ))
                }
            } else {
                failCount++
                items.add(ThermometrySettingItemViewModel(channel.channelNo, channel.cameraName, 0F, 0F, false, false, false, false, false, false, false, false))
            }
        }
        // With 3 channels and 2 failures, the result is Success with all 3 rows, including the
        // zeroed ones; with 3 failures, it is Failure.
        if (failCount < channels.size) {
            model.itemsData.value = HcResult.Success(items)
        } else {
            model.itemsData.value = HcResult.Failure("errorCodeType")
        }
    }
}
