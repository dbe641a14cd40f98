/*
 * Routes a tapped push notification to a screen and reports whether the payload parsed as an alarm
 * or a SaaS message. An alarm goes to the share list, the intercom call handler, a loading screen
 * when no session exists, or the message detail page after triggering remote alarm requests. A
 * SaaS message sets a preference flag and reopens the app, or opens the service tab. Anything else
 * reopens the app and returns false.
 */
package com.hikvision.hikconnect.push.v2

import android.app.Activity
import android.content.Intent
import android.os.Handler
import com.alibaba.android.arouter.launcher.ARouter
import com.hikvision.hikconnect.sdk.alarm.AlarmLogInfoEx
import com.hikvision.hikconnect.sdk.alarm.AnalyzePushMessageManager
import com.hikvision.hikconnect.sdk.arouter.ActivityUtilsService
import com.hikvision.hikconnect.sdk.pre.model.hikconvergence.PushStatus
import unnamed.ActivityStack
import unnamed.LocalInfo
import unnamed.Logger
import unnamed.PreferenceKeys
import unnamed.RemoteAlarmSender

/**
 *     desc   : Push消息点击处理器
 */
object HcPushClickHandler {

    private const val TAG = "HcPushClickHandler"

    /**
     * Resolved through ARouter on first use and then reused for every later call.
     */
    private val mActivityUtilsService: ActivityUtilsService by lazy {
        ARouter.getInstance().navigation(ActivityUtilsService::class.java)
    }

    /**
     * 处理推送消息点击，根据消息体内容，启动相应页面
     *
     * @param notificationMessage 推送消息内容
     * @param notificationExt 推送消息扩展字段
     * @param notificationId 推送消息id
     * @return 能解析出告警消息或服务消息时为true，否则为false
     */
    fun handleNotificationInfo(activity: Activity, notificationMessage: String?, notificationExt: String?,
            notificationId: String?): Boolean {
        val alarminfo = AnalyzePushMessageManager.parseAlarmInfo(notificationExt, notificationMessage, notificationId,
                null)
        if (alarminfo != null) {
            // Type 4 with any subtype other than 10 falls through to the login check and the
            // detail page.
            if (alarminfo.getMessageType() == 4) {
                if (alarminfo.getMessageSubType() == 10) {
                    ARouter.getInstance().build("/share/ShareReceiveListActivity")
                            .navigation()
                    return true
                }
            }else if (alarminfo.getMessageType() == 3 && alarminfo.getMessageSubType() == 3 ) {
                // 门口机呼叫 直接跳转预览界面 不需要执行后面的业务
                HwCallerPushHandler.doPreVideoIntercom(alarminfo)
                return true
            }
            // Without a login session the raw push fields go to the loading screen under fixed
            // extra keys instead of being handled here.
            if (LocalInfo.getInstance() == null || !LocalInfo.hasLoginSession()) {
                val intent = Intent()
                intent.putExtra("NOTIFICATION_MESSAGE",
                        notificationMessage)
                intent.putExtra("NOTIFICATION_EXT", notificationExt)
                intent.putExtra("NOTIFICATION_ID",
                        notificationId)
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                mActivityUtilsService.startLoading(activity, intent)
                return true
            }
            AnalyzePushMessageManager.handleAlarmInfo(activity, alarminfo, true)
            // For ext type 1010, 1006 or 1012 this sends a remote alarm request at once; if a
            // related alarm also exists, a second request for the same alarm id follows after the
            // delay.
            getNvrOrHermalAlarm(alarminfo)
            // Handler() binds to the calling thread's Looper, so this must run on a thread that
            // has one; the related-alarm request fires 5000 ms later, after the detail page was
            // opened.
            val handler = Handler()
            handler.postDelayed(Runnable { getRelationAlarm(alarminfo) }, 5000)

            ARouter.getInstance().
                    build("/msg/detail").
                    withParcelable("com.hikvision.hikconnect.EXTRA_ALARM_INFO",alarminfo).
                    withInt("com.hikvision.hikconnect.EXTRA_FLAG",3).
                    navigation()
            return true
        } else {
            val infoEx =  AnalyzePushMessageManager.parseSaasMessageInfo(notificationExt)
            if (infoEx != null) {
                if (infoEx.pushStatus == PushStatus.FLOW_ALARM.type || infoEx.pushStatus == PushStatus.TEMP_ALARM.type) {
                    Logger.debug(TAG, "saasMessageInfo==flowAlarm")
                    if (infoEx.pushStatus == PushStatus.FLOW_ALARM.type) {
                        PreferenceKeys.gotoPassengerFlowPage.set(true)
                    } else if (infoEx.pushStatus == PushStatus.TEMP_ALARM.type) {
                        PreferenceKeys.gotoThermometryPage.set(true)
                    }
                    // With more than one tracked activity openWithFlag is used; with one or none
                    // openLoading starts instead.
                    if (ActivityStack.getInstance().getActivityCount() > 1) {
                        mActivityUtilsService.openWithFlag(activity, false)
                    } else {
                        mActivityUtilsService.openLoading(activity)
                    }
                } else {
                    ARouter.getInstance().build("/msg/serviceTab").navigation()
                }
                return true
            } else {
                // An unparseable push still opens the app but returns false. gotoServerTab
                // is set only when no other activity is running.
                if (ActivityStack.getInstance().getActivityCount() > 1) {
                    mActivityUtilsService.openWithFlag(activity, false)
                } else {
                    PreferenceKeys.gotoServerTab.set(true)
                    mActivityUtilsService.openLoading(activity)
                }
                return false
            }

        }
    }

    internal fun getRelationAlarm(alarmLogInfoEx: AlarmLogInfoEx) {
        if (alarmLogInfoEx.getRelatedAlarm() != null) {
            RemoteAlarmSender.create(alarmLogInfoEx.getAlarmId()).asyncRemote(null)
        }
    }

    /**
     * Reads the "type" entry of the alarm's ext map; a null map or missing key sends nothing.
     */
    private fun getNvrOrHermalAlarm(alarmLogInfoEx: AlarmLogInfoEx) {
        val map = alarmLogInfoEx.getExtInfo()
        val alarmType = map?.get("type")
        if (alarmType == "1010" || alarmType == "1006" || "1012" == alarmType) {
            RemoteAlarmSender.create(alarmLogInfoEx.getAlarmId()).asyncRemote(null)
        }
    }

}
