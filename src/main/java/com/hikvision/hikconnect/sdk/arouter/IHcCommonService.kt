package com.hikvision.hikconnect.sdk.arouter

import android.app.Activity
import com.alibaba.android.arouter.facade.template.IProvider

/** Services that the modules share with the app: the upgrade status, the verify-code and web pages. */
interface IHcCommonService : IProvider {

    /** Asks the registered service-upgrade component for its status. */
    fun notifyService()

    /** Opens the page that takes a device's verification code, for a result (request 35). */
    fun startDeviceVerifyCode(activity: Activity, deviceId: String)

    fun startCommonWeb(activity: Activity?, url: String, goBack: Boolean?, titleRes: Int?)
}
