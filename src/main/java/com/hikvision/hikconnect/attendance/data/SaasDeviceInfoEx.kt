package com.hikvision.hikconnect.attendance.data

import com.hikvision.hikconnect.attendance.datasource.dao.SaasDeviceInfo
import com.hikvision.hikconnect.sdk.pre.model.device.category.DeviceModel
import unnamed.CameraItem
import unnamed.DeviceItem

/**
 * SaaS 考勤设备信息，适配为 DeviceItem
 */
class SaasDeviceInfoEx(val saasDeviceInfo: SaasDeviceInfo) : DeviceItem {
    /**
     * Only serial, name and online state come from the SaaS record; every other member returns a
     * fixed empty, zero or false value.
     */
    override val deviceSerial: String
        get() = saasDeviceInfo.deviceSerial

    val loginPassword: String
        get() = ""

    val loginName: String
        get() = ""
    override val deviceName: String
        get() = saasDeviceInfo.deviceName

    override val deviceID: String
        get() = ""
    override val deviceDbID: Long
        get() = 0

    val type: String
        get() = ""
    override val deviceIP: String
        get() = ""
    override val localDeviceIp: String
        get() = ""
    override val httpPort: Int
        get() = 0
    override val localHttpPort: Int
        get() = 0
    override val loginID: Int
        get() = 0
    /**
     * No cameras: both lists are empty and the size is 0, so they stay consistent.
     */
    override val cameraListNoZero: List<CameraItem>
        get() = emptyList()
    override val cameraListObj: List<CameraItem>
        get() = emptyList()
    override val cameraListSize: Int
        get() = 0
    override val isLocal: Boolean
        get() = false
    override val isShowRedDot: Boolean
        get() = false
    /**
     * Online only when the record's online field equals 2; every other value reads as offline.
     */
    override val isOnline: Boolean
        get() = saasDeviceInfo.online == 2
    override val isEnable: Boolean
        get() = true
    override val isSameLan: Boolean
        get() = false
    override val isEN: Boolean
        get() = false
    override val isHosted: Boolean
        get() = false
    override val isShared: Boolean
        get() = false
    override val shareOwner: String
        get() = ""
    override val isSharing: Boolean
        get() = false
    override val isTenant: Boolean
        get() = false
    override val isIPCDevice: Boolean
        get() = false
    override val supportChannelNum: Int
        get() = 0
    override val isHealthCheckEnable: Boolean
        get() = false
    override val isTempEnable: Boolean
        get() = false
    val isHikConvergenceDevice: Boolean
        get() = false
    val isOpenFlowService: Boolean
        get() = false
    val isOpenTempService: Boolean
        get() = false
    /**
     * Always reports the entrance-door model, whatever the SaaS record holds.
     */
    override val enumModel: DeviceModel
        get() = DeviceModel.ENTRANCE_DOOR

    /**
     * Login returns 0 without doing anything, and logout is empty, so no session is ever opened.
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
