/*
 * Presents a SaaS attendance device as a DeviceItem so it can pass through code written for that
 * interface. Only serial, name and online state come from the wrapped SaasDeviceInfo. Every other
 * member returns a fixed value, such as an empty string, 0, false, true or an empty list, and
 * login, logout and the port request do no work.
 */
package com.hikvision.hikconnect.attendance.data

import com.hikvision.hikconnect.attendance.datasource.dao.SaasDeviceInfo
import com.hikvision.hikconnect.sdk.pre.model.device.category.DeviceModel
import unnamed.CameraItem
import unnamed.DeviceItem

/**
 * SaaS 考勤设备信息，适配为 DeviceItem
 */
class SaasDeviceInfoEx(val saasDeviceInfo: SaasDeviceInfo) : DeviceItem {
    override fun getDeviceSerial(): String = saasDeviceInfo.deviceSerial

    val loginPassword: String
        get() = ""

    val loginName: String
        get() = ""
    override fun getDeviceName(): String = saasDeviceInfo.deviceName

    override fun getDeviceID(): String = ""
    override fun getDeviceDbID(): Long = 0

    val type: String
        get() = ""
    override fun getDeviceIP(): String = ""
    override fun getLocalDeviceIp(): String = ""
    override fun getHttpPort(): Int = 0
    override fun getLocalHttpPort(): Int = 0
    override fun getLoginID(): Int = 0
    override fun getCameraListNoZero(): List<CameraItem> = emptyList()
    override fun getCameraListObj(): List<CameraItem> = emptyList()
    /**
     * Kept at 0 to agree with the two empty camera lists above.
     */
    override fun getCameraListSize(): Int = 0
    override fun isLocal(): Boolean = false
    override fun isShowRedDot(): Boolean = false
    /**
     * True only when online equals 2; any other value, such as 0 or 1, reads as not online.
     */
    override fun isOnline(): Boolean = saasDeviceInfo.online == 2
    /**
     * Always true, unlike most flags here, so this device is never reported as disabled.
     */
    override fun isEnable(): Boolean = true
    override fun isSameLan(): Boolean = false
    override fun isEN(): Boolean = false
    override fun isHosted(): Boolean = false
    override fun isShared(): Boolean = false
    override fun getShareOwner(): String = ""
    override fun isSharing(): Boolean = false
    override fun isTenant(): Boolean = false
    override fun isIPCDevice(): Boolean = false
    override fun getSupportChannelNum(): Int = 0
    override fun isHealthCheckEnable(): Boolean = false
    override fun isTempEnable(): Boolean = false
    val isHikConvergenceDevice: Boolean
        get() = false
    val isOpenFlowService: Boolean
        get() = false
    val isOpenTempService: Boolean
        get() = false
    /**
     * Every SaaS device reports ENTRANCE_DOOR whatever the wrapped data holds.
     */
    override fun getEnumModel(): DeviceModel = DeviceModel.ENTRANCE_DOOR

    /**
     * Returns 0 without contacting any device and opens no session, which matches the empty
     * logout.
     */
    override fun login(): Int {
        return 0
    }

    fun hasUpgrade(): Boolean {
        return false
    }

    override fun getFullSerial(): String {
        return ""
    }

    override fun logout() {
    }

    fun needConfigPort(): Boolean {
        return false
    }

    override fun requestHttpPort(): Boolean {
        return false
    }

    override fun supportShare(): Boolean {
        return false
    }

}
