/*
 * Declares an ARouter provider for access-control screens and dialogs. It also declares a
 * per-device flag for the password-free guide, read by isPasswordFreeGuideShown and written by
 * setPasswordFreeGuideShown. A door operation's outcome comes back through DoorOperateCallback,
 * not a return value.
 */
package com.hikvision.hikconnect.sdk.arouter

import android.app.Activity
import android.content.Context
import com.alibaba.android.arouter.facade.template.IProvider
import com.hikvision.hikconnect.sdk.device.DeviceInfoEx
import com.hikvision.hikconnect.sdk.pre.model.device.DeviceInfoExt

/**
 * 门禁
 */
interface EntranceGuardService: IProvider {
    /**
     * The getter names its key serial and the setter names it deviceSerial; in both, the key is
     * the device the flag belongs to.
     */
    fun isPasswordFreeGuideShown(serial: String): Boolean

    fun setPasswordFreeGuideShown(deviceSerial: String, shown: Boolean)
    /**
     * openEntranceAlbum and openEntranceCapture take the same six values, the device's HTTP address
     * and the upload request, and start their screen from the Context passed last.
     */
    fun openEntranceAlbum(
        httpIp: String,
        httpPort: Int,
        url: String,
        userName: String,
        password: String,
        body: String,
        context: Context
    )
    fun openEntranceCapture(
        httpIp: String,
        httpPort: Int,
        url: String,
        userName: String,
        password: String,
        body: String,
        context: Context
    )

    fun openAttendanceStatistics(context: Context)
    /**
     * 打开门禁设备
     */
    fun openGuardDevice(context: Context, deviceInfoExt: DeviceInfoExt)
    /**
     * openOrCloseDoor takes a DeviceInfoEx, while openGuardDevice takes a DeviceInfoExt, which is
     * a different type.
     */
    fun openOrCloseDoor(activity: Activity, deviceInfoEx: DeviceInfoEx)
    /**
     * 通过序列号打开门禁设备详情页面
     */
    fun openEntrancePwdOperate(context: Context, serial: String)
    /**
     * 打开门禁并执行操作
     */
    fun showDoorOperateDialog(
        context: Context,
        serial: String,
        type: Int,
        callback: DoorOperateCallback
    )

    fun openEntranceEventList(context: Context, deviceSerial: String, defaultIllegalEvents: Boolean)
    /**
     * 关闭门禁
     */
    fun showFingerprintGuide(context: Context, deviceSerial: String)
    /**
     * Reports only success or failure as a Boolean, with no error detail.
     */
    interface DoorOperateCallback {
        fun doorOperateCallback(isSuccess: Boolean)
    }
}
