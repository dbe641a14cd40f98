/*
 * Offers app-wide actions through ARouter: it passes a status check to a registered upgrade
 * component and opens the device verify-code and common web screens. The context that init stores
 * is used only by notifyService, so init must run before it.
 */
package com.hikvision.hikconnect.arouter

import android.app.Activity
import android.content.Context
import android.content.Intent
import com.alibaba.android.arouter.facade.annotation.Route
import com.hikvision.hikconnect.discovery.CommonWebActivity
import com.hikvision.hikconnect.login.DeviceVerifyCodeActivity
import com.hikvision.hikconnect.sdk.arouter.IHcCommonService
import unnamed.RegisteredComponent
import unnamed.ServiceUpgradeComponent

/**
 * Description: Common 组件通知模块
 */
@Route(path = "/service/common",group = "hikconnect")
class HcCommonServiceImpl : IHcCommonService {
    private var context: Context? = null
    override fun init(context: Context?) {
        this.context = context
    }

    override fun notifyService() {
        val serviceUpgrade = RegisteredComponent.findInstance(ServiceUpgradeComponent::class.java)
        // context!! is evaluated only when the component is found, because the safe call skips its
        // argument. In that case a null context throws.
        serviceUpgrade?.getStatus(context!!)
    }

    override fun startDeviceVerifyCode(activity: Activity, deviceId: String) {
        // The result arrives in the caller's onActivityResult with request code 35, which the
        // caller must match.
        activity.startActivityForResult(
            Intent(activity, DeviceVerifyCodeActivity::class.java)
                .putExtra("com.hikvision.hikconnect.EXTRA_DEVICE_ID", deviceId),
            35
        )
    }

    override fun startCommonWeb(activity: Activity?, url: String, goBack: Boolean?, titleRes: Int?) {
        val intent = Intent(activity, CommonWebActivity::class.java)
            .putExtra("com.hikvision.hikconnect.EXTRA_URL", url)
        // Extras are added only when given, so the web screen finds no key at all rather than a
        // null value.
        goBack?.apply { intent.putExtra("com.hikvision.hikconnect.EXTRA_WEBVIEW_GOBACK", goBack) }
        titleRes?.apply { intent.putExtra("forceTitleRes", titleRes) }
        // The activity must be non-null here despite its nullable parameter type.
        activity!!.startActivity(intent)
    }
}
