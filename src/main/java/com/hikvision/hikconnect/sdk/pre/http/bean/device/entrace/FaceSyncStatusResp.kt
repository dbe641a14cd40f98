/*
 * SaaS response giving a face sync status code and any error code strings, all nullable.
 */
package com.hikvision.hikconnect.sdk.pre.http.bean.device.entrace

import com.hikvision.hikconnect.sdk.pre.http.bean.BaseRespSaaS

class FaceSyncStatusResp: BaseRespSaaS() {
    var data: Data? = null

    class Data {
        var status: Int? = null
        var errorCodes: List<String>? = null
    }
}
