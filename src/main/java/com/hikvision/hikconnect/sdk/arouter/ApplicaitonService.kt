package com.hikvision.hikconnect.sdk.arouter

import com.alibaba.android.arouter.facade.template.IProvider

/** The app's own start-up services, and the build flavour (its release channel). */
interface ApplicaitonService : IProvider {

    fun initReactNative()

    fun getFlavor(): String
}
