/*
 * Holds the mutable state of one channel's settings row, shared by the adapter and its owner;
 * configVisible starts true and isLoading false, so a new row shows its config panel.
 */
package com.hikvision.hikconnect.thermometry.set

class ThermometrySettingItemViewModel(
    var channelIndex: Int = 0,
    var channelName: String = "",
    var alarmTemperature: Float = 0f,
    var lowTemperature: Float = 0f,
    var maskDetectorEnabled: Boolean = false,
    var maskDetectionVisible: Boolean = false,
    var abnormalAlarmEnabled: Boolean = false,
    var withoutMaskAlarmEnabled: Boolean = false,
    var highTemperatureThreshold: Boolean = false,
    var configVisible: Boolean = true,
    var receiveVisible: Boolean = false,
    var realTimeFaceAlarmEnabled: Boolean = false
) {

    var isLoading = false
}
