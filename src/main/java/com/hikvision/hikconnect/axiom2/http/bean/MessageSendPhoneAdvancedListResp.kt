/*
 * Response wrapper listing MessageSendPhoneAdvancedInfo entries from the JSON List array, which
 * stays null when absent.
 */
package com.hikvision.hikconnect.axiom2.http.bean

import com.google.gson.annotations.SerializedName

class MessageSendPhoneAdvancedListResp :BaseResponseStatusResp(){
    @SerializedName("List")
    var phoneList:List<MessageSendPhoneAdvancedInfo>? = null
}
