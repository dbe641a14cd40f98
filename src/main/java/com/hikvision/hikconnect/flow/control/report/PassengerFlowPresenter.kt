/*
 * Loads passenger-flow records ten at a time for the list screen, then swaps each record's site
 * name for its group name before handing the page to the view. loadPassengerFlow builds the
 * request with lastAlarmId as the paging cursor. loadGroupNames makes a second call keyed by the
 * page's site ids, and dispatchAlarmList then replaces or appends the list. lastAlarmId is the
 * only state shared between calls, and each subscription is passed to addDisposable.
 */
package com.hikvision.hikconnect.flow.control.report

import com.hikvision.hikconnect.sdk.app.BasePresenter
import com.hikvision.hikconnect.sdk.pre.http.api.HikConvergenceApi
import com.hikvision.hikconnect.sdk.pre.http.bean.hikconvergence.saas.SaasPassengerFlowRequest
import com.hikvision.hikconnect.sdk.pre.http.core.RetrofitFactory
import com.hikvision.hikconnect.sdk.pre.model.hikconvergence.SaasPassengerFlowListResp
import com.hikvision.hikconnect.sdk.util.DateTimeUtil
import unnamed.PassengerFlowDetailContract
import unnamed.UserManager
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class PassengerFlowPresenter(val view: PassengerFlowDetailContract.View2) : BasePresenter(view), PassengerFlowDetailContract.Presenter {
    /**
     * Created from RetrofitFactory on first use and reused for both network calls.
     */
    private val hikConvergenceApi by lazy(HikConvergenceApiFactory)


    /**
     * Paging cursor: empty asks for the first page, otherwise it holds the alarmId of the last
     * record received.
     */
    private var lastAlarmId = ""
    fun loadPassengerFlow(refresh: Boolean, startTimeParam: String, endTimeParam: String, groupId: String) {

        // A refresh drops the cursor so the query starts over. For example, after a page ending in
        // record X, a load-more sends X as offset but a refresh sends an empty offset.
        if (refresh)
            lastAlarmId = ""

        val req = SaasPassengerFlowRequest().apply {
            account = SaasPassengerFlowRequest.SpfAccount().apply {
                // Missing user info or a missing field falls back to an empty string.
                email = UserManager.getUserInfo()?.email ?: ""
                phone = UserManager.getUserInfo()?.phone ?: ""
                userName = UserManager.getUserInfo()?.username ?:""
            }

            offset = lastAlarmId
            pageSize = 10
            beginTime = DateTimeUtil.dayFormat2UTC(startTimeParam)
            endTime = DateTimeUtil.dayFormat2EndUTC(endTimeParam)
            this.groupId = groupId
        }

        val subscription = hikConvergenceApi.getSaasPassengerFlowList(req).toObservable().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(
                {
                    // Any errorCode other than "0" is treated as a failure and shows the load
                    // error.
                    if ("0" == it.errorCode) {
                        val alarmList = it.data.alarmList
                        // An empty first page shows the empty state; an empty later page only
                        // shows the existing content, since there are no more rows.
                        if (refresh) {
                            //空数据考虑的情况
                            if (alarmList.isEmpty()) {
                                view.showEmptyList()
                            } else {
                                // The cursor advances as soon as records arrive, before the group
                                // names finish loading.
                                lastAlarmId = alarmList.last().alarmId
                                loadGroupNames(refresh, alarmList)
                            }
                        } else {
                            if (alarmList.isEmpty()) {
                                view.showListContent()
                            } else {
                                lastAlarmId = alarmList.last().alarmId
                                loadGroupNames(refresh, alarmList)
                            }
                        }
                    } else {
                        view.showLoadError()
                    }
                },
                {
                    view.showLoadError()
                }
        );
        addDisposable(subscription)

    }

    /**
     * Site ids are joined with commas, so sites a and b are sent as "a,b". Names in the response
     * map replace siteName only for matching ids.
     */
    private fun loadGroupNames(refresh: Boolean, alarmList: ArrayList<SaasPassengerFlowListResp.AlarmList>) {
        val subscription = hikConvergenceApi.getGroupDeviceNames(alarmList.joinToString(",") {
            it.siteId
        },"")
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe({ resp ->
                    if (resp.groupNames!=null
                        && resp.groupNames.isNotEmpty()){

                        //用分组名称替换站点名称，没有对应名称时保留原名称
                        alarmList.forEach{
                            it.siteName = resp.groupNames[it.siteId] ?: it.siteName
                        }

                    }


                    dispatchAlarmList(refresh,alarmList)
                },{
                    //获取分组名称失败时仍显示原列表
                    dispatchAlarmList(refresh, alarmList)
                })
        addDisposable(subscription)
    }

    /**
     * A refresh replaces the shown list; a later page is appended to it.
     */
    private fun dispatchAlarmList(refresh: Boolean, alarmList: ArrayList<SaasPassengerFlowListResp.AlarmList>) {
        if (refresh)
            view.showList(alarmList)
        else
            view.appendList(alarmList)
    }

    companion object {
        private object HikConvergenceApiFactory : () -> HikConvergenceApi {
            override fun invoke(): HikConvergenceApi = RetrofitFactory.getRetrofit().create(HikConvergenceApi::class.java)
        }
    }
}
