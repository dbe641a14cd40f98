/*
 * Gives activities a shared MVP view: waiting dialogs, toasts and presenter registration are
 * forwarded to a WaitingDialogView created in onCreate, and Rx disposables are collected so they
 * can be disposed on destroy. Because baseView exists only after onCreate, registerPresenter
 * throws and isPad fails with a null error if they are called earlier. The dialog and toast calls
 * do nothing in that case.
 */
package com.hikvision.hikconnect.sdk.app

import android.os.Bundle
import com.hikvision.hikconnect.sdk.main.RootActivity
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import unnamed.ActionCallback
import unnamed.LoadingDialog
import unnamed.MvpContract
import unnamed.WaitingDialogView

open class BaseActivity : RootActivity(), MvpContract.View2 {

    private val compositeDisposable = CompositeDisposable()
    private var baseView: WaitingDialogView? = null

    override fun registerPresenter(presenter: MvpContract.Presenter) {
        // Throws IllegalStateException before onCreate has set baseView. BasePresenter calls this
        // from its init block, so presenters must be built in or after onCreate.
        baseView?.registerPresenter(presenter) ?: throw IllegalStateException()
    }

    fun addDisposable(disposable: Disposable) {
        compositeDisposable.add(disposable)
    }

    open fun isPad(): Boolean {
        return baseView!!.isPad
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Assigned before super.onCreate so that baseView is already set while the superclass
        // onCreate runs.
        baseView = WaitingDialogView(this, lifecycle)
        super.onCreate(savedInstanceState)
    }

    override fun showWaitingDialog() {
        baseView?.showWaitingDialog(null)
    }

    override fun showWaitingDialog(text: String?) {
        baseView?.showWaitingDialog(text)
    }

    /**
     * Closes any current waiting dialog and stores a non-cancelable LoadingDialog in
     * baseView.dialog, so a later dismissWaitingDialog closes it as well. The callback is handed
     * to the dialog.
     */
    open fun showCancelableWaitingDialog(text: String?, callback: ActionCallback) {
        baseView?.let {
            it.dismissWaitingDialog()
            val dialog = LoadingDialog(it.context)
            it.dialog = dialog
            dialog.setCancelable(false)
            dialog.setMessage(text)
            dialog.prepareView()
            dialog.setActionCallback(callback)
            dialog.show()
        }
    }

    override fun dismissWaitingDialog() {
        baseView?.dismissWaitingDialog()
    }

    /** The screens' name for showWaitingDialog(). */
    open fun showWaitDialog() = showWaitingDialog()

    open fun dismissWaitDialog() = dismissWaitingDialog()

    /** A string resource with format arguments, e.g. an error text with its code. */
    open fun showToast(resId: Int, vararg args: Any?) = showToast(getString(resId, *args))

    override fun showToast(content: String?) {
        baseView?.showToast(content)
    }

    override fun showToast(resId: Int) {
        baseView?.showToast(resId)
    }

    open fun closePage() {
        finish()
    }

    override fun onDestroy() {
        super.onDestroy()
        baseView?.onDestroy()
        // Runs after the superclass teardown. Once the CompositeDisposable is disposed, anything
        // passed to addDisposable later is disposed at once.
        compositeDisposable.dispose()
    }
}
