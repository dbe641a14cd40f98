/*
 * Excel export result: success flag, email, and a retry time defaulting to 60.
 */
package com.hikvision.hikconnect.sdk.pre.http.bean.other

class ExportExcelResp {
    var isSuccess:Boolean = false
    var email:String? = ""
    var retryTime:Int = 60
}
