/*
 * Presenter that asks the convergence API whether a to-be-managed entrance exists and reports yes
 * or no to a callback. The Retrofit service is built lazily on first use. The request runs on the
 * IO scheduler, results are delivered on the main thread, and the subscription is handed to
 * BasePresenter through addDisposable.
 */
package com.hikvision.hikconnect.convergence.page

import android.util.Log
import com.hikvision.hikconnect.sdk.app.BasePresenter
import com.hikvision.hikconnect.sdk.pre.http.api.HikConvergenceApi
import com.hikvision.hikconnect.sdk.pre.http.core.RetrofitFactory
import unnamed.ConvergenceContract
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class ConvergencePresenter(private val convergenceView: ConvergenceContract.ConvergenceView) :
    BasePresenter(convergenceView), ConvergenceContract.ConvergencePresenter {

    private val hikConvergenceApi: HikConvergenceApi by lazy {
        RetrofitFactory.getConvergenceRetrofit().create(HikConvergenceApi::class.java)
    }

    fun checkToBeManagementEntrance(showTab: (show: Boolean) -> Unit) {
        val disposable = hikConvergenceApi.requestToBeManagementEntrance(0, 1)
            .handleResult()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                // A null or empty resultList means false, and one or more entries means true.
                if (it.resultList.isNullOrEmpty()) {
                    showTab(false)
                } else {
                    showTab(true)
                }
            }, {
                Log.d(TAG, "refreshToBeManagementEntrance error")
                // Errors also report false, so the caller gets an answer instead of being left
                // waiting.
                showTab(false)
            })
        addDisposable(disposable)
    }

    companion object {
        private const val TAG = "ConvergencePresenter"
    }
}
