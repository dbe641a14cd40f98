/*
 * Describes advanced phone notification capabilities, read by Gson from the PhoneAnvancedCap key.
 * Call and message limits come back as ranges or option lists rather than single values.
 */
package com.hikvision.hikconnect.axiom2.http.bean

import com.google.gson.annotations.SerializedName

class MessageSendPhoneAdvancedCap : BaseResponseStatusResp() {
    @SerializedName("PhoneAnvancedCap")
    var phoneAdvancedCap:PhoneAdvancedCap ? = null


    class PhoneAdvancedCap : MessageSendPhoneCapResp.PhoneCap() {
        @SerializedName("Call")
        var callCap: CallCap? = null

        @SerializedName("Message")
        var messageCap: MessageCap? = null
    }

    class CallCap : CommonMessageSend() {
        /**
         * Read from the JSON key ending in Out, unlike the Int field of the same name in
         * MessageSendPhoneAdvancedInfo.Call.
         */
        @SerializedName("zoneAlarmEventTimeIntervalFilterCfgOut")
        var zoneAlarmEventTimeIntervalFilterCfg : OptionNumberListResp? = null
        var numbersOfCalls: RangeResp? = null
    }

    class MessageCap : CommonMessageSend() {
        var clearAlarm: RangeResp? = null
        var arm: RangeResp? = null
        var disarm: RangeResp? = null
    }
}
