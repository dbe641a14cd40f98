package com.hikvision.hikconnect.axiom2.http.bean

/**
 * What the hub lets the app set on the phone numbers it calls or texts on events.
 */
class MessageSendPhoneCapResp : BaseResponseStatusResp() {
    var phoneCap: PhoneCap? = null

    open class PhoneCap {
        var id: RangeResp? = null
        var numbers: RangeResp? = null
    }
}
