/*
 * Sends the repeater pairing start request and the progress query for the device held by
 * Axiom2DataManager. Replies go back to the view through the View2 callbacks. Both calls show the
 * waiting dialog first and dismiss it in their subscribers.
 */
package com.hikvision.hikconnect.axiom2.setting.zone.test.matcher

import com.alibaba.android.arouter.launcher.ARouter
import com.hikvision.hikconnect.axiom2.arouter.Axiom2Service
import com.hikvision.hikconnect.axiom2.base.Axiom2Subscriber
import com.hikvision.hikconnect.axiom2.base.BasePresenter
import com.hikvision.hikconnect.axiom2.constant.ErrorHandler
import com.hikvision.hikconnect.axiom2.http.Axiom2HttpUtil
import com.hikvision.hikconnect.axiom2.http.bean.RepeatersMatchProgressResp
import com.hikvision.hikconnect.axiom2.http.bean.RepeatersMatchReq
import com.hikvision.hikconnect.axiom2.http.bean.RepeatersMatchResultResp
import unnamed.Axiom2DataManager

class RepeatersMatchPresenter(
    private val extDevId: Int,
    private val view: RepeatersMatchContract.View2
) : BasePresenter(view), RepeatersMatchContract.Presenter {

    /**
     * Read once at construction, so every request from this presenter targets the same device.
     */
    private var deviceId: String

    init {
        deviceId = Axiom2DataManager.getInstance().deviceId
    }

    /**
     * Sends operation "start"; a successful reply reaches the view as onResult with started true.
     */
    override fun startMatch() {
        view.showWaitingDialog()
        val req = RepeatersMatchReq()
        req.repeatersMatch = RepeatersMatchReq.RepeatersMatch()
        req.repeatersMatch?.operation = "start"
        subscribe(Axiom2HttpUtil.operateRepeatersMatch(deviceId, req), StartSubscriber(view))
    }

    /**
     * The view calls this again after the countdown and for retries, so several queries can be
     * sent over one screen session.
     */
    fun queryProgress() {
        view.showWaitingDialog()
        val subscriber = object : Axiom2Subscriber<RepeatersMatchProgressResp>(view) {
            override fun onNext(t: RepeatersMatchProgressResp) {
                view.dismissWaitingDialog()
                view.onProgress(t.repeatersMatchProgress)
            }

            override fun onError(e: Throwable) {
                super.onError(e)
                // Reports null instead of dropping the error, so the view's retry counting still
                // advances.
                view.onProgress(null)
                view.dismissWaitingDialog()
            }
        }

        subscribe(Axiom2HttpUtil.getRepeatersMatchProgress(deviceId), subscriber)
    }

    /**
     * Declared inner so the error path can call queryProgress on the enclosing presenter.
     */
    private inner class StartSubscriber(view: RepeatersMatchContract.View2) : Axiom2Subscriber<RepeatersMatchResultResp>(view) {
        override fun onNext(t: RepeatersMatchResultResp) {
            view.dismissWaitingDialog()
            view.onResult(true, t.repeatersMatchResult, false)
        }

        /**
         * Errors are passed to the base subscriber first. Only the repeater match pattern error
         * code leads to a follow-up query; any other code ends here.
         */
        override fun onError(e: Throwable) {
            super.onError(e)
            view.dismissWaitingDialog()
            val errorCode = ARouter.getInstance().navigation(Axiom2Service::class.java).getISAPIError(e)
            if (errorCode == ErrorHandler.ERROR_CODE.REPEATER_MATCH_PATTERN.errorCode) {
                // already in match mode and should check progress
                queryProgress()
            }
        }
    }

    companion object
}
