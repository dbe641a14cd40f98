/*
 * Declares a single Retrofit GET on /v3/clients/v1/gt, returning GeetestResp through HttpCall.
 */
package com.hikvision.hikconnect.sdk.pre.http.api

import com.hikvision.hikconnect.sdk.pre.http.bean.other.GeetestResp

import retrofit2.http.GET

import unnamed.HttpCall

interface OtherApi {
    @GET("/v3/clients/v1/gt")
    fun geetest(): HttpCall<GeetestResp>
}
