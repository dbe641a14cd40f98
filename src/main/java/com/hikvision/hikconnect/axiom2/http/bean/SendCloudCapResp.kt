/*
 * Gson response that gives the cloud sending capability, from the JSON key CloudCap.
 */
package com.hikvision.hikconnect.axiom2.http.bean

import com.google.gson.annotations.SerializedName

class SendCloudCapResp : BaseResponseStatusResp(){
    @SerializedName("CloudCap")
    var cloudCap:CommonMessageSend?=null
}
