package com.hikvision.hikconnect.thermometry.set

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.hikvision.hikconnect.sdk.pre.model.device.DeviceInfoExt
import com.hikvision.hikconnect.thermometry.entity.AcsConfig
import com.hikvision.hikconnect.thermometry.entity.AcsConfigCap
import com.hikvision.hikconnect.thermometry.entity.MaskDetection
import com.hikvision.hikconnect.thermometry.entity.ThermometryDeviceCapability
import com.hikvision.hikconnect.thermometry.entity.http.AlarmSubscribeStatus
import com.hikvision.hikconnect.thermometry.entity.http.AlarmSubscribeStatusReq
import com.hikvision.hikconnect.thermometry.entity.http.AlarmType
import kotlinx.coroutines.launch
import unnamed.CameraItem
import unnamed.HCResult
import unnamed.HcCameraThermometry
import unnamed.PreferenceKeys
import unnamed.RealTimeValues
import unnamed.ThermometryCapCache
import kotlin.math.abs

class ThermometrySettingViewModel : ViewModel() {
    val itemsData = MutableLiveData<HCResult<List<ThermometrySettingItemViewModel>>>()
    val lowThresholdData = MutableLiveData<HCResult<Float>>()
    val highThresholdData = MutableLiveData<HCResult<Float>>()
    val maskDetectionData = MutableLiveData<HCResult<Boolean>>()
    val alarmSubscribeData = MutableLiveData<HCResult<Boolean>>()
    val receiveAlarmData = MutableLiveData<HCResult<Boolean>>()
    val brightEyesData = MutableLiveData<HCResult<Boolean>>()
    val itemData = MutableLiveData<HCResult<ThermometrySettingItemViewModel>>()

    var deviceSerial = ""
    var capability: ThermometryDeviceCapability? = null
    var deviceInfo: DeviceInfoExt? = null
    var channelNo = -1
    var selectedItem: ThermometrySettingItemViewModel? = null

    fun doLoadSettingItems(deviceInfo: DeviceInfoExt, cameraList: ArrayList<CameraItem>,
                           capability: ThermometryDeviceCapability) {
        val itemList = ArrayList<ThermometrySettingItemViewModel>()
        viewModelScope.launch {
            val capRes = HcCameraThermometry.getAcsConfigCap(channelNo)
            val res = HcCameraThermometry.getAcsConfig(channelNo)
            val mask = HcCameraThermometry.getMaskDetection(channelNo)
            // first() throws NoSuchElementException if cameraList is empty. Only the first
            // camera's channel is queried and shown, while the other requests use the channelNo
            // property.
            val subscribe = HcCameraThermometry.getAlarmSubscribe(
                AlarmSubscribeStatusReq(
                    deviceInfo.deviceSerial,
                    listOf(cameraList.first().channelNo)
                )
            )
            // All four requests must succeed. If any one fails, only a single generic Failure is
            // published.
            if (res is HCResult.Success && mask is HCResult.Success && subscribe is HCResult.Success && capRes is HCResult.Success) {
                val cap = (capRes as HCResult.Success<AcsConfigCap>).data

                // Cache the capability for this device
                with(ThermometryCapCache.getInstance()) {
                    // The capability is cached under the deviceSerial property, not under
                    // deviceInfo.deviceSerial.
                    acsConfigCaps[deviceSerial] = cap
                }

                val result = (res as HCResult.Success<AcsConfig>).data
                val maskDetection = (mask as HCResult.Success<MaskDetection>).data
                val subscribeStatus = (subscribe as HCResult.Success<AlarmSubscribeStatus>).data
                var faceMask = false
                var abnormalTemperature = false
                var isReceiveDeviceAlarm = false

                // Determine mask detection and abnormal temperature alarm
                subscribeStatus.subscribeList?.let {
                    if (it.isNotEmpty()) {
                        // Only the first subscribe entry is read, matching the single channel in
                        // the request.
                        val subscribedAlarmType = it.first().subscribedAlarmType
                        if (!subscribedAlarmType.isNullOrEmpty()) {
                            faceMask = subscribedAlarmType.any { it1 -> it1 == AlarmType.NoMask }
                            abnormalTemperature = subscribedAlarmType.any { it1 -> it1 == AlarmType.AbnormalTemperature }
                        }
                        isReceiveDeviceAlarm = it.first().isReceiveDeviceAlarm
                    }
                }

                // Get alarm push status (local cache)
                val map = RealTimeValues.getValuesCacheMapAlarm()
                // The cache key is the serial followed by the channel number. With no cached
                // entry, the real-time alarm counts as subscribed.
                val realtimeAlarm = map[deviceSerial + cameraList.first().channelNo] ?: true

                val item = ThermometrySettingItemViewModel(
                    channel = cameraList.first().channelNo,
                    channelName = cameraList.first().cameraName,
                    alarmTemperature = result.highestThermalThreshold,
                    lowTemperature = result.lowestThermalThreshold,
                    isMaskDetection = maskDetection.isEnabled,
                    isSupportAbnormalTemperature = capability.supportMaskDetection,
                    isAbnormalTemperatureAlarm = abnormalTemperature,
                    isFaceMaskDetection = faceMask,
                    supportBrightEyes = capability.isBrightEyesDevice,
                    isReceiveDeviceAlarm = isReceiveDeviceAlarm,
                    realTimeAlarmSubscribed = realtimeAlarm
                )
                itemList.add(item)
                // When an alarm temperature preference exists, the list is published only after
                // the threshold check and save.
                if (hasAlarmTemperature()) {
                    checkThreshold(item, itemList, cap)
                } else {
                    itemsData.setValue(HCResult.Success(itemList))
                }
            } else {
                itemsData.setValue(HCResult.Failure("errorCodeType"))
            }
        }
    }

