/*
 * Routing contract for opening a Pyronix panel's settings page, or its user verification page, for
 * a device id.
 */
package com.hikvision.hikconnect.sdk.arouter.reactnative

import android.content.Context
import com.alibaba.android.arouter.facade.template.IProvider

/** The React pages of Pyronix alarm panels. */
interface PyronixReactService : IProvider {

    fun gotoPyronixSettingPage(context: Context, deviceId: String)

    fun gotoVerifyUserPage(context: Context, deviceId: String, deviceName: String?)
}
