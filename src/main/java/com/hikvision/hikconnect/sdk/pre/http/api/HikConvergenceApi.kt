/*
 * Declares the Retrofit endpoints that the SDK uses for site and device trust, for the related
 * push messages, and for a set of proxied SaaS services such as thermometry, people counting,
 * attendance, ARC and device policy. The /v3/open/trust methods send their inputs as form fields,
 * query parameters or path segments. Every /customer/proxy method carries FlowApiMarker and static
 * JSON Content-Type and Accept headers, and any request bean it takes goes out as the serialized
 * @Body. Most methods return HttpCall, but getGroupDeviceNames, getMessageListFromSaas and
 * getSiteInfoFromSaas return an RxJava Observable, so their callers subscribe instead. The
 * interface holds no state, and identifiers such as groupId, msgId and authorizeId recur as plain
 * strings across methods.
 */
package com.hikvision.hikconnect.sdk.pre.http.api

import com.hikvision.hikconnect.sdk.pre.http.bean.BaseRespSaaS
import com.hikvision.hikconnect.sdk.pre.http.bean.BaseRespV3
import com.hikvision.hikconnect.sdk.pre.http.bean.BaseSaasResponse
import com.hikvision.hikconnect.sdk.pre.http.bean.attendance.SaasAttendanceDoorStatus
import com.hikvision.hikconnect.sdk.pre.http.bean.attendance.SaasBAccountInfoBean
import com.hikvision.hikconnect.sdk.pre.http.bean.attendance.SaasDeviceInfoBean
import com.hikvision.hikconnect.sdk.pre.http.bean.hikconvergence.CheckSiteTrustResp
import com.hikvision.hikconnect.sdk.pre.http.bean.hikconvergence.ComponyListResp
import com.hikvision.hikconnect.sdk.pre.http.bean.hikconvergence.DeviceSiteListResp
import com.hikvision.hikconnect.sdk.pre.http.bean.hikconvergence.DeviceToBeManagementResp
import com.hikvision.hikconnect.sdk.pre.http.bean.hikconvergence.GroupDeviceResp
import com.hikvision.hikconnect.sdk.pre.http.bean.hikconvergence.LinkageRecordListResp
import com.hikvision.hikconnect.sdk.pre.http.bean.hikconvergence.MessageCountResp
import com.hikvision.hikconnect.sdk.pre.http.bean.hikconvergence.MessageInfoResp
import com.hikvision.hikconnect.sdk.pre.http.bean.hikconvergence.MessageListResp
import com.hikvision.hikconnect.sdk.pre.http.bean.hikconvergence.SetMessageReadInfo
import com.hikvision.hikconnect.sdk.pre.http.bean.hikconvergence.SiteDeviceListResp
import com.hikvision.hikconnect.sdk.pre.http.bean.hikconvergence.SiteInfoResp
import com.hikvision.hikconnect.sdk.pre.http.bean.hikconvergence.SiteListResp
import com.hikvision.hikconnect.sdk.pre.http.bean.hikconvergence.saas.ArcCapabilityResp
import com.hikvision.hikconnect.sdk.pre.http.bean.hikconvergence.saas.ArcInfoRequest
import com.hikvision.hikconnect.sdk.pre.http.bean.hikconvergence.saas.AttendanceEmployeeAuthResp
import com.hikvision.hikconnect.sdk.pre.http.bean.hikconvergence.saas.ConvergenceEntranceRequest
import com.hikvision.hikconnect.sdk.pre.http.bean.hikconvergence.saas.ResetDevicePwdRequest
import com.hikvision.hikconnect.sdk.pre.http.bean.hikconvergence.saas.SaaSAccountInfoRequest
import com.hikvision.hikconnect.sdk.pre.http.bean.hikconvergence.saas.SaaSCameraAbilityRequest
import com.hikvision.hikconnect.sdk.pre.http.bean.hikconvergence.saas.SaaSCountryAbilityRequest
import com.hikvision.hikconnect.sdk.pre.http.bean.hikconvergence.saas.SaaSCountryAbilityResp
import com.hikvision.hikconnect.sdk.pre.http.bean.hikconvergence.saas.SaaSMessageListRequest
import com.hikvision.hikconnect.sdk.pre.http.bean.hikconvergence.saas.SaasArcInfoResp
import com.hikvision.hikconnect.sdk.pre.http.bean.hikconvergence.saas.SaasAttendanceOpenDoorRequest
import com.hikvision.hikconnect.sdk.pre.http.bean.hikconvergence.saas.SaasBAccountInfoRequest
import com.hikvision.hikconnect.sdk.pre.http.bean.hikconvergence.saas.SaasDeviceInfoParam
import com.hikvision.hikconnect.sdk.pre.http.bean.hikconvergence.saas.SaasDeviceInfoResp
import com.hikvision.hikconnect.sdk.pre.http.bean.hikconvergence.saas.SaasMessageCountResp
import com.hikvision.hikconnect.sdk.pre.http.bean.hikconvergence.saas.SaasOperationRequest
import com.hikvision.hikconnect.sdk.pre.http.bean.hikconvergence.saas.SaasPassengerFlowRequest
import com.hikvision.hikconnect.sdk.pre.http.bean.hikconvergence.saas.SaasSiteInfoResp
import com.hikvision.hikconnect.sdk.pre.http.bean.hikconvergence.saas.TenantSiteConsumeRequest
import com.hikvision.hikconnect.sdk.pre.http.bean.hikconvergence.saas.ThermometryMessageListReq
import com.hikvision.hikconnect.sdk.pre.http.bean.thermometry.ThermometryMessageListResp
import com.hikvision.hikconnect.sdk.pre.http.bean.thermometry.ThermometryMessageResp
import com.hikvision.hikconnect.sdk.pre.model.hikconvergence.CamerasAbilityResp
import com.hikvision.hikconnect.sdk.pre.model.hikconvergence.PeoplecountingGroupListResp
import com.hikvision.hikconnect.sdk.pre.model.hikconvergence.SaaSMessageListResp
import com.hikvision.hikconnect.sdk.pre.model.hikconvergence.SaasOperationResp
import com.hikvision.hikconnect.sdk.pre.model.hikconvergence.SaasPassengerFlowDetailResp
import com.hikvision.hikconnect.sdk.pre.model.hikconvergence.SaasPassengerFlowListResp

