/*
 * Builds and issues alarm-list requests for the event page. With a non-empty filter it asks
 * AlarmDataSource for one device and one day through a FilterListCallback. Otherwise it asks for
 * the plain list through an AlarmListCallback. Both callbacks write into the shared
 * AlarmMessageStore and later set currentFilter to the time of the last alarm shown. The next call
 * of applyFilter reads that value as its paging cursor. Permission callbacks forward the given
 * strings to remote delete and mark-read calls and report the outcome to the view.
 */
package com.hikvision.hikconnect.msg.page.event

import com.hikvision.hikconnect.msg.base.BaseMessageListPresenter
import com.hikvision.hikconnect.msg.model.FilterInfo
import com.hikvision.hikconnect.sdk.alarm.AlarmLogInfoEx
import com.hikvision.hikconnect.sdk.pre.http.bean.BaseRespV3
import com.hikvision.hikconnect.sdk.restful.exception.YSNetSDKException
import com.ys.ezdatasource.AsyncListener
import com.ys.ezdatasource.From
import java.text.SimpleDateFormat
import java.util.Calendar
import unnamed.AlarmDataSource
import unnamed.AlarmMessageStore
import unnamed.FilterContract
import unnamed.Logger

/**
 * @description :事件消息Presenter实现类
 */
class EventMessageListPresenter(val view: FilterContract.View2<AlarmLogInfoEx>) :
    BaseMessageListPresenter<AlarmLogInfoEx>(view) {

    companion object {
        private const val TAG = "EventMessageListPresenter"
    }

    val alarmLogInfoManager = AlarmMessageStore.getInstance()

    /**
     * The page number is passed on to the callbacks as their mode.
     */
    override fun applyFilter(page: Int, filter: FilterInfo?) {
        super.applyFilter(page, filter)
        // Page 1 drops the cursor so the request starts from the newest alarms.
        if (page == 1) {
            currentFilter = ""
        }
        if (filter != null && filter.isNotEmpty()) {
            Logger.d(
                TAG,
                "$this" + "deviceSerial = " + filter.firstValue + "  ,date = " + filter.secondValue
            )
            val devSerial = filter.getFirstValue()
            var startTime = ""
            var endTime = ""
            // secondValue is joined after a year as a month-day, and the request covers that whole
            // day from 00:00:00 to 23:59:59.
            if (filter.getSecondValue().isNotBlank()) {
                val year = Calendar.getInstance().get(Calendar.YEAR)
                // 日期晚于当前时间则属于去年
                if (SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(year.toString() + "-" + filter.secondValue + " 00:00:00").time > System.currentTimeMillis()) {
                    startTime = "${year - 1}-${filter.secondValue} 00:00:00"
                    endTime = "${year - 1}-${filter.secondValue} 23:59:59"
                } else {
                    startTime = "$year-${filter.secondValue} 00:00:00"
                    endTime = "$year-${filter.secondValue} 23:59:59"
                }
            }
            val startTimeLong = System.currentTimeMillis()
            // When a cursor exists, the request ends at the time of the last alarm already shown.
            // A later page therefore continues from there instead of restarting at the day's end.
            endTime = currentFilter?.takeIf { it.isNotBlank() } ?: endTime
            Logger.d(
                TAG,
                "getFilterMessageList: serial = $devSerial,startTime=$startTime,endTime=$endTime"
            )
            AlarmDataSource
                .getFilterMessageList(devSerial, startTime, endTime)
                .asyncGet(FilterListCallback(this, startTimeLong, page))
        } else {
            // In the unfiltered branch, the cursor is passed as the start argument, and it is
            // blank on page 1.
            val startTime = currentFilter
            val startTimeLong = System.currentTimeMillis()
            AlarmDataSource.getAlarmList(startTime).asyncGet(AlarmListCallback(this, startTimeLong, page))
        }
    }

    override fun onPermissionDenied(vararg permissions: String) {
        super.onPermissionDenied(*permissions)
        view.showWaitingDialog()
        // Both outcomes close the waiting dialog. Success refreshes the view with the same
        // strings, and failure reports the error code through onPageLoaded.
        AlarmDataSource.deleteAlarms(*permissions).asyncRemote(object : AsyncListener<BaseRespV3, YSNetSDKException>(){
            override fun onError(e: YSNetSDKException) {
                view.dismissWaitingDialog()
                view.onPageLoaded(e.errorCode)
            }
            override fun onResult(result: BaseRespV3?, from: From?) {
                view.dismissWaitingDialog()
                view.setRefreshing(true, *permissions)
            }
        })
    }

    override fun onPermissionResult(isGranted: Boolean, vararg permissions: String) {
        super.onPermissionResult(isGranted, *permissions)
        // The dialog opens only when permission was granted, but the mark-read call runs either
        // way.
        if (isGranted) {
            view.showWaitingDialog()
        }
        AlarmDataSource.markAlarmsRead(*permissions).asyncRemote(object : AsyncListener<BaseRespV3, YSNetSDKException>(){
            override fun onError(e: YSNetSDKException) {
                view.dismissWaitingDialog()
                view.setLoadMoreEnabled(false, *permissions)
                view.showTotal(e.errorCode)
            }
            override fun onResult(result: BaseRespV3?, from: From?) {
                view.dismissWaitingDialog()
                view.setLoadMoreEnabled(true, *permissions)
            }
        })
    }

    override fun onLoad() {
        AlarmDataSource.refreshUnreadCount().asyncRemote(null)
    }
}
