/*
 * Handles the reply to an enable/disable request. On success it closes the dialog, flips the
 * presenter's enabledUserInfo.enabled, redraws the switch as visible, and sets the Activity result
 * to OK without finishing. Failures close the dialog and defer to the base handler.
 */
package com.hikvision.hikconnect.alarmhost.axiom.setting.account

import android.app.Activity
import com.hikvision.hikconnect.alarmhost.axiom.view.BaseAxiomContract
import com.hikvision.hikconnect.sdk.exception.BaseException
import unnamed.BaseAxiomCallback

class ToggleEnabledCallback(val presenter: UserSettingPresenter, view: BaseAxiomContract.View) : BaseAxiomCallback(view) {
    override fun onSuccess(t: Any?) {
        presenter.view.dismissWaitingDialog()
        // A null enabled counts as false, so it becomes true. enabledUserInfo must be set before
        // this call, or the !! throws.
        presenter.enabledUserInfo!!.enabled = !(presenter.enabledUserInfo!!.enabled == true)
        presenter.view.showEnableSwitch(presenter.enabledUserInfo!!.enabled == true, true)
        (presenter.context as Activity).setResult(Activity.RESULT_OK)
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
