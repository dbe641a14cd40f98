package com.hikvision.hikconnect.sdk.alarm

import android.content.Context
import android.text.TextUtils
import com.hikvision.hikconnect.sdk.eventbus.RefreshMessageEvent
import com.hikvision.hikconnect.sdk.pre.model.device.DeviceInfoExt
import com.hikvision.hikconnect.sdk.pre.model.hikconvergence.SaasMessageInfo
import com.hikvision.hikconnect.sdk.pyronix.bean.MessageResponse
import com.hikvision.hikconnect.sdk.pyronix.bean.PyroMsgInfo
import com.hikvision.hikconnect.sdk.util.JsonUtils
import com.ys.devicemgr.DeviceManager
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import org.greenrobot.eventbus.EventBus
import unnamed.AlarmDataSource
import unnamed.AlarmLogWrapper
import unnamed.AlarmMessageStore
import unnamed.BackgroundSync
import unnamed.LocalInfo
import unnamed.Logger
import unnamed.PyroDbManager
import unnamed.UserManager

/**
 * Reads the pushes. A push's ext is either
 * - a SaaS service message: JSON of SaasMessageInfo, with its pushStatus;
 * - a message of the devices and the cloud, comma separated:
 *   messageType,subType,time,deviceSerial,channelNo,alarmId,picUrl,encrypted,callMode,deviceCallType
 *   (type 1 alarm with subType its alarm type; 3 device event: subType 3 a call, 4/20/21 call
 *   states, 100 hang-up, 30 logout because the account signed in elsewhere; 4 system: subType 10
 *   a share; trailing fields may be left out), the time as yyyy-MM-dd HH:mm:ss;
 * and a Pyronix panel's push comes as "5|text|message id||sound|camera serial".
 */
object AnalyzePushMessageManager {

    private const val TAG = "AnalyzePushMessage"

    @JvmStatic
    fun isLogoutMessage(ext: String?): Boolean {
        val fields = fieldsOf(ext) ?: return false
        return fields.size >= 2 && fields[0] == "3" && fields[1] == "30"
    }

    /** The SaaS message of the push, or null when the push is none. */
    @JvmStatic
    fun parseSaasMessage(ext: String?): SaasMessageInfo? {
        if (ext == null || !ext.trim().startsWith("{")) {
            return null
        }
        val info = try {
            JsonUtils.fromJson(ext, SaasMessageInfo::class.java)
        } catch (e: Exception) {
            Logger.warn(TAG, "bad SaaS message", e)
            null
        }
        return info?.takeIf { it.pushStatus > 0 }
    }

    @JvmStatic
    fun parseSaasMessageInfo(ext: String?): SaasMessageInfo? = parseSaasMessage(ext)

    /**
     * The alarm or event of the push, or null when ext is no message of the devices and the
     * cloud; a Pyronix push (pyronix set) is read from pyronix.
     *
     * @param message the push's text, the alarm's name
     * @param id the push's id
     */
    @JvmStatic
    fun parseAlarmLogInfo(ext: String?, message: String?, id: String?, pyronix: String?): AlarmLogInfoEx? {
        if (!TextUtils.isEmpty(pyronix)) {
            return parsePyronix(pyronix!!, id)
        }
        val fields = fieldsOf(ext) ?: return null
        if (fields.size < 2) {
            return null
        }
        val alarm = AlarmLogInfoEx()
        try {
            alarm.messageType = fields[0].toInt()
            alarm.subType = fields[1].toInt()
            alarm.alarmTime = fields.getOrNull(2)?.takeIf { it.isNotEmpty() } ?: now()
            alarm.deviceSerial = fields.getOrNull(3)
            alarm.channelNo = fields.getOrNull(4)?.toIntOrNull() ?: 0
            alarm.alarmId = fields.getOrNull(5)
            alarm.picUrl = fields.getOrNull(6)?.takeIf { it.isNotEmpty() }
            alarm.encrypted = fields.getOrNull(7) == "1"
            alarm.callMode = fields.getOrNull(8)?.toIntOrNull() ?: 0
            alarm.deviceCallType = fields.getOrNull(9)?.toIntOrNull() ?: 0
        } catch (e: NumberFormatException) {
            Logger.warn(TAG, "bad push ext $ext", e)
            return null
        }
        if (alarm.messageType == 1) {
            alarm.alarmType = alarm.subType
        }
        alarm.alarmStartTime = alarm.alarmTime
        alarm.alarmOccurTime = alarm.alarmTime
        alarm.alarmLogId = alarm.alarmId
        alarm.callId = alarm.alarmId
        alarm.alarmName = message
        alarm.notificationId = id
        // the push names no device: its name is the stored device's, as the thermometry push reads it
        alarm.deviceName = alarm.deviceSerial?.let { DeviceManager.getDevice(it).local<DeviceInfoExt>()?.deviceInfo?.name }
        return alarm
    }

