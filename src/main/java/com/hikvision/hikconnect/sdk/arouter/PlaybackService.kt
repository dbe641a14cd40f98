/*
 * Declares an ARouter provider that starts playback from several kinds of input: a plain Context,
 * device and camera info with a Long time, a camera list, a start and end time string pair, an
 * alarm log, or call info.
 */
package com.hikvision.hikconnect.sdk.arouter

import android.app.Activity
import android.content.Context
import com.alibaba.android.arouter.facade.template.IProvider
import com.hikvision.hikconnect.sdk.alarm.AlarmLogInfo
import com.hikvision.hikconnect.sdk.camera.CameraInfoEx
import com.hikvision.hikconnect.sdk.device.DeviceInfoEx
import com.hikvision.hikconnect.sdk.pre.model.message.CallingInfo
import unnamed.CameraItem

/**
 * 回放
 */
interface PlaybackService: IProvider{
    fun startPlayback(context: Context)
    /**
     * selectItems is typed Any?, so the compiler checks nothing about what is passed.
     */
    fun openPlaybackCamera(context: Context, deviceInfoEx: DeviceInfoEx, cameraInfoEx: CameraInfoEx, time: Long, selectItems: Any?)
    /**
     * selectedIndex defaults to -1 for every implementation, since overrides cannot restate
     * defaults.
     */
    fun openPlaybackAt(activity: Activity, time: Long, items: List<CameraItem>, selectedIndex: Int = -1)
    fun openPlaybackByTime(activity: Activity, startTime: String, endTime: String, deviceSerial: String)
    fun openPlaybackByAlarm(activity: Activity, alarmLog: AlarmLogInfo)
    fun openPlaybackByCall(activity: Activity, callingInfo: CallingInfo)
    fun openPlaybackAlarmDetail(activity: Activity, alarmLog: AlarmLogInfo)
}
