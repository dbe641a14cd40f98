/*
 * Router-registered ApplicaitonService exposing application-level actions through the
 * CustomApplication singleton: starting React Native setup and reporting the build flavor.
 */
package com.hikvision.hikconnect.arouter

import android.content.Context
import com.alibaba.android.arouter.facade.annotation.Route
import com.hikvision.hikconnect.main.CustomApplication
import com.hikvision.hikconnect.sdk.arouter.ApplicaitonService
import unnamed.AppTypeUtil
import unnamed.ChannelUtils

@Route(path = "/common/application/service")
class ApplicaitonServiceImpl : ApplicaitonService {
    override fun init(context: Context) {
    }

    override fun initReactNative() {
        CustomApplication.getInstance().initReactNative()
    }

    override fun getFlavor(): String {
        // The channel read from the application is used when present. When it is null,
        // AppTypeUtil's default flavor is returned.
        return ChannelUtils.getChannel(CustomApplication.getInstance()) ?: AppTypeUtil.getDefaultFlavor()
    }
}
