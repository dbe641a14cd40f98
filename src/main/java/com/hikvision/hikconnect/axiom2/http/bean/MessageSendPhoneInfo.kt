package com.hikvision.hikconnect.axiom2.http.bean

/**
 * One phone entry of the hub's notification targets.
 */
class MessageSendPhoneInfo {
    var phone: Phone? = null

    open class Phone {
        var id: Int? = null
        var enabled: Boolean? = null
        var numbers: String? = null
    }
}
