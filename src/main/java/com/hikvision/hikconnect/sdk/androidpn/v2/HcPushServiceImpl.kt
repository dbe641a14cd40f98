/*
 * Registers a push service at router path /sdk/push whose init does nothing and whose enabled
 * check asks PushTokenHelper.
 */
package com.hikvision.hikconnect.sdk.androidpn.v2

import android.content.Context
import com.alibaba.android.arouter.facade.annotation.Route
import com.hikvision.hikconnect.arouter.HcPushBizService
import unnamed.PushTokenHelper

@Route(path = "/sdk/push")
class HcPushServiceImpl : HcPushBizService {

    override fun init(context: Context) {}

    override fun isPushEnabled() = PushTokenHelper.isPushEnabled()
}
