/*
 * Callback whose only own job is closing the presenter's waiting dialog. Success does nothing
 * else. Failure or error casts the value to BaseException, closes the dialog, then hands it to the
 * base class's failure handling.
 */
package com.hikvision.hikconnect.alarmhost.axiom.setting.account

import com.hikvision.hikconnect.alarmhost.axiom.view.BaseAxiomContract
import com.hikvision.hikconnect.sdk.exception.BaseException
import unnamed.BaseAxiomCallback

class DismissDialogCallback(val presenter: UserSettingPresenter, view: BaseAxiomContract.View) : BaseAxiomCallback(view) {
    override fun onSuccess(t: Any?) {
        presenter.view.dismissWaitingDialog()
    }

    override fun onFailure(e: Throwable) {
        handleFailure(e as BaseException)
    }

    override fun onError(t: Any?) {
        handleFailure(t as BaseException)
    }

    private fun handleFailure(exception: BaseException) {
        presenter.view.dismissWaitingDialog()
        super.onFailure(exception)
    }
}
