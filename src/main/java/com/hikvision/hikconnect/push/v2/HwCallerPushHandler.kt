/*
 * Opens the intercom ring page for a doorbell call push. doPreVideoIntercom either builds caller
 * info locally or loads it asynchronously for a resolved channel. Both paths end in
 * handleVideoStateSuccess, which skips navigation when the ring page is already on top.
 */
package com.hikvision.hikconnect.push.v2

import android.content.Intent
import com.alibaba.android.arouter.launcher.ARouter
import com.hikvision.hikconnect.liveplay.ring.page.RingLivePlayActivity
import com.hikvision.hikconnect.sdk.alarm.AlarmLogInfoEx
import com.hikvision.hikconnect.sdk.pre.model.device.DeviceInfoExt
import com.hikvision.hikconnect.sdk.pre.model.device.doorbell.CallerInfo
import com.hikvision.hikconnect.sdk.restful.exception.YSNetSDKException
import com.hikvision.hikconnect.util.ActivityUtils
import com.ys.devicemgr.DeviceManager
import com.ys.ezdatasource.AsyncListener
import com.ys.ezdatasource.From
import unnamed.ActivityStack
import unnamed.CallerInfoLoader
import unnamed.Logger

/**
 *     desc   : 门口机呼叫处理类
 */
object HwCallerPushHandler {
    private const val TAG = "HwCallerPushHandler"

    /**
     * 门口机来电推送处理
     */
    fun doPreVideoIntercom(alarm: AlarmLogInfoEx) {
        // Call type 0 skips the network lookup and uses a local CallerInfo whose callId is the
        // alarm id.
        if (alarm.getDeviceCallType() == 0) {
            val callerInfo = CallerInfo()
            callerInfo.devType = 11
            callerInfo.callId = alarm.getAlarmId()
            handleVideoStateSuccess(callerInfo, alarm)
            return
        }
        // Channel 0 falls back to the first camera of the locally cached device, or to 1 when
        // there is no cached device or no cameras; e.g. channel 0 with cached cameras on channels
        // 2 and 3 gives 2.
        val cameraNum = if (alarm.getChannelNo() == 0) {
            val deviceInfoExt = DeviceManager.getDevice(alarm.getDeviceSerial()).local() as DeviceInfoExt?
            val cameraInfoList = deviceInfoExt?.getCameraInfoExts()
            if (cameraInfoList != null
                && cameraInfoList.isNotEmpty()
            ) {
                cameraInfoList[0].channelNo
            } else 1
        } else {
            alarm.getChannelNo()
        }
        CallerInfoLoader.getCallerInfo(alarm.getDeviceSerial(), cameraNum).
            asyncGet(object :AsyncListener<CallerInfo,YSNetSDKException>(){
                override fun onResult(result: CallerInfo?, from: From) {
                    handleVideoStateSuccess(result!!,alarm)
                }

                // On a failed lookup no page opens; the error code is logged and
                // ActivityUtils.handleCallFailure runs.
                override fun onError(errorInfo: YSNetSDKException) {
                    super.onError(errorInfo)
                    Logger.error(TAG, "获取信息失败" +
                            " 错误码errorCode: " + errorInfo.errorCode)
                    ActivityUtils.handleCallFailure()
                }
            })
    }

    internal fun handleVideoStateSuccess(callerInfo: CallerInfo, alarm: AlarmLogInfoEx) {
        // The count check short-circuits, so the top activity is read only when the stack is
        // non-empty.
        if (ActivityStack.getInstance().getActivityCount() > 0 &&
            ActivityStack.getInstance().getTopActivity()!!::class.java == RingLivePlayActivity::class.java) {
            Logger.debug(TAG, " RingLivePlayActivity is running,return ")
            return
        }

        // The extras carry the alarm's own channel number, which can be 0, not the cameraNum used
        // for the lookup.
        callerInfo.alarmOccurTime = alarm.getAlarmOccurTime()
        ARouter.getInstance()
                .build("/liveplay/ring")
                .withFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                .withString("com.hikvision.hikconnect.EXTRA_DEVICE_ID",alarm.getDeviceSerial())
                .withString("NOTIFICATION_ID",alarm.getNotificationId())
                .withInt("com.hikvision.hikconnect.EXTRA_CHANNEL_NO",alarm.getChannelNo())
                .withInt("com.hikvision.hikconnect.EXTRA_CALLING_DEVICE_NO",callerInfo.devNo)
                .withSerializable("com.hikvision.hikconnect.EXTRA_CALLER_INFO",callerInfo)
                .navigation()
    }


}
