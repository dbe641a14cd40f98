/*
 * Loads the thermometry settings of one channel and publishes them as a single item to
 * viewModel.itemData. The caller's channel number is first mapped to the device's LAN channel when
 * device info is present. Region capabilities and regions are then fetched with that mapped
 * number, while the subscription status is requested with the original one. Regions and
 * subscription status must both succeed, otherwise a failure is published; a failed capability
 * call only skips caching.
 */
package com.hikvision.hikconnect.thermometry.set

import com.hikvision.hikconnect.thermometry.entity.http.AlarmSubscribeStatusReq
import com.hikvision.hikconnect.thermometry.entity.http.AlarmType
import unnamed.DeviceChannelUtil
import unnamed.HcCameraThermometry
import unnamed.PreferenceKeys
import unnamed.HcResult
import unnamed.ThermometryCapCache
import kotlinx.coroutines.CoroutineScope

/**
 * 加载报警配置设置
 * @param channelNo 通道号，请求能力和区域前会先转换为设备上的通道号
 */
internal suspend fun CoroutineScope.loadAlarmSettings(
    viewModel: ThermometrySettingViewModel,
    channelNo: Int
) {
    //实际的channelNo
    val deviceInfoEx = viewModel.deviceInfo?.deviceInfoEx
    // Without deviceInfoEx, the caller's number is used unchanged as the device channel.
    val realChannelNo =
        if (deviceInfoEx != null) DeviceChannelUtil.getLanChannelNo(deviceInfoEx, channelNo) else channelNo
    val capResult =
        HcCameraThermometry.getFaceThermometryRegionCaps(viewModel.channelNo, realChannelNo)
    val regionResult = HcCameraThermometry.getFaceThermometryRegions(viewModel.channelNo, realChannelNo)
    // The subscription query uses the unmapped channelNo, so it can differ from the realChannelNo
    // used for caps and regions.
    val request =
        AlarmSubscribeStatusReq(viewModel.deviceSerial, listOf(channelNo))
    val alarmSubscribeStatus = HcCameraThermometry.getAlarmSubscribeStatus(request)

    if (regionResult is HcResult.Success && alarmSubscribeStatus is HcResult.Success) {
        val region = regionResult.value
        val alarmStatus = alarmSubscribeStatus.value
        if (capResult is HcResult.Success) {
            val caps = capResult.value
            if (caps.isNotEmpty()) {
                //设置温度检测能力
                val thermometryCapCache = ThermometryCapCache.store
                // Only the first capability is cached, keyed by deviceSerial combined with the
                // caller's channelNo; an empty list leaves the cache untouched.
                thermometryCapCache.regionCaps[viewModel.deviceSerial + channelNo] =
                    caps.first()
            }
        }
        //获取体温阈值，取第一个区域的
        //异常温度告警数据
        var abnormalAlarmEnabled = false
        //佩戴口罩告警数据
        var wearingMaskAlarmEnabled = false
        var deviceAlarmSwitch = false
        // Only the first subscription entry is read; a null or empty list leaves all three flags
        // false.
        alarmStatus?.subscribeList?.apply {
            if (!isNullOrEmpty()) {
                first().subscribedAlarmType?.apply {
                    if (!isNullOrEmpty()) {
                        wearingMaskAlarmEnabled = any { it == AlarmType.NoMask }
                        abnormalAlarmEnabled = any { it == AlarmType.AbnormalTemperature }
                    }
                }
                // A null isReceiveDeviceAlarm counts as false, so the switch is on only for an
                // explicit true.
                deviceAlarmSwitch = first().isReceiveDeviceAlarm == true
            }
        }
        if (ThermometrySettingViewModel.hasCustomThreshold()) {
            //此模式下只读取阈值，不更新数据
            if (!PreferenceKeys.countryTemperatureThreshold.get().isNullOrEmpty()) {
                PreferenceKeys.countryTemperatureThreshold.get()!!.toFloat()
            }
            region.first().alarmTemperature
        } else {
            // The first region supplies the alarm temperature, so the region list must hold at
            // least one entry.
            val presetBodyTemperatureOffset = region.first().alarmTemperature
            viewModel.itemData
                .setValue(
                    HcResult.Success(
                        ThermometrySettingItemViewModel(
                            alarmTemperature = presetBodyTemperatureOffset,
                            abnormalAlarmEnabled = abnormalAlarmEnabled,
                            withoutMaskAlarmEnabled = wearingMaskAlarmEnabled,
                            receiveVisible = deviceAlarmSwitch
                        )
                    )
                )
        }
    } else {
        viewModel.itemData.setValue(HcResult.Failure("errorCodeType"))
    }
}
