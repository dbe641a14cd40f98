/*
 * SaaS response supplying a url and key for a face upload; data stays null when absent.
 */
package com.hikvision.hikconnect.sdk.pre.http.bean.device.entrace

import com.hikvision.hikconnect.sdk.pre.http.bean.BaseRespSaaS

class FaceUploadParamResp : BaseRespSaaS() {
    var data: Data? = null

    class Data {
        var url: String? = null
        var key: String? = null
    }
}
