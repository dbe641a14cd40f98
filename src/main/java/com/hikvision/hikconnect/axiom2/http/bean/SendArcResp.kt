/*
 * Gson response that holds a single SendARC entry, read from the JSON key SendARC.
 */
package com.hikvision.hikconnect.axiom2.http.bean

class SendArcResp : BaseResponseStatusResp(){

    var SendARC: SendArcListResp.SendARC?=null

}
