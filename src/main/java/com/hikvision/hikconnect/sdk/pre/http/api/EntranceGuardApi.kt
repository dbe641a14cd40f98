/*
 * Declares Retrofit endpoints for a door lock and for attendance records. The two lock calls share
 * one path: a GET takes cmd, cmdId and operate as query values, and a PUT takes those plus a
 * password. The attendance calls go to proxy paths and pick the record by the attendanceid query
 * value. Where a request bean is given, they serialize it as the body.
 */
package com.hikvision.hikconnect.sdk.pre.http.api

import com.hikvision.hikconnect.sdk.pre.http.bean.BaseRespSaaS
import com.hikvision.hikconnect.sdk.pre.http.bean.device.TransmissionRespV3
import com.hikvision.hikconnect.sdk.pre.http.bean.device.entrace.AttendanceDetailReq
import com.hikvision.hikconnect.sdk.pre.http.bean.device.entrace.AttendanceDetailRes
import com.hikvision.hikconnect.sdk.pre.http.bean.device.entrace.AttendanceSwapCardReq
import com.hikvision.hikconnect.sdk.pre.http.bean.device.entrace.FaceSyncStatusResp
import com.hikvision.hikconnect.sdk.pre.http.bean.device.entrace.FaceUploadParamResp
import com.hikvision.hikconnect.sdk.pre.http.bean.device.entrace.SwapCardHistoryRes
import com.hikvision.hikconnect.sdk.pre.http.bean.device.entrace.UploadFaceReq
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query
import unnamed.FlowApiMarker
import unnamed.HttpCall

/**
 * 门禁
 */
interface EntranceGuardApi {

    @GET("/v3/devconfig/v1/access/controll/lock/{deviceSerial}")
    fun getDoorStatus(
            @Path("deviceSerial") deviceSerial: String,
            @Query("cmd")cmd: Int,
            @Query("cmdId")cmdId: Int,
            @Query("operate") operate:Int)
    :HttpCall<TransmissionRespV3>

    /**
     * The password is a query parameter, so it is carried in the request URL rather than in a
     * body.
     */
    @PUT("/v3/devconfig/v1/access/controll/lock/{deviceSerial}")
    fun operateDoorLock(
            @Path("deviceSerial") deviceSerial: String,
            @Query("cmd")cmd: Int,
            @Query("cmdId")cmdId: Int,
            @Query("operate")operate: Int,
            @Query("password")password: String
    )
    :HttpCall<TransmissionRespV3>

    @FlowApiMarker
    @Headers("Content-Type: application/json", "Accept: application/json")
    @POST("/customer/proxy/attendance/v1/user/attendanceresult/search")
    fun searchPersonAttendanceDetail(
        @Query("attendanceid") attendanceId: String,
        @Body body: AttendanceDetailReq
    ): HttpCall<AttendanceDetailRes>

    /**
     * This POST has no body parameter, so Retrofit sends an empty body; the static JSON headers
     * still apply.
     */
    @FlowApiMarker
    @Headers("Content-Type: application/json", "Accept: application/json")
    @POST("/customer/proxy/attendance/v1/user/face/sync/status")
    fun getFaceSyncStatus(
        @Query("attendanceid") attendanceId: String
    ): HttpCall<FaceSyncStatusResp>

    /**
     * This POST also has no body parameter, so it sends an empty body with only attendanceid in
     * the query.
     */
    @FlowApiMarker
    @Headers("Content-Type: application/json", "Accept: application/json")
    @POST("/customer/proxy/attendance/v1/user/face/uploadparam")
    fun getUploadParam(
        @Query("attendanceid") attendanceId: String
    ): HttpCall<FaceUploadParamResp>

    @FlowApiMarker
    @Headers("Content-Type: application/json", "Accept: application/json")
    @POST("/customer/proxy/attendance/v1/user/face/upload")
    fun faceUpload(
        @Query("attendanceid") attendanceId: String,
        @Body body: UploadFaceReq
    ): HttpCall<BaseRespSaaS>

    /**
     * No static headers are declared, so the body's Content-Type comes from the converter that
     * serializes AttendanceSwapCardReq.
     */
    @FlowApiMarker
    @POST("/customer/proxy/attendance/v1/user/swapcard/history")
    fun searchPersonSwapCardHistory(
        @Query("attendanceid") attendanceId: String,
        @Body body: AttendanceSwapCardReq
    ): HttpCall<SwapCardHistoryRes>
}
