/*
 * Registers a routing service at "/switch/service" whose switchTo starts SwitchDetailActivity with
 * the given device serial in the intent extra "KEY_DEVICE_SERIAL"; init does nothing.
 */
package com.hikvision.hikconnect.pm.arouter

import android.content.Context
import android.content.Intent
import com.alibaba.android.arouter.facade.annotation.Route
import com.hikvision.hikconnect.pm.business.switches.view.SwitchDetailActivity
import com.hikvision.hikconnect.sdk.arouter.SwitchService

@Route(path = "/switch/service")
class SwitchServiceImpl : SwitchService {
    override fun switchTo(context: Context, serial: String) {
        val intent = Intent(context, SwitchDetailActivity::class.java)
        intent.putExtra("KEY_DEVICE_SERIAL", serial)
        context?.startActivity(intent)
    }

    override fun init(context: Context?) {
    }

}
