/*
 * Serializable holder that pairs a device serial with the account name and password used for that
 * device; every field may be null.
 */
package com.hikvision.hikconnect.flow.control.bean

import java.io.Serializable

class AccountInfo : Serializable {
    var deviceSerial: String? = null
    var account: String? = null
    var password: String? = null

    constructor(deviceSerial: String?, account: String?, password: String?) {
        this.deviceSerial = deviceSerial
        this.account = account
        this.password = password
    }
}
