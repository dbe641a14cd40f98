/*
 * Response that adds a nullable terminal bind status to BaseRespV3; it stays null when the payload
 * omits it.
 */
package com.hikvision.hikconnect.sdk.pre.http.bean.account

import com.hikvision.hikconnect.sdk.pre.http.bean.BaseRespV3
import com.hikvision.hikconnect.sdk.pre.model.account.terminalbindV3.TerminalBindStatusInfoV3

class TerminalBindStatusRespV3 : BaseRespV3() {
    var terminalStatus: TerminalBindStatusInfoV3? = null
}
