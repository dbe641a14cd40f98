/*
 * When the finish button is clicked, requests the API domain for the selected area and hands the
 * result to the presenter's `DomainResultCallback`. The request runs on the IO scheduler, and its
 * result is delivered on the main thread.
 */
package com.hikvision.hikconnect.login.selectcountry

import android.view.View
import com.hikvision.hikconnect.account.area.LoginAutoSelectCountryPresenter
import com.hikvision.hikconnect.sdk.pre.biz.BizFactory
import com.hikvision.hikconnect.sdk.pre.biz.domain.IGetDomainBiz
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

internal class FinishSelectClickListener(private val activity: LoginAutoSelectCountryActivity) : View.OnClickListener {

    override fun onClick(v: View?) {
        // 选中国家/地区，进行获取api域名
        activity.currentAreaItem?.let {
            val presenter = activity.mPresenter
            // The waiting dialog is shown before subscribing, so it is visible for the whole
            // request.
            presenter.view.showWaitingDialog()
            val observable = BizFactory.create(IGetDomainBiz::class.java)
                .getDomain(it.id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                presenter.subscribe2(observable, LoginAutoSelectCountryPresenter.DomainResultCallback(presenter, it))
        }
    }
}