    /**
     * Both AcsConfig flags are always sent as true. The list is published only if the write
     * succeeds.
     */
    private fun saveAcsConfig(itemList: List<ThermometrySettingItemViewModel>, item: ThermometrySettingItemViewModel) {
        viewModelScope.launch {
            val result = HcCameraThermometry.setAcsConfig(
                channelNo,
                AcsConfig(true, true, item.alarmTemperature, item.lowTemperature)
            )
            if (result is HCResult.Success) {
                itemsData.setValue(HCResult.Success(itemList))
            } else {
                itemsData.setValue(HCResult.Failure("errorCodeType"))
            }
        }
    }

    // Keeps the low temperature below the stored alarm temperature and not under the device minimum, then saves
    private fun checkThreshold(item: ThermometrySettingItemViewModel, itemList: ArrayList<ThermometrySettingItemViewModel>,
                               cap: AcsConfigCap) {
        // An unset or empty preference counts as 0.0. Text that is not numeric makes toFloat throw
        // NumberFormatException.
        val alarmTemperature = if (PreferenceKeys.countryTemperatureThreshold.get().isNullOrEmpty()) {
            0.0f
        } else {
            PreferenceKeys.countryTemperatureThreshold.get()!!.toFloat()
        }
        val min = cap.lowestThermalThreshold.min
        // Low stays as is only when min <= low < stored alarm temperature. Otherwise it moves to
        // whichever bound is nearer. With alarm 37.3 and min 30, a low of 38 is 0.7 from the alarm
        // and 8 from min, so it becomes 37.2. A low of 20 is 17.3 from the alarm and 10 from min,
        // so it becomes 30.
        if (!(item.lowTemperature >= alarmTemperature) && !(item.lowTemperature < min)) {
            itemsData.setValue(HCResult.Success(itemList))
        } else if (abs(item.lowTemperature - alarmTemperature) > abs(min - item.lowTemperature)) {
            item.lowTemperature = min
            saveAcsConfig(itemList, item)
        } else {
            item.lowTemperature = alarmTemperature - 0.1f
            saveAcsConfig(itemList, item)
        }
        // The stored preference replaces the device's alarm temperature on every path, whether or
        // not low was changed.
        item.alarmTemperature = alarmTemperature
        saveAcsConfig(itemList, item)
    }

    companion object {
        fun hasAlarmTemperature(): Boolean {
            return !PreferenceKeys.countryTemperatureThreshold.get().isNullOrEmpty()
        }
    }
}
