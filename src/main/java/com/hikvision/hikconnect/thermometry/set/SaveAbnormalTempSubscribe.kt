/*
 * Sends a single subscription change for the abnormal-temperature alarm on the given device serial
 * and channel, then reports the outcome through alarmSubscribeData.
 */
package com.hikvision.hikconnect.thermometry.set

import com.hikvision.hikconnect.thermometry.entity.http.AlarmSubscribeReq
import com.hikvision.hikconnect.thermometry.entity.http.AlarmType
import unnamed.HcCameraThermometry
import unnamed.HcResult
import kotlinx.coroutines.CoroutineScope

/**
 * 保存异常体温订阅
 */
internal suspend fun CoroutineScope.saveAbnormalTempSubscribe(
    viewModel: ThermometrySettingViewModel,
    channelNo: Int,
    abnormalAlarmEnabled: Boolean
) {
    val subscribeResult = HcCameraThermometry.subscribeAlarm(
        AlarmSubscribeReq(
            viewModel.deviceSerial,
            channelNo,
            listOf(AlarmSubscribeReq.Subscribe(AlarmType.AbnormalTemperature, abnormalAlarmEnabled))
        )
    )
    if (subscribeResult is HcResult.Success) {
        // On success, the requested flag is echoed back rather than a state read from the device;
        // a result that is neither Success nor Failure leaves the data unchanged.
        viewModel.alarmSubscribeData.setValue(HcResult.Success(abnormalAlarmEnabled))
    } else if (subscribeResult is HcResult.Failure) {
        viewModel.alarmSubscribeData.setValue(HcResult.Failure("errorType"))
    }
}
