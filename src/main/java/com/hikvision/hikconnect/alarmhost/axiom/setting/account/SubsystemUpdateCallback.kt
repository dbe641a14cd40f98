/*
 * Handles the reply to a subsystem selection update. On success it closes the waiting dialog,
 * shows the chosen subsystems, and copies them into the presenter's cached UserPermission,
 * creating the nested SubsystemList and its list if either is missing. Failures close the dialog
 * and defer to the base failure handling.
 */
package com.hikvision.hikconnect.alarmhost.axiom.setting.account

import com.hikvision.hikconnect.alarmhost.axiom.view.BaseAxiomContract
import com.hikvision.hikconnect.sdk.exception.BaseException
import com.hikvision.hikconnect.axiom2.http.bean.RemotePermission
import unnamed.BaseAxiomCallback

class SubsystemUpdateCallback(val presenter: UserSettingPresenter, val subsystems: ArrayList<Int>?, view: BaseAxiomContract.View) : BaseAxiomCallback(view) {
    override fun onSuccess(t: Any?) {
        presenter.view.dismissWaitingDialog()
        // Runs even when subsystems is null. In that case the cached permission below is left
        // untouched.
        presenter.view.showSubsystemList(subsystems)
        // Keep the cached permission's subsystem list in sync with the new selection
        if (subsystems != null) {
            if (presenter.userPermission?.remotePermission?.subsystemList == null) {
                presenter.userPermission?.remotePermission?.subsystemList = RemotePermission.SubsystemList()
            }
            if (presenter.userPermission?.remotePermission?.subsystemList?.subSystem == null) {
                presenter.userPermission?.remotePermission?.subsystemList?.subSystem = arrayListOf()
            }
            // Clear followed by addAll replaces the contents in place. If userPermission or its
            // remotePermission is null, the safe calls turn every step of this sync into a no-op.
            presenter.userPermission?.remotePermission?.subsystemList?.subSystem?.clear()
            presenter.userPermission?.remotePermission?.subsystemList?.subSystem?.addAll(subsystems)
        }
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
