/*
 * Declares a single form-encoded Retrofit POST to /api/device/sendAlarm that sets a channel's
 * enable flag.
 */
package com.hikvision.hikconnect.sdk.pre.http.api

import com.hikvision.hikconnect.sdk.pre.http.bean.BaseResp
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST
import unnamed.HttpCall

interface ActiveDefense {

    /**
     * channelNum is sent as the field channelNo and enableSwitch as enable, both written as
     * decimal text.
     */
    @POST("/api/device/sendAlarm")
    @FormUrlEncoded
    fun toggleActiveDefines(
        @Field("deviceSerialNo") deviceSerialNo: String,
        @Field("channelNo") channelNum: Int,
        @Field("enable") enableSwitch: Int): HttpCall<BaseResp>

}
