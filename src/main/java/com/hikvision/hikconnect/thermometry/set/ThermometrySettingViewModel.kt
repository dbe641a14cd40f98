/*
 * Loads and saves the thermometry settings of one device channel, and reports each outcome as an
 * HcResult through LiveData that the screen observes. doLoadSettingItems fetches four things in
 * order: the access-control capability, the config, mask detection and the alarm subscription
 * status. From them it builds one item and caches the capability. When a country threshold
 * preference is set, the item goes through adjustThresholds and saveAcsConfig before it is
 * published. Each action launches a coroutine on viewModelScope and reads the deviceSerial,
 * channelNo and deviceInfo fields, which the caller assigns beforehand.
 */
package com.hikvision.hikconnect.thermometry.set

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.hikvision.hikconnect.sdk.pre.model.device.DeviceInfoExt
import com.hikvision.hikconnect.thermometry.entity.AcsConfig
import com.hikvision.hikconnect.thermometry.entity.AcsConfigCap
import com.hikvision.hikconnect.thermometry.entity.ThermometryDeviceCapability
import com.hikvision.hikconnect.thermometry.entity.http.AlarmSubscribeReq
import com.hikvision.hikconnect.thermometry.entity.http.AlarmSubscribeStatusReq
import com.hikvision.hikconnect.thermometry.entity.http.AlarmType
import kotlin.math.abs
import kotlinx.coroutines.launch
import unnamed.CameraItem
import unnamed.FaceAlarmSwitchCache
import unnamed.DeviceChannelUtil
import unnamed.HcCameraThermometry
import unnamed.PreferenceKeys
import unnamed.HcResult
import unnamed.ThermometryCapCache

class ThermometrySettingViewModel : ViewModel() {

    /**
     * Written by the load path and also by saveAcsConfig, so a threshold adjustment is reported
     * here and not in a separate field.
     */
    val itemsData = MutableLiveData<HcResult<List<ThermometrySettingItemViewModel>>>()
    /**
     * setRegionTemperature posts here, even though the value it writes is a region's alarm
     * temperature.
     */
    val lowThresholdData = MutableLiveData<HcResult<Float>>()
    val highThresholdData = MutableLiveData<HcResult<Float>>()
    val maskDetectionData = MutableLiveData<HcResult<Boolean>>()
    val alarmSubscribeData = MutableLiveData<HcResult<Boolean>>()
    /**
     * subscribeAlarm posts the requested enable flag here on success.
     */
    val receiveAlarmData = MutableLiveData<HcResult<Boolean>>()
    val brightEyesData = MutableLiveData<HcResult<Boolean>>()
    val itemData = MutableLiveData<HcResult<ThermometrySettingItemViewModel>>()

    var deviceSerial = ""
    var capability: ThermometryDeviceCapability? = null
    var deviceInfo: DeviceInfoExt? = null
    /**
     * Passed unchanged to the HcCameraThermometry calls; this class never assigns it, so a caller
     * that skips it sends -1.
     */
    var channelNo = -1
    var selectedItem: ThermometrySettingItemViewModel? = null

