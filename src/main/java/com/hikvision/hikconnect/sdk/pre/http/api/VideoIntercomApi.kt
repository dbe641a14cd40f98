/*
 * Declares Retrofit endpoints for video intercom on a device addressed by its serial: sending call
 * commands, reading call status and configuration, remote unlocking, and updating a calling
 * record's status. The devconfig methods put deviceSerial in the path, pass numeric options as
 * query parameters and return TransmissionRespV3. updateCallStatus instead posts form fields and
 * returns BaseRespV3.
 */
package com.hikvision.hikconnect.sdk.pre.http.api

import com.hikvision.hikconnect.sdk.pre.http.bean.BaseRespV3
import com.hikvision.hikconnect.sdk.pre.http.bean.device.TransmissionRespV3

import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

import unnamed.HttpCall

/**
 * Retrofit URL-encodes path values before substituting them. unlock with channelNo 1, for example,
 * targets call/{deviceSerial}/1/remote/unlock, followed by the srcId, lockId and userType query
 * parameters.
 */
interface VideoIntercomApi {

    /**
     * 视频通话操作
     * @param cmdId 命令
     */
    @PUT("/v3/devconfig/v1/call/{deviceSerial}/operation")
    fun callOperation(@Path("deviceSerial") deviceSerial: String, @Query("cmdId") cmdId: Int, @Query("handler") handler: String): HttpCall<TransmissionRespV3>

    /**
     * 获取视频对讲状态
     * @param deviceSerial 主设备序列号
     */
    @GET("/v3/devconfig/v1/call/{deviceSerial}/status")
    fun getCallStatus(@Path("deviceSerial") deviceSerial: String): HttpCall<TransmissionRespV3>

    /**
     * 获取视频对讲相关配置信息
     * @param deviceSerial 主设备序列号
     */
    @GET("/v3/devconfig/v1/call/{deviceSerial}/infos")
    fun getCallInfos(@Path("deviceSerial") deviceSerial: String): HttpCall<TransmissionRespV3>

    /**
     * 远程开锁接口
     * @param deviceSerial: 主设备序列号
     * @param channelNo: 通道号
     * @param srcId: 发起源id
     * @param lockId: 锁id
     * @param userType: 用户类型
     */
    @PUT("/v3/devconfig/v1/call/{deviceSerial}/{channelNo}/remote/unlock")
    fun unlock(@Path("deviceSerial") deviceSerial: String, @Path("channelNo") channelNo: Int,
               @Query("srcId") srcId: Int, @Query("lockId") lockId: Int,
               @Query("userType") userType: Int): HttpCall<TransmissionRespV3>

    /**
     * 更新通话状态
     */
    @FormUrlEncoded
    @POST("/v3/calling/updateCallingStatus")
    fun updateCallStatus(@Field("callingId") callingId: String,
                         @Field("callStatus") callStatus: Int): HttpCall<BaseRespV3>
}
