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
    fun isDoorOpen(serial: String): Boolean

    fun setDoorEnabled(deviceSerial: String, enabled: Boolean)
    /**
     * closeDoor and operateDoor share every parameter except the sixth, which is dimmingId here
     * and secKey there. In both, the Context is passed as forcedCheck.
     */
    fun closeDoor(
        serial: String,
        doorIndex: Int,
        doorNo: String,
        channelId: String,
        cmd: String,
        dimmingId: String,
        forcedCheck: Context
    )
    fun operateDoor(
        serial: String,
        doorIndex: Int,
        doorNo: String,
        channelId: String,
        cmd: String,
        secKey: String,
        forcedCheck: Context
    )

    fun openGuardHome(context: Context)
    /**
     * 打开门禁设备
     */
    fun openGuardDevice(context: Context, deviceInfoExt: DeviceInfoExt)
    fun openGuard(activity: Activity, deviceInfoEx: DeviceInfoEx)
    /**
     * 通过序列号打开门禁设备详情页面
     */
    fun openGuardBySerial(context: Context, serial: String)
    /**
     * 打开门禁并执行操作
     */
    fun openGuardWithCallback(
        context: Context,
        serial: String,
        channelNo: Int,
        callback: DoorOperateCallback
    )

    fun openGuardWithFlag(context: Context, page: String, fromScan: Boolean)
    /**
     * 关闭门禁
     */
    fun closeGuard(context: Context, msg: String)
    /**
     * A plain interface, so Kotlin callers implement it with an object expression.
     */
    interface DoorOperateCallback {
        fun doorOperateCallback(isSuccess: Boolean)
    }
}