import io.reactivex.Observable

import retrofit2.http.Body
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

import unnamed.HttpCall
import unnamed.FlowApiMarker

/**
 * Retrofit builds the implementation of this interface at runtime. Each method annotation fixes
 * the verb and path, and each parameter annotation decides whether a value lands in the path,
 * query string, form body or JSON body. Renaming a Kotlin parameter therefore never changes the
 * request on the wire.
 */
interface HikConvergenceApi {

    /**
     * 提交注册联系方式
     */
    @FormUrlEncoded
    @POST("/v3/open/trust/v1/register/notice")
    fun reportRegister(@Field("contact") contact: String): HttpCall<BaseRespV3>

    @POST("/v3/open/trust/v1/getInstallList")
    fun getTrustCompanyInfo(): HttpCall<ComponyListResp>

    /**
     * 获取未信任的场景列表
     * @param offset 查询开始偏移量
     * @param limit 查询数量限制
     */
    @FormUrlEncoded
    @POST("/v3/open/trust/v1/resourceGroup/getUntrustedGroupList")
    fun requestToBeManagementEntrance(@Field("offset") offset: Int, @Field("limit") limit: Int): HttpCall<DeviceToBeManagementResp>

    /**
     * 添加用户自有设备到信任场景
     */
    @FormUrlEncoded
    @POST("/v3/open/trust/v1/resourceGroup/addSelfDeviceToGroup")
    fun addSelfDeviceToGroup(
        @Field("groupId") groupId: String,
        @Field("deviceSerials") deviceSerials: String
    ): HttpCall<BaseRespV3>

    /**
     * 获取场所信任信息列表
     * pageStart 查询开始偏移量
     * pageSize 查询时需要的每页数据条数
     */
    @GET("/v3/open/trust/v1/group/list")
    fun getSiteList(@Query("pageStart") pageStart: Int, @Query("pageSize") pageSize: Int): HttpCall<SiteListResp>

