package com.hikvision.hikconnect.sdk.arouter

import android.app.Activity
import com.alibaba.android.arouter.facade.template.IProvider

/** Opens an AcuSense device's alarm panel. */
interface AcuSenceService : IProvider {

    fun openAcuSence(activity: Activity?, deviceId: String?)
}
