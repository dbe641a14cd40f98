/*
 * Carries advanced phone settings under the PhoneAnvanced key, as the value counterpart of
 * MessageSendPhoneAdvancedCap. Each capability range there becomes an Int or an Int list here.
 */
package com.hikvision.hikconnect.axiom2.http.bean

import com.google.gson.annotations.SerializedName

class MessageSendPhoneAdvancedInfo {

    @SerializedName("PhoneAnvanced")
    var phoneAdvanced:PhoneAdvanced? = null

    class PhoneAdvanced : MessageSendPhoneInfo.Phone() {
        @SerializedName("Call")
        var call: Call? = null

        @SerializedName("Message")
        var message: Message? = null
    }

    class Call : CommonMessageSend() {
        var numbersOfCalls: Int? = null
        var zoneAlarmEventTimeIntervalFilterCfg : Int? = null
    }

    class Message : CommonMessageSend() {

        /**
         * Each list is read from the JSON array of the same name, and absent keys stay null.
         */
        var clearAlarm: List<Int>? = null
        var arm: List<Int>? = null
        var disarm: List<Int>? = null
    }
}