    /**
     * 查询对应设备信任信息
     * serial 设备序列号
     */
    @GET("/v3/open/trust/v1/group/device")
    fun getDeviceSiteInfo(@Query("serial") serial: String): HttpCall<DeviceSiteListResp>

    /**
     * 获取指定场景下的信任信息
     * groupId 场景id
     */
    @GET("/v3/open/trust/v1/group/info")
    fun getSiteInfo(@Query("groupId") groupId: String): HttpCall<SiteInfoResp>

    /**
     * Sends five form fields, all non-null Strings, so a caller must pass some string even for ext
     * and version. rejectTrust takes the same five fields and differs only in path, so keep the
     * two parameter lists in step.
     */
    @POST("/v3/open/trust/v1/push/authorize")
    @FormUrlEncoded
    fun authorizeTrust(
        @Field("authorizeId") authorizeId: String,
        @Field("appKey") appKey: String,
        @Field("authorizeInfo") authorizeInfo: String,
        @Field("ext") ext: String,
        @Field("version") version: String
    ): HttpCall<BaseRespV3>

    /**
     * Mirrors authorizeTrust with the same form keys, posted to the reject path. The authorizeId
     * here is the same key that getMessageInfo sends as a query parameter.
     */
    @POST("/v3/open/trust/v1/push/reject")
    @FormUrlEncoded
    fun rejectTrust(
        @Field("authorizeId") authorizeId: String,
        @Field("appKey") appKey: String,
        @Field("authorizeInfo") authorizeInfo: String,
        @Field("ext") ext: String,
        @Field("version") version: String
    ): HttpCall<BaseRespV3>

    /**
     * The only PUT in this interface; the SetMessageReadInfo bean is serialized by the converter
     * installed on the Retrofit instance. Unlike setSaasMessageRead, it identifies its target in a
     * body rather than a path segment.
     */
    @PUT("/v3/open/trust/v1/pushLogs")
    fun setMessageRead(@Body body: SetMessageReadInfo): HttpCall<BaseRespV3>

    /**
     * All three Ints go into the query string, e.g. type 1, offset 20, limit 10 gives
     * msg/page?type=1&offset=20&limit=10. The paging pair here is offset/limit, while getSiteList
     * uses pageStart/pageSize.
     */
    @GET("/v3/open/trust/v1/msg/page")
    fun getMessageList(@Query("type") type: Int, @Query("offset") offset: Int, @Query("limit") limit: Int): HttpCall<MessageListResp>

    /**
     * authorizeId travels as a query parameter, so Retrofit URL-encodes it before sending.
     */
    @GET("/v3/open/trust/v1/msg/get")
    fun getMessageInfo(@Query("authorizeId") authorizeId: String): HttpCall<MessageInfoResp>

    /**
     * Both ints fill path segments, e.g. pushType 2 and readStatus 0 request pushLogs/count/2/0.
     * getSaasMessageCount uses the same two-segment pattern under the proxy route but also posts a
     * body.
     */
    @GET("/v3/open/trust/v1/pushLogs/count/{pushType}/{readStatus}")
    fun getMessageCount(@Path("pushType") pushType: Int, @Path("readStatus") readStatus: Int): HttpCall<MessageCountResp>

    @GET("/v3/open/trust/v1/camera/list")
    fun getSiteDeviceList(
        @Query("msgId") msgId: String,
        @Query("groupId") groupId: String,
        @Query("offset") offset: Int,
        @Query("limit") limit: Int,
        @Query("openUserId") openUseId: String
    ): HttpCall<SiteDeviceListResp>

    /**
     * Form-encoded post of pushContent and appKey. Both are plain Strings, so any structured
     * content must already be serialized by the caller.
     */
    @POST("/v3/open/trust/v1/trust/c2bApplyTrust")
    @FormUrlEncoded
    fun applyC2bTrust(
        @Field("pushContent") pushContent: String,
        @Field("appKey") appKey: String
    ): HttpCall<BaseRespV3>

