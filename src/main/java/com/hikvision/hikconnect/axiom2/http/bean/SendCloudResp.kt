/*
 * Gson response that gives the cloud sending settings, from the JSON key Cloud.
 */
package com.hikvision.hikconnect.axiom2.http.bean

import com.google.gson.annotations.SerializedName

class SendCloudResp : BaseResponseStatusResp(){
    @SerializedName("Cloud")
    var cloud:CommonMessageSend?=null
}
