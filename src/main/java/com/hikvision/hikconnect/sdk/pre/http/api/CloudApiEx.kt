/*
 * Declares the Retrofit endpoints for cloud storage on a device or channel: service switches and
 * state, activity activation, day-based video, label and face queries, filter rules and deletion.
 * Retrofit builds each request from the annotations. Form methods put their arguments in an
 * encoded body, query methods put them in the URL, and body methods serialize a request bean. A
 * path with a leading slash resolves from the host root and drops any path the base URL has, while
 * a path without one resolves under that path, so the mix here matters when the base URL carries a
 * path.
 */
package com.hikvision.hikconnect.sdk.pre.http.api

import com.hikvision.hikconnect.sdk.pre.http.bean.BaseResp
import com.hikvision.hikconnect.sdk.pre.http.bean.cloud.CloudBoxChannelReq
import com.hikvision.hikconnect.sdk.pre.http.bean.cloud.CloudBoxChannelResp
import com.hikvision.hikconnect.sdk.pre.http.bean.cloud.CloudDeviceListResp
import com.hikvision.hikconnect.sdk.pre.http.bean.cloud.CloudServiceSwitch
import com.hikvision.hikconnect.sdk.pre.http.bean.cloud.DeleteCloudFileResp
import com.hikvision.hikconnect.sdk.pre.http.bean.cloud.HasVideoDaysResp
import com.hikvision.hikconnect.sdk.pre.model.cloud.CloudChannelInfo
import com.hikvision.hikconnect.sdk.restful.bean.req.CloudDetailBean
import com.hikvision.hikconnect.sdk.restful.bean.resp.CloudVideoUpdateDetailListResp
import com.hikvision.hikconnect.sdk.restful.model.cloudmgr.CloudActivateResp
import com.hikvision.hikconnect.sdk.restful.model.cloudmgr.CloudFilterRuleResp
import com.hikvision.hikconnect.sdk.restful.model.cloudmgr.CloudVideoActListResp
import com.hikvision.hikconnect.sdk.restful.model.cloudmgr.CloudVideoFaceResp
import com.hikvision.hikconnect.sdk.restful.model.cloudmgr.CloudVideoLabelResp
import com.hikvision.hikconnect.sdk.restful.model.cloudmgr.CloudVideoUpdateListResp
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Query
import unnamed.FlowApiMarker
import unnamed.HttpCall

interface CloudApiEx {
    /**
     * 设置设备流服务开关状态
     */
    @POST("/api/cloud/device/enable")
    @FormUrlEncoded
    fun setDeviceCloudServerEnable(@Field("deviceSerial") deviceSerial: String,
                                   @Field("channelNo") channelNum: Int,
                                   @Field("enable") enable: Int): HttpCall<BaseResp>

    /**
     * 获取设备或通道流服务开启状态
     */
    @GET("/api/cloud/cloudDevice/get")
    fun getChannelCloudStateInfo(@Query("serial") deviceSerial: String,
                                     @Query("channelNo") channelNo: String): HttpCall<CloudChannelInfo>

    /**
     * 设备或通道流服务信息获取
     *
     * isRNVersion   是否是RN版本的API
     * @return 获取设备或通道流服务信息
     */
    @POST("api/cloud/deviceInfo")
    @FormUrlEncoded
    fun getCloudDeviceInfo(@Field("deviceSerial") deviceSerial: String,
                           @Field("channelNo") channelNo: Int,
                           @Field("isRNVersion") isRNVersion: Boolean): HttpCall<CloudChannelInfo>

    /**
     * 获取所有流服务设备信息
     */
    @POST("/api/cloud/v2/cloudDevices/getAll")
    @FormUrlEncoded
    fun getAllCloudDeviceInfo(@Field("enable") type: String): HttpCall<CloudDeviceListResp>

    /**
     * 获取用户云服务开关
     */
    @GET("/v3/clouds/cloudServiceSwitch")
    fun userCloudServiceSwitch(): HttpCall<CloudServiceSwitch>


    /**
     * beginTime and endTime go into the query exactly as given, so the caller formats them. The
     * response type is the same one getCloudVideoDetailList returns.
     */
    @GET("v3/clouds/videos/alarm")
    fun getCloudFileList(
        @Query("deviceSerial") deviceSerial:String,
        @Query("channelNo") channelNo: Int,
        @Query("beginTime") beginTime:String,
        @Query("endTime") endTime:String,
    ): HttpCall<CloudVideoUpdateDetailListResp>

    /**
     * The converter serializes the request bean into the body, and the static Content-Type header
     * marks that body as JSON.
     */
    @FlowApiMarker
    @Headers("Content-Type: application/json", "Accept: application/json")
    @POST("/customer/proxy/dar/v1/box/channellist")
    fun getCloudBoxChannelInfo(@Body body: CloudBoxChannelReq): HttpCall<CloudBoxChannelResp>

