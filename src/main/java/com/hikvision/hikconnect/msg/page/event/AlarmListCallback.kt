/*
 * Handles the reply to an unfiltered alarm-list request. It closes the MSGLIST timing record and
 * judges whether another page exists. It then updates the presenter's shared alarm store and posts
 * an AlarmListPoster so the result reaches the view after a short delay. Errors go straight to the
 * view.
 */
package com.hikvision.hikconnect.msg.page.event

import android.os.Handler
import com.hikvision.hikconnect.sdk.log.timeconsuming.TimeConsumingEzLogTools
import com.hikvision.hikconnect.sdk.pre.http.bean.message.AlarmListRespV3
import com.hikvision.hikconnect.sdk.restful.exception.YSNetSDKException
import com.ys.ezdatasource.AsyncListener
import com.ys.ezdatasource.From

class AlarmListCallback (val presenter : EventMessageListPresenter, private val startTimeLong : Long, val mode: Int): AsyncListener<AlarmListRespV3, YSNetSDKException>(){
    override fun onError(e: YSNetSDKException) {
        presenter.view.showError(e.errorCode, e)
    }

    override fun onResult(result: AlarmListRespV3?, from: From?) {
        TimeConsumingEzLogTools.endRecord(TimeConsumingEzLogTools.Category.MSGLIST.value, "ms")
        TimeConsumingEzLogTools.saveRecord(TimeConsumingEzLogTools.Category.MSGLIST.value)
        TimeConsumingEzLogTools.clearRecord(TimeConsumingEzLogTools.Category.MSGLIST.value)
        val alarms = result?.alarms
        val hasMore = alarms != null && alarms.size >= 15
        val nowTime = System.currentTimeMillis()
        // Holds the list back until 500 ms have passed since the request began. For example, a
        // reply 180 ms after the start waits 320 ms, and a reply at 700 ms posts at once.
        val delay = if (nowTime - startTimeLong < 500) {
            500L - (nowTime - startTimeLong)// 设置初始化页面延时
        } else {
            0L
        }
        // Mode 1 empties the store and refreshes the unread count before the new alarms are added.
        if (mode == 1) {
            presenter.alarmLogInfoManager.clearAlarms()
            presenter.onLoad()
        }
        if (alarms != null) {
            presenter.alarmLogInfoManager.addAlarms(result!!.alarms)
        }
        Handler().postDelayed(AlarmListPoster(this, alarms, hasMore), delay)
    }
}
