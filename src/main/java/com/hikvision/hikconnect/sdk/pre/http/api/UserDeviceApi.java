/*
 * Sends a device command through the cloud as a form post of the device serial, an apiKey and its
 * apiData to the isapi endpoint.
 */
package com.hikvision.hikconnect.sdk.pre.http.api;

import com.hikvision.hikconnect.sdk.pre.http.bean.device.UserDeviceResp;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

import unnamed.HttpCall;

/**
 * Both overloads hit the same path. The four-argument one adds channelNo, which as an int is
 * always in the body, while the three-argument one leaves that field out entirely.
 */
public interface UserDeviceApi {
    /**
     * ISAPI
     */
    @FormUrlEncoded
    @POST("/v3/userdevices/v1/isapi")
    HttpCall<UserDeviceResp> isapi(@Field("deviceSerial") String deviceSerial, @Field("channelNo") int channelNo,
                                   @Field("apiKey") String apiKey, @Field("apiData") String apiData);


    /**
     * ISAPI(不经过库)
     */
    @FormUrlEncoded
    @POST("/v3/userdevices/v1/isapi")
    HttpCall<UserDeviceResp> isapi(@Field("deviceSerial") String deviceSerial, @Field("apiKey") String apiKey, @Field("apiData") String apiData);
}