    /**
     * groupId fills a path segment, and Retrofit URL-encodes path values by default. An id
     * containing a slash is therefore sent as %2F rather than adding an extra segment.
     */
    @GET("/v3/open/trust/v1/pushLogs/group/{groupId}")
    fun checkSiteTrust(@Path("groupId") groupId: String): HttpCall<CheckSiteTrustResp>

    /**
     * The path has no leading slash, so Retrofit resolves it against the base URL's path instead
     * of the host root used by the other methods. groupIds and serials are each one form field, so
     * any list of ids must be joined into one string beforehand.
     */
    @FormUrlEncoded
    @POST("v3/open/trust/v1/groupDevice/name")
    fun getGroupDeviceNames(@Field("groupIds") groupIds: String, @Field("serials") serials: String): Observable<GroupDeviceResp>

    /**
     * 查询国家支持的服务能力
     */
    @FlowApiMarker
    @Headers("Content-Type: application/json", "Accept: application/json")
    @POST("/customer/proxy/customer/support/v1/ability")
    fun getCountrySupportService(@Body requestInfo: SaaSCountryAbilityRequest): HttpCall<SaaSCountryAbilityResp>

    /**
     * Same search route as getMessageListFromSaas, but with the push type segment fixed to 0 and
     * an HttpCall return instead of an Observable.
     */
    @FlowApiMarker
    @Headers("Content-Type: application/json", "Accept: application/json")
    @POST("/customer/proxy/customer/trust/v1/msg/0/search")
    fun getMessageListFromSaaSAll(@Body listRequest: SaaSMessageListRequest): HttpCall<SaaSMessageListResp>

    /**
     * 按推送类型获取消息列表
     */
    @FlowApiMarker
    @Headers("Content-Type: application/json", "Accept: application/json")
    @POST("/customer/proxy/customer/trust/v1/msg/{pushType}/search")
    fun getMessageListFromSaas(@Path("pushType") type: Int, @Body listRequest: SaaSMessageListRequest): Observable<SaaSMessageListResp>

    /**
     * Declared as POST but takes no body parameter. groupId only fills the path, and the response
     * arrives through an Observable.
     */
    @FlowApiMarker
    @Headers("Content-Type: application/json", "Accept: application/json")
    @POST("/customer/proxy/customer/trust/v1/msg/group/{groupId}")
    fun getSiteInfoFromSaas(@Path("groupId") groupId: String): Observable<SaasSiteInfoResp>

    /**
     * msgId fills the path and no body is sent, so the message is identified by the URL alone.
     */
    @FlowApiMarker
    @Headers("Content-Type: application/json", "Accept: application/json")
    @POST("/customer/proxy/customer/trust/v1/msg/{msgId}/read")
    fun setSaasMessageRead(@Path(value = "msgId") msgId: String): HttpCall<BaseRespSaaS>

    /**
     * 【租户】消费、拒绝、同意场景消息、确认设备信任关系
     *
     * @url /customer/proxy/customer/trust/v1/msg/{msgId}/consume/{acceptance}
     */
    @FlowApiMarker
    @Headers("Content-Type: application/json", "Accept: application/json")
    @POST("/customer/proxy/customer/trust/v1/msg/{msgId}/consume/{acceptance}")
    fun setSaasMessageConsume(
        @Path(value = "msgId") msgId: String,
        @Path(value = "acceptance") acceptance: Int,
        @Body request: TenantSiteConsumeRequest
    ): HttpCall<BaseRespSaaS>

    /**
     * 获取测温记录列表
     */
    @FlowApiMarker
    @Headers("Content-Type: application/json", "Accept: application/json")
    @POST("/customer/proxy/vca/v1/thermalcamera/history")
    fun getThermometryRecordList(@Body request: ThermometryMessageListReq): HttpCall<ThermometryMessageListResp>

    /**
     * 获取测温推送详情
     */
    @FlowApiMarker
    @Headers("Content-Type: application/json", "Accept: application/json")
    @GET("/customer/proxy/vca/v1/thermalcamera/history/{messageId}")
    fun getThermometryRecord(@Path(value = "messageId") messageId: String): HttpCall<ThermometryMessageResp>

