/*
 * Declares Retrofit endpoints for push do-not-disturb state, alarm light brightness, the alarm
 * line switch and binding, and a share check. A companion helper reads a channel's supplement
 * light through a raw ISAPI request. The helper returns a DataRequest whose remote step sends the
 * ISAPI request line and parses the XML reply only when it holds a SupplementLight element.
 */
package com.hikvision.hikconnect.sdk.pre.http.api

import com.hikvision.hikconnect.sdk.pre.http.bean.BaseRespV3
import com.hikvision.hikconnect.sdk.pre.http.bean.device.option.GetDisturbStateResponse
import com.hikvision.hikconnect.sdk.pre.http.bean.device.option.LineBindStatusResp
import com.hikvision.hikconnect.sdk.pre.http.bean.device.option.LineSwitchStatusResp
import com.hikvision.hikconnect.sdk.pre.http.bean.device.option.isapi.res.SupplementLight
import com.hikvision.hikconnect.sdk.restful.exception.YSNetSDKException
import com.hikvision.hikconnect.sdk.util.XmlUtils
import com.ys.ezdatasource.BaseDataRequest
import com.ys.ezdatasource.DataRequest
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query
import unnamed.DeviceRequests
import unnamed.HttpCall

/**
 * 设备配置相关接口
 *
 */
interface DeviceOptionApi {

    /**
     * 获取推送消息免扰状态
     */
    @GET("/v3/alarms/{deviceSerial}/{channelNo}/nodisturb")
    fun getPushMessageDisturbStatus(@Path("deviceSerial") deviceId: String,
                                    @Path("channelNo") channelNo: Int,
                                    @Query("channelType") channelType: Int,
                                    @Query("alarmType") alarmType: Int)
            : HttpCall<GetDisturbStateResponse>

    /**
     * 设置消息免扰状态
     */
    @PUT("/v3/alarms/{deviceSerial}/{channelNo}/nodisturb")
    fun setPushMessageDisturbEnable(@Path("deviceSerial") deviceId: String,
                                    @Path("channelNo") channelNo: Int,
                                    @Query("enable") enable: Int)
            : HttpCall<BaseRespV3>


    /**
     * 设置报警灯亮度
     */
    @FormUrlEncoded
    @POST("/v3/alarms/device/alarmLight/{deviceSerial}/{channelNo}")
    fun setAlarmLightBrightness(@Path("deviceSerial") deviceId: String,
                                @Path("channelNo") channelNo: Int,
                                @Field("luminance") luminance: Int)
            : HttpCall<BaseRespV3>

    //获取线路开关
    @GET("/v3/line/v1/alarm/{deviceSerial}/switch")
    fun getLineSwitchStatus(
        @Path("deviceSerial") deviceId: String
    ): HttpCall<LineSwitchStatusResp>

    //设置线路开关
    @PUT("/v3/line/v1/alarm/{deviceSerial}/{operation}")
    fun setLineSwitchStatus(
        @Path("deviceSerial") deviceId: String,
        @Path("operation") operation: Int
    ): HttpCall<BaseRespV3>

    //获取当前线路状态
    @GET("/v3/line/v1/status")
    fun getLineBindStatus(): HttpCall<LineBindStatusResp>

    //解除线路绑定
    @PUT("/v3/line/v1/revoke")
    fun unbindLine():HttpCall<BaseRespV3>

    /**
     * The serial is the only argument and travels as a path segment; no query or body is sent.
     */
    @GET("/v3/share/check/{deviceSerial}")
    fun checkDeviceIsSharing(
        @Path("deviceSerial") deviceId:String
    ) : HttpCall<BaseRespV3>

    companion object {
        /**
         * The channel's supplement light, as the device answers it through the cloud's ISAPI
         * pass-through; absent when the device keeps none.
         */
        @JvmStatic
        fun getSupplementLight(deviceSerial: String, channelNo: Int): DataRequest<SupplementLight, YSNetSDKException> =
            object : BaseDataRequest<SupplementLight, YSNetSDKException>() {
                // The incoming data argument is ignored, and each call issues a new request
                // through DeviceRequests.isapi.
                override fun rawRemote(data: SupplementLight?): SupplementLight? {
                    // The request is an ISAPI request line ending in CRLF; for channel 2 it reads
                    // GET /ISAPI/Image/channels/2/supplementLight followed by \r\n.
                    val answer = DeviceRequests.isapi(deviceSerial, "GET /ISAPI/Image/channels/$channelNo/supplementLight\r\n")
                    // A null answer makes contains yield null, which is not equal to true, so null
                    // is returned. Any reply without the <SupplementLight tag also returns null
                    // and is never passed to the XML parser.
                    return if (answer?.contains("<SupplementLight") == true) XmlUtils.fromXml(answer, SupplementLight::class.java) else null
                }
            }
    }
}
