/*
 * Handles the reply to the nickname change sent by submitNikeName. A reply counts as success only
 * when it is non-null and its meta code is 200. In that case the user info is reloaded, cached,
 * given the new name and saved, and an alarm host service is released if one is found. The
 * activity then finishes. Any other reply, or a thrown error, shows a failure toast, and the wait
 * dialog is dismissed in every case.
 */
package com.hikvision.hikconnect.account.manager.nikename

import com.alibaba.android.arouter.launcher.ARouter
import com.hikvision.hikconnect.sdk.arouter.AlarmHostService
import com.hikvision.hikconnect.sdk.pre.http.bean.BaseRespV3
import com.hikvision.hikconnect.R
import unnamed.ResponseCallback
import unnamed.UserManager

internal class ModifyResultCallback(
        private val activity: ModifyNikeNameActivity,
        private val nikeName: String
) : ResponseCallback {

    override fun onSuccess(response: Any?) {
        val respV3 = response as BaseRespV3?
        val meta = respV3?.meta
        if (response != null && meta != null && meta.code == 200) {
            activity.showToast(R.string.kModifySucc)
            val info = UserManager.loadUserInfo()
            UserManager.cachedUserInfo = info
            info?.setNikeName(nikeName)
            UserManager.saveUserInfo(UserManager.cachedUserInfo)
            ARouter.getInstance().navigation(AlarmHostService::class.java)?.release()
            activity.finish()

        } else {
            activity.showToast(R.string.kModifyFail)
        }
        activity.dismissWaitDialog()
    }

    override fun onError(e: Throwable) {
        activity.showToast(R.string.kModifyFail)
        activity.dismissWaitDialog()
    }

}
