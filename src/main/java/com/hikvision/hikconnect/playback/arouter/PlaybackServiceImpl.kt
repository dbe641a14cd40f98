/*
 * Turns each kind of playback request into a list of device serial and channel pairs plus a start
 * Calendar, and passes both to open. Requests cover all devices, one camera, a list of camera
 * items, one device from a time, an alarm and a call. Channels of a whole device come from its
 * local DeviceManager copy through pairsOf. A null start falls back to
 * DateTimeUtil.beginDateCalendar of the current date.
 */
package com.hikvision.hikconnect.playback.arouter

import android.app.Activity
import android.content.Context
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.hikvision.hikconnect.playback.timebar.page.TimeBarPlaybackFragment
import com.hikvision.hikconnect.sdk.alarm.AlarmLogInfo
import com.hikvision.hikconnect.sdk.arouter.PlaybackService
import com.hikvision.hikconnect.sdk.camera.CameraInfoEx
import com.hikvision.hikconnect.sdk.device.DeviceInfoEx
import com.hikvision.hikconnect.sdk.pre.model.camera.SimpleDeviceCameraPair
import com.hikvision.hikconnect.sdk.pre.model.device.DeviceInfoExt
import com.hikvision.hikconnect.sdk.pre.model.message.CallingInfo
import com.hikvision.hikconnect.sdk.util.DateTimeUtil
import com.ys.devicemgr.DeviceManager
import java.util.Calendar
import java.util.Date
import unnamed.CameraItem

/**
 * Opens the main playback ("/playback/main") on channels given in the callers' forms, from a time;
 * the page plays the first of them.
 */
@Route(path = "/playback/service")
class PlaybackServiceImpl : PlaybackService {

    /**
     * The interface requires this method; the service keeps no state, so there is nothing to set
     * up.
     */
    override fun init(context: Context?) {
    }

    private fun open(context: Context, pairs: ArrayList<SimpleDeviceCameraPair>, start: Calendar?) {
        // Pairs go in as a parcelable list and the start as a serializable Calendar, under keys
        // declared by TimeBarPlaybackFragment; navigation(context) starts the page from whatever
        // context the caller gives.
        ARouter.getInstance().build("/playback/main")
                .withParcelableArrayList(TimeBarPlaybackFragment.EXTRA_CAMERA_LIST, pairs)
                .withSerializable(TimeBarPlaybackFragment.EXTRA_START_TIME, start ?: DateTimeUtil.beginDateCalendar(Date()))
                .navigation(context)
    }

    /**
     * Epoch milliseconds become a Calendar in the default time zone; for example, 0 gives
     * 1970-01-01 00:00 UTC expressed in local time.
     */
    private fun at(time: Long): Calendar = Calendar.getInstance().apply { timeInMillis = time }

    /** The channels of a cloud device, in their order. */
    private fun pairsOf(serial: String?): ArrayList<SimpleDeviceCameraPair> {
        // A serial with no local device gives an empty list instead of null, so callers can add it
        // or open it directly.
        val device = DeviceManager.getDevice(serial).local<DeviceInfoExt?>() ?: return ArrayList()
        // There is one pair per camera, in getCameraInfoExts order, and each pair takes the
        // device's own serial rather than the argument.
        return device.getCameraInfoExts().mapTo(ArrayList()) { SimpleDeviceCameraPair(device.getDeviceSerial(), it.getChannelNo()) }
    }

    /** Every channel of every device of the user, from today's start. */
    override fun startPlayback(context: Context) {
        // Pairs build up device by device, so all channels of the first listed device come first;
        // a device with no local copy adds nothing.
        val pairs = ArrayList<SimpleDeviceCameraPair>()
        for (device in DeviceManager.getDevice()) {
            pairs.addAll(pairsOf(device.getDeviceSerial()))
        }
        // With a null start, open uses the start date of now.
        open(context, pairs, null)
    }

    override fun openPlaybackCamera(context: Context, deviceInfoEx: DeviceInfoEx, cameraInfoEx: CameraInfoEx, time: Long, selectItems: Any?) {
        // Only the given channel plays, from time in epoch milliseconds.
        open(context, arrayListOf(SimpleDeviceCameraPair(deviceInfoEx.deviceSerial, cameraInfoEx.channelNo)), at(time))
    }

    override fun openPlaybackAt(activity: Activity, time: Long, items: List<CameraItem>, selectedIndex: Int) {
        // Each item maps to its deviceId and channelNo, in list order.
        open(activity, items.mapTo(ArrayList()) { SimpleDeviceCameraPair(it.deviceId, it.channelNo) }, at(time))
    }

    /** mine: the start time, right: the device serial (an event of a device without cameras: none to play). */
    override fun openPlaybackByTime(activity: Activity, startTime: String, endTime: String, deviceSerial: String) {
        // All channels of the device play, from startTime parsed by DateTimeUtil.parseCalendar.
        open(activity, pairsOf(deviceSerial), DateTimeUtil.parseCalendar(startTime))
    }

    override fun openPlaybackByAlarm(activity: Activity, alarmLog: AlarmLogInfo) {
        // The alarm's own channel plays, from the alarm's start time.
        open(activity, arrayListOf(SimpleDeviceCameraPair(alarmLog.deviceSerial, alarmLog.channelNo)),
                DateTimeUtil.parseCalendar(alarmLog.alarmStartTime))
    }

    override fun openPlaybackByCall(activity: Activity, callingInfo: CallingInfo) {
        // The calling channel plays, from the call time.
        open(activity, arrayListOf(SimpleDeviceCameraPair(callingInfo.deviceSerial, callingInfo.channelNo)),
                DateTimeUtil.parseCalendar(callingInfo.callingTime))
    }

    override fun openPlaybackAlarmDetail(activity: Activity, alarmLog: AlarmLogInfo) {
        // This opens the same page as openPlaybackByAlarm: one channel from the alarm start.
        openPlaybackByAlarm(activity, alarmLog)
    }
}
