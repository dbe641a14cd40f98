package com.hikvision.hikconnect.axiom2.eventbus

import com.hikvision.hikconnect.axiom2.constant.ExtDevType

/**
 * A peripheral's status as its status page last loaded it, for the lists that show it.
 */
class RefreshExtStatusEvent {
    var type: ExtDevType? = null
    var id: Int = 0
    var status: String? = null
    var tamperEvident: Boolean? = null
    var signal: Int? = null
    var chargeValue: Int? = null
    var bypassed: Boolean? = null
    var alarm: Boolean? = null
    var pollingOptionEnable: Boolean? = null
}
