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
   fun startAlarmById(context: Context, planId: String)
    /**
     * 打开报警详情页
     */
    fun startAlarmDetail(
        context: Context,
        alarmId: String,
        alarmSite: String,
        alarmDesc: String,
        time: String,
        alarmType: Int
    )
    /**
     * 打开报警启停页
     */
    fun startAlarm(context: Context)
    /**
     * 打开报警启停页
     */
    fun startAlarmByType(context: Context, type: Int)

    fun startAlarmWithTitle(context: Context, alarmType: Int, title: String)

    /**
     * 打开报警启停页
     */
    fun startAlarmWithFlag(context: Context, type: Int, status: Boolean)

    fun resumeAlarm(context: Context)

    fun resumeAlarmWithItem(context: Context, item: DeviceItem )
    /**
     * 停用报警方案
     */
    fun stopAlarm(context: Context)

    fun stopAlarmWithItem(context: Context,item: DeviceItem)

    fun pauseAlarm(context: Context)

    fun pauseAlarmWithItem(context: Context, item: DeviceItem )

    fun refreshAlarm(context: Context)

    /**
     * Kotlin forbids overrides from redeclaring defaults, so defWiFi true and tasArchive false
     * hold for every implementation; Java callers must pass both.
     */
    fun startAlarmOptions(
        activity: Context,
        defWiFi: Boolean = true,
        tasArchive: Boolean = false
    )

    fun showAlarmDialog(fragmentManager: FragmentManager, message: String)

    fun showAlarmFragment(
        fragmentManager: FragmentManager,
        cid: String,
        am: Int,
        enabled: Boolean,
        ut: Boolean,
        index: Int
    )

    fun hideAlarmDialog(fragmentManager: FragmentManager, way: String)

    fun clearAlarm(context: Context)

    fun startAlarmWithItem(context: Context, item: DeviceItem)

    fun hideAlarmFragment(fragmentManager: FragmentManager, alarmType: String)

    fun stopAlarmById(context: Context, message: String)

    fun release()
    /**
     * bundle is nullable, so implementations have to handle a call with no extras.
     */
    fun openWithBundle(activity: Activity, bundle: Bundle?)

    /**
     * bookId is nullable as well.
     */
    fun openByUrl(activity: Activity, bookId: String?)

    /**
     * The empty companion lets extension members be declared on AlarmHostService itself.
     */
    companion object
}
