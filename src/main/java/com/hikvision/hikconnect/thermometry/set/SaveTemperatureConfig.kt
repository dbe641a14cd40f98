/*
 * Writes the ACS config for viewModel.channelNo with a new compensation value and reports the
 * outcome through lowThresholdData.
 */
package com.hikvision.hikconnect.thermometry.set

import com.hikvision.hikconnect.thermometry.entity.AcsConfig
import unnamed.HcCameraThermometry
import unnamed.HcResult
import kotlinx.coroutines.CoroutineScope

/**
 * 保存测温配置接口
 * @param difference 补偿温度值
 */
internal suspend fun CoroutineScope.saveTemperatureConfig(
    viewModel: ThermometrySettingViewModel,
    difference: Float,
    channelNo: Int
) {
    // The difference fills the third field, and the fourth keeps the selected item's
    // lowTemperature, or 0f with no selection; the request goes to viewModel.channelNo.
    val result = HcCameraThermometry.setAcsConfig(
        viewModel.channelNo,
        AcsConfig(
            true,
            true,
            difference,
            viewModel.selectedItem?.lowTemperature ?: 0f
        )
    )
    if (result is HcResult.Success) {
        viewModel.lowThresholdData.setValue(HcResult.Success(difference))
    } else {
        viewModel.lowThresholdData.setValue(HcResult.Failure("errorType"))
    }
}
