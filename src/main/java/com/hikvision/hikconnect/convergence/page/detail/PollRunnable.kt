/*
 * Runs one polling tick for the detail activity on the main thread, posted there by PollTimerTask.
 * Each tick bumps the activity's error-code counter and sends the site-trust check while isChecked
 * is false. Once the counter reaches the getMaxLinesCollapsed limit, it ends polling through
 * onPollingTimeout.
 */
package com.hikvision.hikconnect.convergence.page.detail

import android.util.Log

import com.hikvision.hikconnect.sdk.pre.http.api.HikConvergenceApi
import com.hikvision.hikconnect.sdk.pre.http.core.RetrofitFactory

import unnamed.Logger
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class PollRunnable(private val task: PollTimerTask) : Runnable {

    override fun run() {
        val activity = task.activity
        SaasMsgDetailActivity.setErrorCode(activity, SaasMsgDetailActivity.getErrorCode(activity) + 1)
        // The check request is issued only on ticks where isChecked is false, and setChecked is
        // called before the request is built.
        if (!SaasMsgDetailActivity.isChecked(activity)) {
            SaasMsgDetailActivity.setChecked(activity)
            val presenter = SaasMsgDetailActivity.getSitePresenter(activity)
            val groupId = SaasMsgDetailActivity.getMessageInfo(activity)!!.groupId
            val appKey = SaasMsgDetailActivity.getMessageInfo(activity)!!.appKey
            val siteCategoryEnum = SaasMsgDetailActivity.getMessageInfo(activity)!!.siteCategoryEnum
            Logger.e("SiteOwnerTransfer", "SiteOwnerTransfer checkSiteTrust")
            val hikConvergenceApi = RetrofitFactory.getRetrofit().create(
                HikConvergenceApi::class.java
            )
            // Site info is fetched and mapped through SiteInfoMapper on io threads, with errors
            // not delayed, and TransferDeviceObserver receives the result on the main thread.
            hikConvergenceApi.getSiteInfoFromSaas(groupId).subscribeOn(Schedulers.io()).observeOn(
                Schedulers.io()
            ).flatMap(SiteOwnerTransferPresenter.SiteInfoMapper(hikConvergenceApi), false).subscribeOn(Schedulers.io()).observeOn(
                AndroidSchedulers.mainThread()
            ).subscribe(SiteOwnerTransferPresenter.TransferDeviceObserver(presenter, groupId))
        }
        // Example: with a limit of 5 and a counter of 4 before this tick, the increment makes it 5
        // and the timeout fires. The log shows milliseconds since getStartTime.
        if (SaasMsgDetailActivity.getErrorCode(activity) >= SaasMsgDetailActivity.getMaxLinesCollapsed(activity)) {
            SaasMsgDetailActivity.Companion.onPollingTimeout(activity)
            Log.i("SaasMsgDetailActivity", "SaasMsgDetailActivity" + "total time:" + (System.currentTimeMillis() - SaasMsgDetailActivity.getStartTime(
                activity
            )))
        }
    }
}