    fun doLoadSettingItems(deviceInfo: DeviceInfoExt, cameraList: ArrayList<CameraItem>,
                           capability: ThermometryDeviceCapability) {
        val itemList = ArrayList<ThermometrySettingItemViewModel>()
        viewModelScope.launch {
            val capRes = HcCameraThermometry.getAcsConfigCap(channelNo)
            val res = HcCameraThermometry.getAcsConfig(channelNo)
            val mask = HcCameraThermometry.getMaskDetection(channelNo)
            // cameraList.first() throws NoSuchElementException on an empty list, so the load needs
            // at least one camera.
            val subscribe = HcCameraThermometry.getAlarmSubscribeStatus(
                AlarmSubscribeStatusReq(
                    deviceInfo.deviceSerial,
                    listOf(cameraList.first().channelNo)
                )
            )
            // All four requests must succeed; if any one fails, a single Failure is published and
            // no partial item is built.
            if (res is HcResult.Success && mask is HcResult.Success && subscribe is HcResult.Success && capRes is HcResult.Success) {
                val cap = capRes.value

                // Cache the capability for this device
                with(ThermometryCapCache.store) {
                    // Keyed by the deviceSerial field, while the subscribe request above used the
                    // parameter's deviceInfo.deviceSerial.
                    acsConfigCaps[deviceSerial] = cap
                }

                val result = res.value
                val maskDetection = mask.value
                val subscribeStatus = subscribe.value
                var faceMask = false
                var abnormalTemperature = false
                var isReceiveDeviceAlarm = false

                // Determine mask detection and abnormal temperature alarm
                subscribeStatus?.subscribeList?.let {
                    if (it.isNotEmpty()) {
                        // Only the first subscription entry is read. A null or empty alarm type
                        // list leaves both alarm flags false, but isReceiveDeviceAlarm is still
                        // taken from that entry.
                        val subscribedAlarmType = it.first().subscribedAlarmType
                        if (!subscribedAlarmType.isNullOrEmpty()) {
                            faceMask = subscribedAlarmType.any { alarm -> alarm == AlarmType.NoMask }
                            abnormalTemperature = subscribedAlarmType.any { alarm -> alarm == AlarmType.AbnormalTemperature }
                        }
                        isReceiveDeviceAlarm = it.first().isReceiveDeviceAlarm
                    }
                }

                // Get alarm push status (local cache)
                val map = FaceAlarmSwitchCache.getSwitchMap()
                // The key joins the serial and the channel number as text, so serial "ABC" with
                // channel 1 looks up "ABC1". A missing entry counts as enabled.
                val realtimeAlarm = map[deviceSerial + cameraList.first().channelNo] ?: true

                // Visibility and the bright-eyes flag come from the capability parameter, not from
                // the capability field.
                val item = ThermometrySettingItemViewModel(
                    channelIndex = cameraList.first().channelNo,
                    channelName = cameraList.first().cameraName,
                    alarmTemperature = result.highestThermalThreshold,
                    lowTemperature = result.lowestThermalThreshold,
                    maskDetectorEnabled = maskDetection.isEnabled,
                    maskDetectionVisible = capability.supportMaskDetection,
                    abnormalAlarmEnabled = abnormalTemperature,
                    withoutMaskAlarmEnabled = faceMask,
                    highTemperatureThreshold = capability.isBrightEyesDevice,
                    receiveVisible = isReceiveDeviceAlarm,
                    realTimeFaceAlarmEnabled = realtimeAlarm
                )
                itemList.add(item)
                // With a preference set, nothing is published until the save in saveAcsConfig
                // finishes, and that save decides Success or Failure.
                if (hasCustomThreshold()) {
                    adjustThresholds(item, itemList, cap)
                } else {
                    itemsData.setValue(HcResult.Success(itemList))
                }
            } else {
                itemsData.setValue(HcResult.Failure("errorCodeType"))
            }
        }
    }

    /**
     * Writes both thresholds with both flags true, then republishes the whole list on success.
     */
    private fun saveAcsConfig(itemList: List<ThermometrySettingItemViewModel>, item: ThermometrySettingItemViewModel) {
        viewModelScope.launch {
            val result = HcCameraThermometry.setAcsConfig(
                channelNo,
                AcsConfig(true, true, item.alarmTemperature, item.lowTemperature)
            )
            if (result is HcResult.Success) {
                itemsData.setValue(HcResult.Success(itemList))
            } else {
                itemsData.setValue(HcResult.Failure("errorCodeType"))
            }
        }
    }

    // Keeps the low temperature below the stored alarm temperature and not under the device minimum, then saves
    fun adjustThresholds(item: ThermometrySettingItemViewModel, itemList: ArrayList<ThermometrySettingItemViewModel>,
                               cap: AcsConfigCap) {
        // A null or empty preference gives 0.0f; non-numeric text makes toFloat throw
        // NumberFormatException.
        val alarmTemperature = if (PreferenceKeys.countryTemperatureThreshold.get().isNullOrEmpty()) {
            0.0f
        } else {
            PreferenceKeys.countryTemperatureThreshold.get()!!.toFloat()
        }
        val min = cap.lowestThermalThreshold?.min ?: 0f
        // Example with alarm 37.3 and min 30: low 38 is too high, 0.7 > 8 is false, so low becomes
        // 37.2. Low 25 is too low, 12.3 > 5, so low becomes 30.
        if (!(item.lowTemperature >= alarmTemperature) && !(item.lowTemperature < min)) {
            // Low is within range and stays as is.
        } else if (abs(item.lowTemperature - alarmTemperature) > abs(min - item.lowTemperature)) {
            item.lowTemperature = min
        } else {
            item.lowTemperature = alarmTemperature - 0.1f
        }
        // The stored preference replaces the device's alarm temperature on every path, whether or
        // not low was changed, and both are saved once.
        item.alarmTemperature = alarmTemperature
        saveAcsConfig(itemList, item)
    }

    companion object {
        /**
         * Lets the threshold check run without an instance; it is true whenever the preference
         * text is non-empty.
         */
        fun hasCustomThreshold(): Boolean {
            return !PreferenceKeys.countryTemperatureThreshold.get().isNullOrEmpty()
        }
    }