    /**
     * 获取SaaS运营信息
     */
    @FlowApiMarker
    @Headers("Content-Type: application/json", "Accept: application/json")
    @POST("/customer/proxy/customer/support/v1/version")
    fun getSaasOperationInfo(@Body request: SaasOperationRequest): HttpCall<SaasOperationResp>

    /**
     * 获取场景下的设备策略信息
     * @param groupId 场景id
     */
    @FlowApiMarker
    @Headers("Content-Type: application/json", "Accept: application/json")
    @POST("/customer/proxy/customer/site/{groupId}/device/v1/list")
    fun getDevicePolicyFromSaasSite(@Path(value = "groupId") groupId: String): HttpCall<SaasDeviceInfoResp>

    /**
     * 获取设备策略信息
     */
    @FlowApiMarker
    @Headers("Content-Type: application/json", "Accept: application/json")
    @POST("/customer/proxy/customer/site/device/v1/list")
    fun getDevicePolicyFromSaas(@Body request: SaasDeviceInfoParam): HttpCall<SaasDeviceInfoResp>

    /**
     * 请求saas人流量场景下详情推送
     */
    @FlowApiMarker
    @GET("/customer/proxy/vca/v1/peoplecounting/alarm/query/{alarmId}")
    @Headers("Content-Type: application/json", "Accept: application/json")
    fun getPassengerFlowPushDetail(@Path(value = "alarmId") alarmId: String): HttpCall<SaasPassengerFlowDetailResp>

    /**
     * 人流量场景下列表
     */
    @FlowApiMarker
    @Headers("Content-Type: application/json", "Accept: application/json")
    @POST("/customer/proxy/vca/v1/peoplecounting/alarm/query")
    fun getSaasPassengerFlowList(@Body request: SaasPassengerFlowRequest): HttpCall<SaasPassengerFlowListResp>

    /**
     * 修改设备密码
     */
    @FlowApiMarker
    @Headers("Content-Type: application/json", "Accept: application/json")
    @POST("/customer/proxy/customer/device/v1/modify/password")
    fun resetDevicePassword(@Body resetDevicePwdRequest: ResetDevicePwdRequest): HttpCall<BaseRespSaaS>

    /**
     * 获取考勤员工权限
     */
    @FlowApiMarker
    @Headers("Content-Type: application/json", "Accept: application/json")
    @POST("/customer/proxy/attendance-user/employee/v1/get/auth")
    fun getAttendanceEmployeeAuth(@Body accountInfoRequest: SaaSAccountInfoRequest): HttpCall<AttendanceEmployeeAuthResp>

    /**
     * 删除场景中的ARC信息
     */
    @FlowApiMarker
    @Headers("Content-Type: application/json", "Accept: application/json")
    @POST("/customer/proxy/arc/v1/arc/delete")
    fun deleteArcInfoFromSite(@Body arcInfoRequest: ArcInfoRequest): HttpCall<BaseRespSaaS>

    /**
     * 获取场景中的ARC信息
     */
    @FlowApiMarker
    @Headers("Content-Type: application/json", "Accept: application/json")
    @POST("/customer/proxy/arc/v1/arc/info")
    fun getArcInfoFromSite(@Body arcInfoRequest: ArcInfoRequest): HttpCall<SaasArcInfoResp>

    /**
     * 获取ARC能力集
     */
    @FlowApiMarker
    @Headers("Content-Type: application/json", "Accept: application/json")
    @POST("/customer/proxy/customer/config/v1/arc/capabilities")
    fun getArcCapabilities(): HttpCall<ArcCapabilityResp>

    /**
     * 查询导流入口是否可用
     */
    @FlowApiMarker
    @Headers("Content-Type: application/json", "Accept: application/json")
    @POST("/customer/proxy/customer/support/v1/show/tab")
    fun requestConvergenceEntranceVisible(@Body request: ConvergenceEntranceRequest): HttpCall<BaseSaasResponse<Boolean>>

