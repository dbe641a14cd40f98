/*
 * Passes the hub presenters' waiting-dialog, toast and presenter-registration calls to a
 * WaitingDialogView built in onCreate. The loading and base* methods all show or dismiss that same
 * dialog. Before onCreate the view is null, so dialog and toast calls do nothing, while
 * registerPresenter throws.
 */
package com.hikvision.hikconnect.axiom2.base

import android.os.Bundle
import androidx.fragment.app.Fragment
import unnamed.BaseView
import unnamed.MvpContract
import unnamed.WaitingDialogView

/**
 * The base of the hub's fragments: the waiting dialog, loading and toast calls that the hub
 * presenters make on their view.
 */
open class BaseFragment : Fragment(), BaseView.PresenterView {

    private var baseView: WaitingDialogView? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        // Built before super.onCreate from the host activity and this fragment's lifecycle;
        // requireActivity throws if the fragment is not attached.
        baseView = WaitingDialogView(requireActivity(), lifecycle)
        super.onCreate(savedInstanceState)
    }

    override fun registerPresenter(presenter: MvpContract.Presenter) {
        // A presenter registered before onCreate fails with IllegalStateException instead of being
        // dropped silently.
        baseView?.registerPresenter(presenter) ?: throw IllegalStateException()
    }

    override fun showWaitingDialog() {
        baseView?.showWaitingDialog(null)
    }

    override fun showWaitingDialog(text: String?) {
        baseView?.showWaitingDialog(text)
    }

    override fun dismissWaitingDialog() {
        baseView?.dismissWaitingDialog()
    }

    override fun showToast(content: String?) {
        baseView?.showToast(content)
    }

    override fun showToast(resId: Int) {
        baseView?.showToast(resId)
    }

    override fun showLoading() {
        showWaitingDialog()
    }

    override fun hideLoading() {
        dismissWaitingDialog()
    }

    override fun dismissLoading() {
        dismissWaitingDialog()
    }

    fun baseShowLoading() {
        showLoading()
    }

    fun baseHideLoading() {
        hideLoading()
    }

    fun baseShowToast(resId: Int) {
        showToast(resId)
    }

    override fun onDestroy() {
        super.onDestroy()
        baseView?.onDestroy()
    }
}
