package com.hikvision.hikconnect.sdk.arouter.reactnative

import android.content.Context
import com.alibaba.android.arouter.facade.template.IProvider

/** Opens React pages and passes native events to them. */
interface ReactNativeRouterService : IProvider {

    fun gotoDoorGuardPage(context: Context, deviceSerial: String)

    /** A door's state changed: 0 open, 1 closed. */
    fun sendDoorStateEvent(deviceSerial: String, doorStatus: Int)
}
