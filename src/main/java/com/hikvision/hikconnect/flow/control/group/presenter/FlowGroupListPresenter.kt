/*
 * Loads the group list for the screen and keeps it up to date. A call to reload cancels any
 * running refresh, fetches groups for the logged-in user on an IO thread with results delivered on
 * the main thread, and also fetches the alarm summary text. After a user-started request ends,
 * whether it succeeds or fails, a five-second interval repeats both fetches until stopRefreshTimer
 * is called. Every outcome ends in buildUiModels, which makes a flat row list; when a request
 * fails, the rows come from the cached group list.
 */
package com.hikvision.hikconnect.flow.control.group.presenter

import com.hikvision.hikconnect.flow.control.error.FlowApiException
import com.hikvision.hikconnect.flow.control.group.entity.FlowGroupEntity
import com.hikvision.hikconnect.flow.control.group.model.FlowGroupEmptyModel
import com.hikvision.hikconnect.flow.control.group.model.FlowGroupModel
import com.hikvision.hikconnect.flow.control.group.model.FlowGroupReportModel
import com.hikvision.hikconnect.flow.control.group.model.FlowGroupTitleModel
import com.hikvision.hikconnect.flow.control.param.RequestFlowGroupParam
import com.hikvision.hikconnect.sdk.app.BasePresenter
import io.reactivex.Observable
import unnamed.FlowGroupManager
import unnamed.LocalInfo
import unnamed.PassengerFlowAlarmHelper
import com.hikvision.hikconnect.R
import unnamed.SwapCardContract.SwapCardPresenter
import unnamed.SwapCardContract.SwapCardView
import unnamed.UserAccountManager
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit

class FlowGroupListPresenter(val view: SwapCardPresenter) : BasePresenter(view), SwapCardView {

    /**
     * Interval subscription that drives the periodic refresh; it stays null until
     * startRefreshTimer first runs.
     */
    private var refreshTimer: Disposable? = null

    /**
     * Subscription of the latest group request; timed ticks check it to avoid overlapping
     * requests, and stopRefreshTimer cancels it.
     */
    private var requestDisposable: Disposable? = null

    /**
     * Last non-blank alarm summary, or the no-alarm tip, reused as the header text whenever rows
     * are rebuilt.
     */
    private var reportText: String = ""

    /**
     * The flag only decides whether a waiting dialog is shown for this request. The old timer and
     * any pending request are cancelled first, so only one refresh chain runs.
     */
    fun reload(checkAlarmSettings: Boolean) {
        stopRefreshTimer()
        requestGroups(checkAlarmSettings, false)
        loadReportText()
    }


    private fun requestGroups(isProgress: Boolean, isTiming: Boolean) {
        // A timed tick is dropped while the previous request's subscription is still not disposed,
        // so slow responses do not stack up requests.
        if (isTiming && requestDisposable?.isDisposed == false) {
            return
        }
        if (isProgress) {
            view.showWaitingDialog()
        }
        // 网络请求
        val requestFlowGroupParam = RequestFlowGroupParam()
        val info = UserAccountManager.userInfo()
        // Without a logged-in user no request is made, and the error path still redraws the rows
        // from the cached list.
        if (info != null) {
            requestFlowGroupParam.email = info.getEmail()
            requestFlowGroupParam.phone = info.getPhone()
            requestFlowGroupParam.userName = info.getUsername()
        } else {
            showError(isTiming, FlowApiException("", 400002))
            return
        }
        requestDisposable =
                FlowGroupManager
                        .fetchGroupList(requestFlowGroupParam, isTiming)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(
                                { entities ->
                                    view.dismissWaitingDialog()
                                    val uiModels = buildUiModels(entities)
                                    view.showRecords(uiModels)
                                    // 自己下拉刷新完成需要做后续操作继续定时刷新
                                    if (!isTiming) {
                                        startRefreshTimer()
                                    }
                                }, { e ->
                            val exception = FlowApiException.processThrowable(e)
                            showError(isTiming, exception)

                        })
    }

    /**
     * Timed failures stay silent and leave the running timer alone, while user-started failures
     * show the message and start the timer. In both cases the rows are rebuilt from
     * FlowGroupManager's copied list, so the screen keeps the last known groups.
     */
    private fun showError(isTiming: Boolean, e: FlowApiException) {
        view.dismissWaitingDialog()
        if (!isTiming) {
            view.showHint(e.message!!)
            startRefreshTimer()
        }
        val entities: List<FlowGroupEntity> = FlowGroupManager.copyGroupList()
        val uiModels = buildUiModels(entities)
        view.showRecords(uiModels)
    }


    /**
     * The first tick comes 5 seconds after the call and then every 5 seconds, on the main thread.
     * Because stopRefreshTimer runs first, calling this also cancels a pending group request.
     */
    fun startRefreshTimer() {
        stopRefreshTimer()
        // 定时刷新
        refreshTimer = Observable.interval(5, 5, TimeUnit.SECONDS).observeOn(AndroidSchedulers.mainThread()).doOnNext {
            requestGroups(false, true)
            loadReportText()
        }.subscribe()
    }

    fun stopRefreshTimer() {
        val timer = refreshTimer
        if (timer != null && !timer.isDisposed) {
            timer.dispose()
        }
        val requestDisposableTemp = requestDisposable
        if (requestDisposableTemp != null && !requestDisposableTemp.isDisposed) {
            requestDisposableTemp.dispose()
        }
    }


    private fun loadReportText() {
        val context = LocalInfo.getInstance().context
        PassengerFlowAlarmHelper.fetchAlarmSummary(context) {
            // A blank summary keeps the previous text, so an empty result after "2 alarms" still
            // shows "2 alarms". If no summary has ever arrived, the no_alarm_tip string is used.
            if (!it.isBlank()) {
                reportText = it
            }
            if (reportText.isBlank()) {
                reportText = context.getString(R.string.no_alarm_tip)
            }
            view.showTitle(reportText)
        }
    }

    /**
     * Row order is fixed: the report header at index 0, the title at 1, then one row per entity or
     * a single empty row. For example, 3 entities give 5 rows, while null or an empty list gives
     * 3. The activity's showTitle relies on the header staying at index 0.
     */
    fun buildUiModels(entities: List<FlowGroupEntity>?): List<Any> {
        val uiDataList = ArrayList<Any>()
        val reportModel = FlowGroupReportModel()
        reportModel.reportText = reportText
        // 上方报警
        uiDataList.add(reportModel)
        // 添加标题
        val flowGroupTitleModel = FlowGroupTitleModel()
        uiDataList.add(flowGroupTitleModel)
        if (entities != null && entities.isNotEmpty()) {
            entities.forEach {
                val groupModel = FlowGroupModel()
                groupModel.loadFromEntity(it)
                uiDataList.add(groupModel)
            }
        } else {
            val empty = FlowGroupEmptyModel()
            uiDataList.add(empty)
        }
        return uiDataList
    }
}
