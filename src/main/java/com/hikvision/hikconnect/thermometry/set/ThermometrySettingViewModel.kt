package com.hikvision.hikconnect.thermometry.set

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.hikvision.hikconnect.sdk.pre.model.device.DeviceInfoExt
import com.hikvision.hikconnect.thermometry.entity.http.AlarmSubscribeReq
import com.hikvision.hikconnect.thermometry.entity.http.AlarmType
import kotlinx.coroutines.launch
import unnamed.DeviceChannelUtil
import unnamed.HcCameraThermometry
import unnamed.Result3

/**
 * Callers set channelNo and deviceSerial directly before using either method; both are reported
 * back through the two LiveData holders.
 */
class ThermometrySettingViewModel : ViewModel() {

    @JvmField
    var channelNo: Int = 0

    @JvmField
    var deviceSerial: String = ""

    private var deviceInfo: DeviceInfoExt? = null

    private val lowThresholdData = MutableLiveData<Result3<Float>>()

    private val receiveAlarmData = MutableLiveData<Result3<Boolean>>()

    fun setRegionTemperature(
        temperature: Float,
        index: Int
    ) {
        viewModelScope.launch {
            // Falls back to the given index when no device info is known
            val channelType =
                deviceInfo?.deviceInfoEx?.let { DeviceChannelUtil.getLanChannelNo(it, index) }
                    ?: index
            val result1 = HcCameraThermometry.getRegions(channelNo, channelType)
            // A failed read is passed through as-is, so it is reported the same way as a failed
            // write.
            val result2 = when (result1) {
                is Result3.Success -> {
                    // Only the first region is written back, with only its temperature changed; an
                    // empty list makes first() throw inside the coroutine.
                    val regionList = listOf(result1.value.first().copy(temperature = temperature))
                    HcCameraThermometry.setRegions(channelNo, channelType, regionList)
                }
                is Result3.Failure -> result1
            }
            if (result2 is Result3.Success) {
                // Posts the requested temperature, not a value read back from the device.
                lowThresholdData.postValue(Result3.Success(temperature))
            } else {
                lowThresholdData.postValue(Result3.Failure("errorType"))
            }
        }
    }

    fun subscribeAlarm(channel: Int, enable: Boolean) {
        viewModelScope.launch {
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
                is Result3.Success -> {
                    // On success, the requested enable flag is posted, not a state read back from
                    // the device.
                    receiveAlarmData.postValue(Result3.Success(enable))
                }
                is Result3.Failure ->
                    receiveAlarmData.postValue(Result3.Failure("errorType"))
            }
        }
    }

}