    fun setRegionTemperature(
        temperature: Float,
        index: Int
    ) {
        viewModelScope.launch {
            // Falls back to the given index when no device info is known
            val channelType =
                deviceInfo?.deviceInfoEx?.let { DeviceChannelUtil.getLanChannelNo(it, index) }
                    ?: index
            val regionsResult = HcCameraThermometry.getFaceThermometryRegions(channelNo, channelType)
            val writeResult = when (regionsResult) {
                is HcResult.Success -> {
                    // Keeps only the first region, copied with the new alarm temperature; first()
                    // throws NoSuchElementException if the device returns none.
                    val regionList = listOf(regionsResult.value.first().copy(alarmTemperature = temperature))
                    HcCameraThermometry.setFaceThermometryRegions(channelNo, channelType, regionList)
                }
                is HcResult.Failure -> regionsResult
            }
            if (writeResult is HcResult.Success) {
                lowThresholdData.postValue(HcResult.Success(temperature))
            } else {
                lowThresholdData.postValue(HcResult.Failure("errorType"))
            }
        }
    }

    fun subscribeAlarm(channel: Int, enable: Boolean) {
        viewModelScope.launch {
            // Subscribes only the NoMask alarm type, on the given channel rather than the
            // channelNo field.
            val result =
                HcCameraThermometry.subscribeAlarm(
                    AlarmSubscribeReq(
                        deviceSerial = deviceSerial,
                        channelNo = channel,
                        subscribeList = listOf(
                            AlarmSubscribeReq.Subscribe(
                                AlarmType.NoMask,
                                enable
                            )
                        )
                    )
                )
            when (result) {
                is HcResult.Success -> {
                    receiveAlarmData.postValue(HcResult.Success(enable))
                }
                is HcResult.Failure ->
                    receiveAlarmData.postValue(HcResult.Failure("errorType"))
            }
        }
    }

    fun hasCustomThreshold(): Boolean = Companion.hasCustomThreshold()

    // The screen's actions: each saves one setting and reports through its LiveData above.

    fun setLowTemperatureThreshold(temperature: Float) {
        viewModelScope.launch { saveAlarmTemperature(this@ThermometrySettingViewModel, temperature) }
    }

    fun setBrightEyesAlarmTemperature(temperature: Float, channel: Int) {
        viewModelScope.launch { saveTemperatureConfig(this@ThermometrySettingViewModel, temperature, channel) }
    }

    /**
     * The channel is used as the index that setRegionTemperature maps through getLanChannelNo when
     * deviceInfo is known.
     */
    fun setThermalAlarmTemperature(temperature: Float, channel: Int) = setRegionTemperature(temperature, channel)

    fun setAbnormalAlarm(channel: Int, enabled: Boolean) {
        viewModelScope.launch { saveAbnormalTempSubscribe(this@ThermometrySettingViewModel, channel, enabled) }
    }

    fun setMaskDetection(enabled: Boolean) {
        viewModelScope.launch { saveMaskDetection(this@ThermometrySettingViewModel, enabled) }
    }

    /**
     * Changes only the NoMask subscription; the result arrives in receiveAlarmData.
     */
    fun setWithoutMaskAlarm(channel: Int, enabled: Boolean) = subscribeAlarm(channel, enabled)

    fun reloadItem(channel: Int) {
        viewModelScope.launch { loadAlarmSettings(this@ThermometrySettingViewModel, channel) }
    }

    // The screen's lists: mask-detection and other bright-eyes devices read the access-control
    // config, thermal cameras the face thermometry regions of each channel.

    fun loadMaskDetectionItems(deviceInfo: DeviceInfoExt, cameras: ArrayList<CameraItem>,
                               capability: ThermometryDeviceCapability, items: ArrayList<ThermometrySettingItemViewModel>) =
        doLoadSettingItems(deviceInfo, cameras, capability)

    fun loadBrightEyesItems(deviceInfo: DeviceInfoExt, cameras: ArrayList<CameraItem>,
                            capability: ThermometryDeviceCapability, items: ArrayList<ThermometrySettingItemViewModel>) {
        viewModelScope.launch { ThermometrySettingViewModelLoad(deviceInfo, cameras, capability, items, this@ThermometrySettingViewModel).load() }
    }

    fun loadThermalItems(cameras: ArrayList<CameraItem>, deviceInfo: DeviceInfoExt, items: ArrayList<ThermometrySettingItemViewModel>) {
        viewModelScope.launch { with(LoadChannelSettings(cameras, deviceInfo, items, this@ThermometrySettingViewModel)) { load() } }
    }
}
