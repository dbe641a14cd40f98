/*
 * Builds a playback source for one alarm: it finds the device that recorded the alarm, attaches
 * its device/camera pair to the base PlaybackSource, sets a fixed time window around the alarm
 * time, and decides whether a recording can be fetched. All of this runs once in the constructor,
 * so the result reflects the locally cached device data at that moment. Two sources count as equal
 * when they share an alarm log id.
 */
package unnamed

import android.text.TextUtils
import com.hikvision.hikconnect.playui.common.source.PlaybackSource
import com.hikvision.hikconnect.sdk.alarm.AlarmLogInfo
import com.hikvision.hikconnect.sdk.camera.CameraInfoEx
import com.hikvision.hikconnect.sdk.device.DeviceInfoEx
import com.hikvision.hikconnect.sdk.pre.model.camera.CameraInfoExt
import com.hikvision.hikconnect.sdk.pre.model.device.DeviceInfoExt
import com.hikvision.hikconnect.sdk.pre.model.device.category.DeviceModelGroup
import com.hikvision.hikconnect.sdk.util.DateTimeUtil
import com.ys.devicemgr.DeviceManager
import java.util.Calendar

class AlarmPlaybackSource(val alarmInfo: AlarmLogInfo) : PlaybackSource() {

    val hasDiskRecord: Boolean

    private var deviceInfoExt: DeviceInfoExt? = null
    private var cameraInfoExt: CameraInfoExt? = null

    init {
        // For an AXIOM device that names a linked device serial, the lookup moves to the linked
        // device; if that device is not cached locally, no camera is set and hasDiskRecord ends up
        // false.
        var tempDeviceExt = DeviceManager.getDevice(alarmInfo.getDeviceSerial()).local<DeviceInfoExt?>()
        if (tempDeviceExt != null && DeviceModelGroup.AXIOM.isBelong(tempDeviceExt.getDeviceModel())
            && !TextUtils.isEmpty(alarmInfo.getLinkedDeviceSerial())) {
            tempDeviceExt = DeviceManager.getDevice(alarmInfo.getLinkedDeviceSerial()).local<DeviceInfoExt?>()
        }
        var deviceInfoEx: DeviceInfoEx? = null
        var cameraInfoExt: CameraInfoExt? = null
        var cameraInfoEx: CameraInfoEx? = null
        if (tempDeviceExt != null) {
            deviceInfoEx = tempDeviceExt.getDeviceInfoEx()
            cameraInfoExt = tempDeviceExt.getCameraInfoExt(alarmInfo.getChannelNo())
            cameraInfoEx = cameraInfoExt?.getCameraInfoEx()
        }
        // The two fields stay null unless both the device and the channel resolve, and the
        // hasDiskRecord check below relies on that.
        if (deviceInfoEx != null && cameraInfoEx != null) {
            val deviceCameraItem = DeviceCameraItem.FACTORY.create(deviceInfoEx, cameraInfoEx)
            setDeviceCamera(deviceCameraItem)
            this.deviceInfoExt = tempDeviceExt
            this.cameraInfoExt = cameraInfoExt
        }
        //开始时间提前10秒
        val beginTime = DateTimeUtil.parseCalendar(alarmInfo.getAlarmTime())
            ?: throw IllegalArgumentException()
        // An alarm time that cannot be parsed throws IllegalArgumentException before this point.
        beginTime.add(Calendar.SECOND, -10)
        //结束时间在开始时间之后130秒
        val offsetStartTime = beginTime.clone() as Calendar
        // Example: an alarm at 12:00:00 gives a window from 11:59:50 to 12:02:00, two minutes
        // after the alarm.
        offsetStartTime.add(Calendar.SECOND, 130)
        startTime = beginTime
        endTime = offsetStartTime
        // An online device has a record only if its status says a disk is present, and missing
        // status gives false; an offline device has a record only if its super device is cached
        // and online, and its disk state is not checked.
        hasDiskRecord = if (deviceInfoExt != null && cameraInfoExt != null) {
            if (deviceInfoExt!!.isOnline()) {
                deviceInfoExt!!.getStatusInfo()?.isNoDisk() == false
            } else {
                val statusInfo = deviceInfoExt!!.getStatusInfo()
                val superDeviceSerial = statusInfo?.getSuperDeviceSerial()

                val gatewayDeviceExt = if (superDeviceSerial != null) DeviceManager.getDevice(superDeviceSerial).local<DeviceInfoExt?>() else null
                gatewayDeviceExt != null && gatewayDeviceExt.isOnline
            }
        } else {
            false
        }
    }

    override fun equals(other: Any?): Boolean {
        return if (this === other) {
            true
        } else if (other is AlarmPlaybackSource) {
            // Only the alarm log id is compared, and hashCode uses the same id, so the two stay
            // consistent.
            alarmInfo.getAlarmLogId() == other.alarmInfo.getAlarmLogId()
        } else {
            false
        }
    }

    override fun hashCode(): Int {
        return alarmInfo.getAlarmLogId().hashCode()
    }
}
