/*
 * Handles the reply to a device-and-date request. Each returned item is converted to
 * AlarmLogInfoEx and merged into the shared store according to the mode. A FilterListPoster is
 * then posted with the same delay rule as the unfiltered path.
 */
package com.hikvision.hikconnect.msg.page.event

import android.os.Handler
import com.hikvision.hikconnect.sdk.alarm.AlarmLogInfoEx
import com.hikvision.hikconnect.sdk.pre.http.bean.message.FilterListResp
import com.hikvision.hikconnect.sdk.restful.exception.YSNetSDKException
import com.hikvision.hikconnect.sdk.util.MessageUtils
import com.ys.ezdatasource.AsyncListener
import com.ys.ezdatasource.From
import unnamed.Logger

class FilterListCallback(val presenter : EventMessageListPresenter, private val startTimeLong : Long, val mode: Int) : AsyncListener<FilterListResp, YSNetSDKException>(){
    override fun onError(e: YSNetSDKException) {
        Logger.e("EventMessageListPresenter", "getAlarmBySerialAndDate.onError() called with: e = [$e]${e.errorCode}")
        presenter.view.showError(e.errorCode, e)
    }

    override fun onResult(result: FilterListResp?, from: From?) {
        val alarms = ArrayList<AlarmLogInfoEx>()
        result?.alarms?.forEach {
            alarms.add(MessageUtils.translateObject(it))
        }
        // A page of at least 15 alarms signals that more may follow.
        val hasMore = alarms.size >= 15
        val nowTime = System.currentTimeMillis()
        val delay = if (nowTime - startTimeLong < 500) {
            500L - (nowTime - startTimeLong)// 设置初始化页面延时
        } else {
            0L
        }
        // Mode 1 replaces the store's contents. Mode 3 moves these alarms to the front, removing
        // earlier copies first so none appear twice. Any other mode appends them.
        when (mode) {
            1 -> {
                presenter.alarmLogInfoManager.clearAlarms()
                presenter.alarmLogInfoManager.addAlarms(alarms)
            }
            3 -> {
                presenter.alarmLogInfoManager.getAlarms().removeAll(alarms)
                presenter.alarmLogInfoManager.getAlarms().addAll(0, alarms)
            }
            else -> {
                presenter.alarmLogInfoManager.addAlarms(alarms)
            }
        }
        Handler().postDelayed(FilterListPoster(this, alarms, hasMore), delay)
        // Every mode except 2 refreshes the unread count.
        if (mode != 2){
            presenter.onLoad()
        }
    }
}
