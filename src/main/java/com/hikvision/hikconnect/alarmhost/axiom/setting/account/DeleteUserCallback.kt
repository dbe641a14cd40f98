/*
 * Handles the reply to a delete request. On success it closes the waiting dialog, shows the
 * delete-success toast, sets the hosting Activity's result to OK and finishes it. On failure or
 * error it closes the dialog, then passes the exception to the base callback's failure handling.
 */
package com.hikvision.hikconnect.alarmhost.axiom.setting.account

import android.app.Activity
import com.hikvision.hikconnect.alarmhost.axiom.view.BaseAxiomContract
import unnamed.BaseAxiomCallback
import com.hikvision.hikconnect.R as ResourceIds

class DeleteUserCallback(val presenter: UserSettingPresenter, view: BaseAxiomContract.View) : BaseAxiomCallback(view) {
    /**
     * presenter.context must be an Activity, because both casts below throw ClassCastException
     * otherwise.
     */
    override fun onSuccess(t: Any?) {
        presenter.view.dismissWaitingDialog()
        presenter.view.showToast(ResourceIds.string.delete_success)
        (presenter.context as Activity).setResult(Activity.RESULT_OK)
        (presenter.context as Activity).finish()
    }

    override fun onFailure(e: Throwable) {
        handleFailure(e as Exception)
    }

    override fun onError(t: Any?) {
        handleFailure(t as Exception)
    }

    private fun handleFailure(exception: Exception) {
        presenter.view.dismissWaitingDialog()
        super.onFailure(exception)
    }
}
