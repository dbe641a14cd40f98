/*
 * Loads calling records through CallingMessageRepository and hands them to the view, then posts
 * call-handling requests for one or more ids. applyFilter builds a refresh or load-more request
 * from the filter's date and first value. ListResultCallback filters and prepares the results,
 * then delivers them at least 500 ms after the request began. That delivery stores the last item's
 * callingTime in currentFilter, which the next load-more uses as its end time. Refreshes and
 * successful handling requests then call onLoad, which runs a BackgroundSync pass on the default
 * executor.
 */
package com.hikvision.hikconnect.msg.page.calling

import android.os.Handler
import android.text.TextUtils
import com.hikvision.hikconnect.msg.base.BaseMessageListPresenter
import com.hikvision.hikconnect.msg.model.FilterInfo
import com.hikvision.hikconnect.sdk.common.NetworkManager
import com.hikvision.hikconnect.sdk.pre.http.bean.BaseRespV3
import com.hikvision.hikconnect.sdk.pre.http.bean.message.CallingListResp
import com.hikvision.hikconnect.sdk.pre.model.message.CallingInfo
import com.hikvision.hikconnect.sdk.restful.exception.YSNetSDKException
import com.hikvision.hikconnect.sdk.util.MessageUtils
import com.hikvision.hikconnect.sdk.util.ThreadManager
import com.ys.ezdatasource.AsyncListener
import com.ys.ezdatasource.DataRequest
import com.ys.ezdatasource.From
import unnamed.BackgroundSync
import unnamed.CallingMessageRepository
import unnamed.FilterContract
import java.util.Calendar

class CallingMessageListPresenter(private val view: FilterContract.View2<CallingInfo>) : BaseMessageListPresenter<CallingInfo>(view) {

    companion object {
        /**
         * Page size sent to getCallingList, and also the threshold for reporting that more pages
         * may exist.
         */
        private const val LOAD_SIZE = 15
    }

    override fun applyFilter(type: Int, info: FilterInfo?) {
        super.applyFilter(type, info)
        // With no connection, the error goes to the view and no request is made.
        if (!NetworkManager.getInstance().status.connected) {
            val exception = YSNetSDKException("Network error", 99991)
            view.showError(99991, exception)
            return
        }
        var startTime = ""
        var endTime = ""
        // secondValue is used as a month-and-day part after the year, so the range covers one
        // whole day. If that day falls later than now, the previous year is used, so a day chosen
        // later in the year than today means last year's day.
        if (!FilterInfo.isBlankValue(info?.secondValue)) {
            var yearBounds = Calendar.getInstance().get(Calendar.YEAR)
            //筛选的日期大于当前时间,则时间退退一年
            if (dateFormat.parse("$yearBounds-${info?.secondValue} 00:00:00").time > System.currentTimeMillis()) {
                yearBounds--
            }
            endTime = "$yearBounds-${info?.secondValue} 23:59:59"
            startTime = "$yearBounds-${info?.secondValue} 00:00:00"
        }
        // type 2: load more, type 1: refresh
        val request: DataRequest<CallingListResp, YSNetSDKException> = if (type == 2) {
            //使用上一条结果的时间作为结束时间
            if (!currentFilter.isNullOrBlank()) {
                // On load-more, the callingTime of the last delivered item replaces the
                // date-derived end time, so the next page continues from where the list stopped.
                endTime = currentFilter as String
            }
            // A non-blank firstValue selects the filtered query, which receives no LOAD_SIZE
            // limit.
            if (info != null && info.isNotEmpty() && !FilterInfo.isBlankValue(info.firstValue)) {
                CallingMessageRepository.getCallingListByFilter(info.firstValue, endTime)
            } else {
                CallingMessageRepository.getCallingList(endTime, LOAD_SIZE)
            }
        } else {
            if (type == 1) {
                // A refresh clears the paging cursor. Types other than 1 and 2 keep it, but they
                // do not use it as the end time.
                currentFilter = ""
            }
            if (info != null && info.isNotEmpty() && !FilterInfo.isBlankValue(info.firstValue)) {
                CallingMessageRepository.getCallingListByFilter(info.firstValue, endTime)
            } else {
                CallingMessageRepository.getCallingList(endTime, LOAD_SIZE)
            }
        }
        val clickTime = System.currentTimeMillis()
        // The click time lets the callback pad delivery up to the 500 ms minimum.
        request.asyncGet(ListResultCallback(startTime, clickTime, type))
    }

