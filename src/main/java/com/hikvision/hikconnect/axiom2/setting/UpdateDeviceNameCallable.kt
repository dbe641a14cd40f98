/*
 * Renames the device through the routed Axiom2Service with the presenter's context and device id,
 * and returns the service's result; the context must be an Activity or the cast throws.
 */
package com.hikvision.hikconnect.axiom2.setting

import android.app.Activity
import com.alibaba.android.arouter.launcher.ARouter
import com.hikvision.hikconnect.axiom2.arouter.Axiom2Service
import java.util.concurrent.Callable

internal class UpdateDeviceNameCallable(private val presenter: Axiom2SettingPresenter,
                                        private val deviceName: String) : Callable<Any> {
    override fun call(): Any {
        val service = ARouter.getInstance().navigation(Axiom2Service::class.java)
        return service.updateDeviceName(presenter.context as Activity, presenter.deviceId, deviceName)
    }

}
