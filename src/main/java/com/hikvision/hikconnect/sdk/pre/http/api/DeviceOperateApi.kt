/*
 * Declares Retrofit endpoints to look up, add, remove, whitelist and transfer a user's device, set
 * its HiDDNS domain and ports, and change its encryption flag. Lookup and add each come in a v2
 * and a v3 path, and each add has an overload that also takes a header map. Most arguments travel
 * in the URL query, even on POST and PUT.
 */
package com.hikvision.hikconnect.sdk.pre.http.api

import com.hikvision.hikconnect.sdk.pre.http.bean.BaseRespV3
import com.hikvision.hikconnect.sdk.pre.http.bean.device.operate.SearchDeviceResp
import com.hikvision.hikconnect.sdk.pre.http.bean.device.option.DeviceTransableResp
import com.hikvision.hikconnect.sdk.pre.http.bean.device.option.DeviceTransferResp
import retrofit2.http.DELETE
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.HeaderMap
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query
import unnamed.HttpCall

/**
 * 设备操作
 */
interface DeviceOperateApi {

    /**
     * featureCode is sent as an HTTP header, not as a query value. searchDeviceInfo takes the same
     * arguments on the v2 path.
     */
    @GET("v3/userdevices/v3/devices")
    fun searchDeviceInfoV3(@Query("deviceSerial") serialNo:String, @Header("featureCode") featureCode:String):HttpCall<SearchDeviceResp>

    /**
     * A POST with no body parameter: the serial and validateCode are sent in the query string, so
     * they are part of the request URL.
     */
    @POST("v3/userdevices/v3/devices")
    fun addDeviceV3(@Query("deviceSerial") serialNo:String, @Query("validateCode") verifyCode:String):HttpCall<BaseRespV3>

    /**
     * Sends the same request as the two-argument overload, plus each entry of headerMap as a
     * header. Retrofit rejects a null key or value in the map.
     */
    @POST("v3/userdevices/v3/devices")
    fun addDeviceV3(@Query("deviceSerial") serialNo:String, @Query("validateCode") verifyCode:String, @HeaderMap headerMap : Map<String, String>):HttpCall<BaseRespV3>

    @GET("v3/userdevices/v2/devices")
    fun searchDeviceInfo(@Query("deviceSerial") serialNo:String, @Header("featureCode") featureCode:String):HttpCall<SearchDeviceResp>

    @POST("v3/userdevices/v2/devices")
    fun addDevice(@Query("deviceSerial") serialNo:String, @Query("validateCode") verifyCode:String):HttpCall<BaseRespV3>

    @POST("v3/userdevices/v2/devices")
    fun addDevice(@Query("deviceSerial") serialNo:String, @Query("validateCode") verifyCode:String, @HeaderMap headerMap : Map<String, String>):HttpCall<BaseRespV3>

    @DELETE("v3/userdevices/v2/devices")
    fun deleteDevice(@Query("deviceSerial") serialNo:String, @Header("featureCode") featureCode:String):HttpCall<BaseRespV3>

    @PUT("/v3/userdevices/v1/hiddns")
    @FormUrlEncoded
    fun setDeviceHiddns(@Field("deviceSerial") deviceSerial:String, @Field("deviceDomain")deviceDomain:String, @Field("upnpMappingMode") upnpMappingMode:Int,
                        @Field("cmdPort") cmdPort:Int,@Field("httpPort")httpPort:Int): HttpCall<BaseRespV3>

    @POST("v3/userdevices/v2/devices/whitelist")
    fun addWhiteList(@Query("deviceSerial") serialNo:String, @Header("featureCode") featureCode:String):HttpCall<BaseRespV3>

    @PUT("/v3/share/device/hiddns")
    @FormUrlEncoded
    fun setShareDeviceHiddns(@Field("deviceSerial") deviceSerial:String, @Field("deviceDomain")deviceDomain:String):HttpCall<BaseRespV3>

    @PUT("/v3/devices/encryptedInfo/risk")
    fun updateDeviceEncryptV3(@Query("deviceSerial")serialNo:String, @Query("isEncrypt") isEncrypt:Int, @Query("validateCode")verifyCode:String):HttpCall<BaseRespV3>

    /**
     * deviceSerial fills the {deviceSerial} segment and is URL-encoded by Retrofit. The other
     * arguments go as query values, with transShare written as true or false.
     */
    @PUT("/v3/userdevices/v1/{deviceSerial}/trans")
    fun transferDevice(
        @Path("deviceSerial") deviceSerial: String,
        @Query("validateCode") verifyCode: String,
        @Query("account") account: String,
        @Query("transShare") transShare: Boolean
    ): HttpCall<DeviceTransferResp>

    /**
     * A Kotlin caller that omits checkShare sends checkShare=true through the generated default; a
     * Java caller must pass it.
     */
    @GET("/v3/userdevices/v1/{deviceSerial}/trans")
    fun checkTransferable(
        @Path("deviceSerial") deviceSerial: String,
        @Query("account") account: String,
        @Query("checkShare") checkShare: Boolean = true
    ): HttpCall<DeviceTransableResp>

}
