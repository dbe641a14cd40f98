/*
 * Error handler of the password-change chain: any failure shows a generic operation-failed toast.
 */
package com.hikvision.hikconnect.devicesetting.safemode

import com.hikvision.hikconnect.sdk.util.Utils
import io.reactivex.functions.Consumer
import com.hikvision.hikconnect.R

class WriteErrorConsumer(private val activity: ResetPasswordActivity) : Consumer<Any> {
    override fun accept(t: Any?) {
        Utils.showToast(activity, R.string.hc_public_operational_fail)
    }
}
