/*
 * Declares an ARouter IProvider contract for alarm-host screens and dialogs, with no code or state
 * of its own. Callers pass a Context or Activity to start a screen, or a FragmentManager to show a
 * dialog, and get no value back. Depending on the method, the device is named by a serial string,
 * a deviceId string or a DeviceItem.
 */
package com.hikvision.hikconnect.sdk.arouter

import android.app.Activity
import android.content.Context
import android.os.Bundle
import androidx.fragment.app.FragmentManager
import com.alibaba.android.arouter.facade.template.IProvider
import unnamed.DeviceItem

/**
 * 报警
 */
interface AlarmHostService: IProvider {
    /**
     * 打开报警方案
     */
   fun openScpAlarmMain(context: Context, deviceId: String)
    /**
     * 打开报警详情页
     */
    fun openPirPlaybackDetail(
        context: Context,
        deviceId: String,
        alarmTime: String,
        url: String,
        alarmLogId: String,
        videoType: Int
    )
    /**
     * 打开报警启停页
     */
    fun openAxiomQrCodeCapture(context: Context)
    /**
     * 打开报警启停页
     */
    fun openScpAlarmTimeSetting(context: Context, originValue: Int)

    /**
     * subSystemId is the same kind of Int that openDetectorQrCodeCapture takes, paired here with a
     * serial string.
     */
    fun openScpAlarmAddDevice(context: Context, subSystemId: Int, serialNumber: String)

    /**
     * 打开报警启停页
     */
    fun openDetectorQrCodeCapture(context: Context, subSystemId: Int, isDetector: Boolean)

    fun openAddCardKeyfob(context: Context)

    fun openAxiomEnUserVerify(context: Context, item: DeviceItem )
    /**
     * 停用报警方案
     */
    fun openAxiomSetting(context: Context)

    fun openAxiomSettingWithItem(context: Context,item: DeviceItem)

    fun openAxiom2MainOrSetting(context: Context)

    fun openAxiomUserVerify(context: Context, item: DeviceItem )

    fun openAxiom2Main(context: Context)

    /**
     * Kotlin forbids overrides from redeclaring defaults, so fromNet true and userCountLimit false
     * hold for every implementation; Java callers must pass both.
     */
    fun openAxiom2Setting(
        context: Context,
        fromNet: Boolean = true,
        userCountLimit: Boolean = false
    )

    /**
     * The dialog methods take a FragmentManager instead of a Context, so they can only be called
     * where one is at hand.
     */
    fun showDisarmDialog(fragmentManager: FragmentManager, deviceSerial: String)

    /**
     * actionType and supportLightWeight are plain Ints, so the type system does not limit them to
     * any set of codes.
     */
    fun showVerifyDialog(
        fragmentManager: FragmentManager,
        deviceId: String,
        actionType: Int,
        isShared: Boolean,
        isOnline: Boolean,
        supportLightWeight: Int
    )

    fun showClearAlarmDialog(fragmentManager: FragmentManager, deviceSerial: String)

    fun openWirelessRecvList(context: Context)

    fun openAxiomMainWithItem(context: Context, item: DeviceItem)

    fun showAwayArmDialog(fragmentManager: FragmentManager, deviceSerial: String)

    fun openAddWirelessDevice(context: Context, deviceSerial: String)

    /**
     * release takes no arguments, so whatever it frees is held by the implementation, not passed
     * in by callers.
     */
    fun release()
    /**
     * extras is nullable, so implementations have to handle a call with no extras.
     */
    fun openDetectorBindCamera(activity: Activity, extras: Bundle?)

    /**
     * deviceId is nullable as well.
     */
    fun openModifyDeviceName(activity: Activity, deviceId: String?)

    /**
     * The empty companion object lets other code declare extension members on
     * AlarmHostService.Companion.
     */
    companion object
}
