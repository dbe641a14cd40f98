/*
 * Declares one JSON POST asking the proxy to email an Excel export of logs, with type choosing a
 * path segment.
 */
package com.hikvision.hikconnect.sdk.pre.http.api

import com.hikvision.hikconnect.sdk.pre.http.bean.BaseRespSaaS
import com.hikvision.hikconnect.sdk.pre.http.bean.other.ExportExcelReq
import retrofit2.http.Body
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Path
import unnamed.FlowApiMarker
import unnamed.HttpCall

/**
 * excel表
 */
interface ExcelExportApi {

    /**
     * encoded = true inserts type without escaping, so the value a/b yields /v1/a/b/logs.
     */
    @FlowApiMarker
    @Headers("Content-Type: application/json", "Accept: application/json")
    @POST("/customer/proxy/customer/excel/email/send/v1/{type}/logs")
    fun exportExcelByEmail(
        @Path(value = "type", encoded = true) type:String,
        @Body body: ExportExcelReq
    ):HttpCall<BaseRespSaaS>
}
