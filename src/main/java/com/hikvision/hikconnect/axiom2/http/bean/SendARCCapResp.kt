/*
 * Gson response giving the send-to-ARC capability, read from JSON key SendARCCap, as a
 * CommonMessageSend.
 */
package com.hikvision.hikconnect.axiom2.http.bean

import com.google.gson.annotations.SerializedName

class SendARCCapResp : BaseResponseStatusResp(){
    @SerializedName("SendARCCap")
    var sendARCCap:CommonMessageSend?=null
}