    /**
     * 获取saas人流量分组信息
     */
    @FlowApiMarker
    @Headers("Content-Type: application/json", "Accept: application/json")
    @POST("/customer/proxy/vca/v1/peoplecounting/groups")
    fun getSaasPeopleCountingGroups(@Body request: SaaSAccountInfoRequest): HttpCall<PeoplecountingGroupListResp>

    /**
     * The only route here under /v3/smarthome. currentPage goes out under the key page, and the
     * Long values serialize as decimal digits, e.g.
     * page=1&pageSize=20&repeatCount=0&lastRecordTime=0.
     */
    @GET("/v3/smarthome/automation/v1/HC/record")
    fun getLinkageRecordList(
        @Query("page") currentPage: Int,
        @Query("pageSize") pageSize: Int,
        @Query("repeatCount") repeatCount: Long,
        @Query("lastRecordTime") lastRecordTime: Long
    ): HttpCall<LinkageRecordListResp>

    /**
     * attendanceId is sent in the query string under the lowercase key attendanceid. The POST
     * declares no body parameter, and the result is wrapped in
     * BaseSaasResponse<SaasDeviceInfoBean>.
     */
    @FlowApiMarker
    @Headers("Content-Type: application/json", "Accept: application/json")
    @POST("/customer/proxy/attendance/v1/user/device/list")
    fun getSaasDeviceList(@Query("attendanceid") attendanceId: String): HttpCall<BaseSaasResponse<SaasDeviceInfoBean>>

    /**
     * Mixes a JSON body with a query parameter: the SaasBAccountInfoRequest becomes the body while
     * attendanceid rides in the URL.
     */
    @FlowApiMarker
    @Headers("Content-Type: application/json", "Accept: application/json")
    @POST("/customer/proxy/attendance/v1/user/device/account/bydev")
    fun getSaasBAccountInfo(@Body request: SaasBAccountInfoRequest, @Query("attendanceid") attendanceId: String): HttpCall<BaseSaasResponse<SaasBAccountInfoBean>>

    /**
     * Takes the same inputs as getSaasBAccountInfo but posts them to the door status path. The
     * result is wrapped in BaseSaasResponse<SaasAttendanceDoorStatus>.
     */
    @FlowApiMarker
    @Headers("Content-Type: application/json", "Accept: application/json")
    @POST("/customer/proxy/attendance/v1/user/device/door/status")
    fun getAttendanceOpenDoorStatus(@Body request: SaasBAccountInfoRequest, @Query("attendanceid") attendanceId: String): HttpCall<BaseSaasResponse<SaasAttendanceDoorStatus>>

    /**
     * Takes its own SaasAttendanceOpenDoorRequest body plus the attendanceid query key, and
     * returns a bare BaseRespSaaS.
     */
    @FlowApiMarker
    @Headers("Content-Type: application/json", "Accept: application/json")
    @POST("/customer/proxy/attendance/v1/user/device/opendoor")
    fun setAttendanceOpenDoor(@Body request: SaasAttendanceOpenDoorRequest, @Query("attendanceid") attendanceId: String): HttpCall<BaseRespSaaS>

    /**
     * Both ints fill the segments before /count, e.g. pushType 1 and readStatus 0 post to
     * trust/v1/msg/1/0/count. The SaaSMessageListRequest used by the search methods is reused as
     * the body.
     */
    @FlowApiMarker
    @Headers("Content-Type: application/json", "Accept: application/json")
    @POST("/customer/proxy/customer/trust/v1/msg/{pushType}/{readStatus}/count")
    fun getSaasMessageCount(@Path("pushType") pushType: Int, @Path("readStatus") readStatus: Int, @Body request: SaaSMessageListRequest): HttpCall<SaasMessageCountResp>

    /**
     * Posts SaaSCameraAbilityRequest as JSON and returns CamerasAbilityResp, a type from the model
     * package rather than the http bean package.
     */
    @FlowApiMarker
    @Headers("Content-Type: application/json", "Accept: application/json")
    @POST("/customer/proxy/customer/device/v1/camera/ability")
    fun getAbilityForSaasCameras(@Body cameraAbilityRequest: SaaSCameraAbilityRequest): HttpCall<CamerasAbilityResp>
}
