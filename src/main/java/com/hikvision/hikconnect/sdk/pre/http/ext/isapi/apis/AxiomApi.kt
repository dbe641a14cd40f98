/*
 * Each method is a form POST to the pass-through path, and the interceptor writes its IsapiRequest
 * line into apiData.
 */
package com.hikvision.hikconnect.sdk.pre.http.ext.isapi.apis

import com.hikvision.hikconnect.sdk.pre.http.bean.isapi.ResponseStatus
import com.hikvision.hikconnect.sdk.pre.http.ext.isapi.IsapiPassThrough
import com.hikvision.hikconnect.sdk.pre.http.ext.isapi.IsapiRequest
import com.hikvision.hikconnect.sdk.restful.exception.YSNetSDKException
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

/**
 * ISAPI requests to a device through the cloud (RetrofitFactory.retrofit()), answered on the
 * calling thread.
 */
interface AxiomApi {

    /**
     * With no apiData field, apiData becomes the line plus CRLF and an empty body, and apiKey
     * 19713 is added.
     */
    @Throws(YSNetSDKException::class)
    @IsapiRequest("PUT /ISAPI/System/reboot")
    @FormUrlEncoded
    @POST(IsapiPassThrough.PATH)
    fun reboot(@Field("deviceSerial") deviceSerial: String): ResponseStatus
}