    override fun onPermissionDenied(vararg iotIds: String) {
        super.onPermissionDenied(*iotIds)
        // The ids are joined with commas for one request, and an empty id list handles all calling
        // messages instead; the code passed here is 2, while onPermissionResult passes 1.
        val request: DataRequest<BaseRespV3, YSNetSDKException> = if (iotIds.isNotEmpty()) {
            CallingMessageRepository.handleCallingMessages(2,
                    TextUtils.join(",", iotIds))
        } else {
            CallingMessageRepository.handleAllCallingMessages(2)
        }
        view.showWaitingDialog()
        request.asyncRemote(object : AsyncListener<BaseRespV3, YSNetSDKException>() {
            override fun onResult(data: BaseRespV3, from: From) {
                view.dismissWaitingDialog()
                view.setRefreshing(true, *iotIds)
                // Success reloads through onLoad, which also starts a background sync.
                onLoad()
            }

            override fun onError(exception: YSNetSDKException) {
                view.dismissWaitingDialog()
                view.onPageLoaded(exception.errorCode)
            }
        })
    }

    override fun onPermissionResult(showProgress: Boolean, vararg iotIds: String) {
        super.onPermissionResult(showProgress, *iotIds)
        val request: DataRequest<BaseRespV3, YSNetSDKException> = if (iotIds.isNotEmpty()) {
            CallingMessageRepository.handleCallingMessages(1,
                    TextUtils.join(",", iotIds))
        } else {
            CallingMessageRepository.handleAllCallingMessages(1)
        }
        // The waiting dialog is optional here, but dismissWaitingDialog is called on both result
        // paths regardless.
        if (showProgress) {
            view.showWaitingDialog()
        }
        request.asyncRemote(object : AsyncListener<BaseRespV3, YSNetSDKException>() {
            override fun onResult(data: BaseRespV3, from: From) {
                view.dismissWaitingDialog()
                view.setLoadMoreEnabled(true, *iotIds)
                onLoad()
            }

            override fun onError(exception: YSNetSDKException) {
                view.dismissWaitingDialog()
                view.showTotal(exception.errorCode)
                view.setLoadMoreEnabled(false, *iotIds)
            }
        })
    }

    /**
     * Runs one BackgroundSync pass and only prints a YSNetSDKException instead of propagating it,
     * so the executor thread does not fail.
     */
    private object CacheClearTask : Runnable {
        override fun run() {
            try {
                BackgroundSync.getInstance().sync()
            } catch (e: YSNetSDKException) {
                e.printStackTrace()
            }
        }
    }

    /**
     * startTime is the lower date bound, which is blank when there is no date filter. startMillis
     * is the time the request was made, and mode is the applyFilter type.
     */
    inner class ListResultCallback(
            private val startTime: String,
            private val startMillis: Long,
            private val mode: Int
    ) : AsyncListener<CallingListResp, YSNetSDKException>() {

        override fun onResult(data: CallingListResp?, from: From) {
            val itemList: List<CallingInfo> = data?.data?.onEach { info ->
                run {
                    MessageUtils.prepareCallingInfo(info)
                }
            }?.filter { info ->
                if (startTime.isBlank()) {
                    true
                } else {
                    if (info.callingTime.isNotEmpty()) {
                        val time = dateFormat.parse(info.callingTime)
                        time.after(dateFormat.parse(startTime))
                    } else {
                        false
                    }
                }
            }?.toMutableList() ?: mutableListOf()
            // This uses the size after filtering, so exactly 15 kept items report more pages while
            // 14 do not.
            val isLoadMore = itemList.size >= LOAD_SIZE
            //最少500毫秒
            val delayTime = if (System.currentTimeMillis() - startMillis < 500L) {
                500L - (System.currentTimeMillis() - startMillis)
            } else {
                0L
            }
            // The no-argument Handler posts to the looper of the thread running this callback.
            Handler().postDelayed(DeliverListTask(itemList, isLoadMore), delayTime)
            // The sync runs only for refresh and other non-load-more modes, not when the next page
            // is being loaded.
            if (mode != 2) {
                onLoad()
            }
        }

        override fun onError(exception: YSNetSDKException) {
            view.showError(exception.errorCode, exception)
        }

        private inner class DeliverListTask(
                private val list: List<CallingInfo>,
                private val hasMore: Boolean
        ) : Runnable {
            override fun run() {
                if (list.isNotEmpty()) {
                    // An empty page leaves the cursor unchanged, so the next load-more repeats the
                    // same end time.
                    currentFilter = list.last().callingTime
                }
                view.showData(list, mode, hasMore)
            }
        }
    }

    /**
     * Every reload queues a new sync task on the shared default executor.
     */
    override fun onLoad() {
        super.onLoad()
        ThreadManager.getDefaultExecutor().execute(CacheClearTask)
    }
}
