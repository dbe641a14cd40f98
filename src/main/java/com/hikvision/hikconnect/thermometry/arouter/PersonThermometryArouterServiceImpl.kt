/*
 * Registered with ARouter under /thermometry/service; opens the person thermometry list screen
 * through an explicit intent, and init does nothing.
 */
package com.hikvision.hikconnect.thermometry.arouter

import android.content.Context
import android.content.Intent
import com.alibaba.android.arouter.facade.annotation.Route
import com.hikvision.hikconnect.sdk.arouter.ThermometryArouterService
import com.hikvision.hikconnect.thermometry.list.PersonThermometryActivity

@Route(path = "/thermometry/service")
class PersonThermometryArouterServiceImpl : ThermometryArouterService {

    override fun init(context: Context?) {
    }

    override fun openThermometry(context: Context) {
        // No new-task flag is added, so the context passed in should be an Activity.
        context.startActivity(Intent(context, PersonThermometryActivity::class.java))
    }

}
