/*
 * Turns mask detection on or off for viewModel.channelNo and reports the requested state through
 * maskDetectionData.
 */
package com.hikvision.hikconnect.thermometry.set

import com.hikvision.hikconnect.thermometry.entity.MaskDetection
import unnamed.HcCameraThermometry
import unnamed.HcResult
import kotlinx.coroutines.CoroutineScope

/**
 *
 * 保存口罩检测设置
 */
internal suspend fun CoroutineScope.saveMaskDetection(
    viewModel: ThermometrySettingViewModel,
    enable: Boolean
) {
    // The no-mask strategy is always TipsAndOpenDoor; only the enable flag varies.
    val result = HcCameraThermometry.setMaskDetection(
        viewModel.channelNo,
        MaskDetection(enable, MaskDetection.NoMaskStrategy.TipsAndOpenDoor)
    )
    if (result is HcResult.Success) {
        viewModel.maskDetectionData.setValue(HcResult.Success(enable))
    } else {
        viewModel.maskDetectionData.setValue(HcResult.Failure("errorType"))
    }
}
