/*
 * Mutable snapshot of a switch's status, power, usage and ports.
 */
package com.hikvision.hikconnect.pm.business.switches.model.entity

class SwitchDeviceInfo {
    /**
     *设备是否异常
     */
    var isAbnormal = false
    /**
     *设备状态、是否在线
     */
    var isOnline = false
    var portCount = 0
    var usedPower = 0f
    var weekPOECrest = 0f
    var workTime = 0
    /**
     * These three default to -1, unlike the zero defaults above.
     */
    var cpuUsage = -1
    var memoryUsage = -1f
    var fullPower = -1f
    var isFirstPortBottom = true
    var portList= listOf<PortInfo>()

}
