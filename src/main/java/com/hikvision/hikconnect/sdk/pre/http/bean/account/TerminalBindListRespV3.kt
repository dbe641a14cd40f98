/*
 * Holds a page of bound phones; terminals stays null when the reply leaves the list out.
 */
package com.hikvision.hikconnect.sdk.pre.http.bean.account

import com.hikvision.hikconnect.sdk.pre.http.bean.BaseRespV3
import com.hikvision.hikconnect.sdk.pre.model.account.terminalbind.TerminalBindDeviceInfo

class TerminalBindListRespV3 : BaseRespV3() {
    @JvmField
    var terminals: MutableList<TerminalBindDeviceInfo>? = null
}