    /**
     * 云视频详情列表查询
     */
    @POST("v3/clouds/videoDetails")
    fun getCloudVideoDetailList(@Body detail: CloudDetailBean): HttpCall<CloudVideoUpdateDetailListResp>

    /**
     * getCloudDeviceInfo sends isRNVersion as a Boolean, while this sends rnVersions as a string
     * the caller builds; activityId and channelNo go as decimal text.
     */
    @FormUrlEncoded
    @POST("/v3/clouds/activity/activate")
    fun getCloudActivityActivate(
        @Field("deviceSerial") deviceSerial: String,
        @Field("channelNo") channelNo: Int,
        @Field("activityId") activityId: Int,
        @Field("rnVersions") rnVersions: String,
    ): HttpCall<CloudActivateResp>

    /**
     * 云盘是否有视频
     * */
    @GET("/v3/clouds/videoDays")
    fun hasVideoDays(@Query("deviceSerial") deviceSerial: String,
                     @Query("channelNo") channelNo: Int): HttpCall<HasVideoDaysResp>

    /**
     * ruleType is forwarded as an Int query value with no check here.
     */
    @GET("/v3/clouds/videos/filter/rule")
    fun getFilterRule(@Query("deviceSerial") deviceSerial: String,
                      @Query("channelNo") channelNo: Int,
                      @Query("ruleType") ruleType:Int): HttpCall<CloudFilterRuleResp>

    /**
     * Takes the same four query parameters as getCloudLabelVideoList but returns label info
     * instead of a video list. searchDay is passed as given.
     */
    @GET("v3/clouds/videos/labelInfo")
    fun getCloudLabelInfo(@Query("deviceSerial") deviceSerial: String,
                          @Query("channelNo") channelNo: Int,
                          @Query("videoType") videoType: Int,
                          @Query("searchDay") searchDay: String): HttpCall<CloudVideoLabelResp>

    @GET("v3/clouds/videos/labelVideos")
    fun getCloudLabelVideoList(@Query("deviceSerial") deviceSerial: String,
                               @Query("channelNo") channelNo: Int,
                               @Query("videoType") videoType: Int,
                               @Query("searchDay") searchDay: String): HttpCall<CloudVideoActListResp>

    /**
     * Unlike the day-based queries, this takes a limit in place of a searchDay.
     */
    @GET("v3/clouds/videos/list")
    fun getCloudVideoList(@Query("deviceSerial") deviceSerial: String,
                          @Query("channelNo") channelNo: Int,
                          @Query("limit") limit: Int,
                          @Query("videoType") videoType: Int): HttpCall<CloudVideoActListResp>

    /**
     * Query parameters are appended in declaration order, and isDelListHash is sent under the key
     * delListHash. For example, serial X, channel 1, videoType 0, searchDate D, fileDetailCount
     * 20, maxStartTime T and isDelListHash 1 give
     * ?deviceSerial=X&channelNo=1&videoType=0&searchDate=D&fileDetailCount=20&maxStartTime=T&delListHash=1.
     */
    @GET("v3/clouds/videosIncrPerDay")
    fun getCloudVideoUpdateList(@Query("deviceSerial") deviceSerial: String,
                                @Query("channelNo") channelNo: Int,
                                @Query("videoType") videoType: Int,
                                @Query("searchDate") searchDate: String,
                                @Query("fileDetailCount") fileDetailCount:Int,
                                @Query("maxStartTime") maxStartTime: String,
                                @Query("delListHash") isDelListHash:Int
    ): HttpCall<CloudVideoUpdateListResp>

    /**
     * The serial goes under the key devId and the date under querydate, which differ from the keys
     * the other cloud queries use.
     */
    @GET("v3/faceservice/detectRecord")
    fun getCloudFaceInfo(@Query("devId") deviceSerial: String,
                         @Query("channelNo") channelNo: Int,
                         @Query("querydate") querydate: String): HttpCall<CloudVideoFaceResp>

    /**
     * The CloudDetailBean is serialized as the POST body, the same bean type
     * getCloudVideoDetailList posts to read details.
     */
    @POST("v3/clouds/videos/delete")
    fun deleteCloudFile(@Body detail:CloudDetailBean): HttpCall<DeleteCloudFileResp>

    /**
     * An HTTP DELETE with serial and channel in the query, returning the same response type as
     * deleteCloudFile.
     */
    @DELETE("v3/clouds/videos/deleteAll")
    fun deleteAllCloudFile(@Query("deviceSerial") deviceSerial: String,
                           @Query("channelNo") channelNo:Int): HttpCall<DeleteCloudFileResp>
}