    @JvmStatic
    fun parseAlarmInfo(ext: String?, message: String?, id: String?, pyronix: String?): AlarmLogInfoEx? =
        parseAlarmLogInfo(ext, message, id, pyronix)

    private fun parsePyronix(pyronix: String, id: String?): AlarmLogInfoEx? {
        val parts = pyronix.split("|")
        if (parts.size < 3 || parts[0] != "5") {
            return null
        }
        val alarm = AlarmLogInfoEx()
        alarm.messageType = 5
        alarm.alarmName = parts[1]
        alarm.alarmId = parts[2]
        alarm.alarmLogId = parts[2]
        alarm.sound = parts.getOrNull(4)
        alarm.pyroDeviceSerial = parts.getOrNull(5)?.takeIf { it.isNotEmpty() }
        alarm.alarmTime = now()
        alarm.alarmStartTime = alarm.alarmTime
        alarm.notificationId = id
        return alarm
    }

    /**
     * An alarm that came in: the alarm's device becomes the one that last alarmed, a device's alarm
     * (type 1) goes on top of the message list and the unread count is fetched again from the cloud,
     * a Pyronix panel's message (type 5) is kept on the phone for the user, unread, and inside the
     * app (inApp) the message list is drawn again.
     */
    @JvmStatic
    fun handleAlarm(context: Context?, alarm: AlarmLogInfoEx, inApp: Boolean) {
        LocalInfo.getInstance()?.currentAlarmDevice = alarm.deviceSerial
        if (alarm.messageType == 1 && !alarm.alarmLogId.isNullOrEmpty()) {
            AlarmMessageStore.getInstance().addAlarms(listOf(alarm), true)
            AlarmDataSource.refreshUnreadCount().asyncRemote(null)
            EventBus.getDefault().post(AlarmLogWrapper(alarm))
        }
        if (alarm.messageType == 5 && context != null) {
            val message = PyroMsgInfo()
            message.convertFromAlarm(alarm)
            message.userName = UserManager.getUserInfo()?.username ?: ""
            PyroDbManager.getInstance(context).saveMessages(listOf(message))
            BackgroundSync.getInstance().update(context)
        }
        if (inApp) {
            EventBus.getDefault().post(RefreshMessageEvent())
        }
    }

    /** An alarm whose notification was clicked; handled as handleAlarm does. */
    @JvmStatic
    fun handleAlarmInfo(context: Context?, alarm: AlarmLogInfoEx, inApp: Boolean) = handleAlarm(context, alarm, inApp)

    /** A Pyronix push server message in the form the Pyronix message list keeps. */
    @JvmStatic
    fun toPyroMsgInfo(detail: MessageResponse.Detail): PyroMsgInfo {
        val info = PyroMsgInfo()
        info.msgId = detail.id
        info.time = detail.time
        info.panelId = detail.panelId
        info.eventDetail = detail.event
        info.ipc = detail.ipc
        return info
    }

    @JvmStatic
    fun convertMessage(detail: MessageResponse.Detail): PyroMsgInfo = toPyroMsgInfo(detail)

    private fun fieldsOf(ext: String?): List<String>? {
        if (ext.isNullOrBlank() || ext.trim().startsWith("{")) {
            return null
        }
        return ext.split(",").map { it.trim() }
    }

    private fun now(): String = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(Date())
}
