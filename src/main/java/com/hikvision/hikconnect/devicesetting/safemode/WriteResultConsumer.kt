/*
 * Success handler of the password-change chain: it parses the device's XML ResponseStatus and
 * closes the screen with a success toast only when errorCode is 0 and statusCode is 1.
 */
package com.hikvision.hikconnect.devicesetting.safemode

import com.hikvision.hikconnect.sdk.exception.AlarmHostException
import com.hikvision.hikconnect.sdk.pre.http.bean.device.UserDeviceResp
import com.hikvision.hikconnect.sdk.pre.http.bean.isapi.ResponseStatus
import com.hikvision.hikconnect.sdk.util.Utils
import com.hikvision.hikconnect.sdk.util.XmlUtils
import io.reactivex.functions.Consumer
import com.hikvision.hikconnect.R

class WriteResultConsumer(private val activity: ResetPasswordActivity) : Consumer<Any?> {
    override fun accept(any: Any?) {
        val resp = any as UserDeviceResp
        val status = try {
            XmlUtils.fromXml(resp.data, ResponseStatus::class.java)
        } catch (e: Exception) {
            // An exception thrown from a subscribe consumer is routed by RxJava to the error
            // consumer, so unparsable XML ends in WriteErrorConsumer's toast.
            throw AlarmHostException(-1)
        }
        if (status != null && status.errorCode == 0 && status.statusCode == 1) {
            // 成功修改的处理
            Utils.showToast(activity, R.string.save_encrypt_password_success)
            activity.finish()
            return
        }
        // A parsed but unsuccessful status keeps the screen open so the user can retry.
        Utils.showToast(activity, R.string.hc_public_operational_fail)
    }
}
