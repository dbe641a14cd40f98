package com.hikvision.hikconnect.alarmhost.arouter

import android.content.Context
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.facade.template.IProvider

/**
 * The provider registered under the hub's ISAPI service route. The hub requests themselves go
 * through Axiom2HttpUtil and ISAPIFactory, so the provider only has to exist for the route.
 */
@Route(path = "/alarmHost/axiom2Service")
class Axiom2HttpServiceImpl : IProvider {
    override fun init(context: Context?) {
    }
}
