package com.hikvision.hikconnect.axiom2.base

import android.content.Context
import unnamed.BaseView

/**
 * The base of the hub screens: the app's activity base, with the loading and toast calls that
 * the hub presenters make on their view.
 */
open class BaseActivity : com.hikvision.hikconnect.sdk.app.BaseActivity(), BaseView.PresenterView {

    override fun showLoading() {
        showWaitingDialog()
    }

    override fun hideLoading() {
        dismissWaitingDialog()
    }

    override fun dismissLoading() {
        dismissWaitingDialog()
    }

    override fun getContext(): Context? = this

    fun showToastRes(resId: Int) {
        showToast(resId)
    }
}
