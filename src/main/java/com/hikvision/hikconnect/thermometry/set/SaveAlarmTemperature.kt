/*
 * Writes the ACS config for viewModel.channelNo with a new alarm temperature and reports the
 * outcome through highThresholdData.
 */
package com.hikvision.hikconnect.thermometry.set

import com.hikvision.hikconnect.thermometry.entity.AcsConfig
import unnamed.HcCameraThermometry
import unnamed.HcResult
import kotlinx.coroutines.CoroutineScope

/**
 * 保存告警温度。
 * @param alarmTemperature 告警温度
 */
internal suspend fun CoroutineScope.saveAlarmTemperature(
    viewModel: ThermometrySettingViewModel,
    alarmTemperature: Float
) {
    // The new value goes in the fourth field, while the third keeps the selected item's
    // alarmTemperature, or 0f when nothing is selected.
    val result = HcCameraThermometry.setAcsConfig(
        viewModel.channelNo,
        AcsConfig(
            true, true, viewModel.selectedItem?.alarmTemperature ?: 0f, alarmTemperature
        )
    )
    if (result is HcResult.Success) {
        viewModel.highThresholdData.setValue(HcResult.Success(alarmTemperature))
    } else {
        viewModel.highThresholdData.setValue(HcResult.Failure("errorType"))
    }
}
