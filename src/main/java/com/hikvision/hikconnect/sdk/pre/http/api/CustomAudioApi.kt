package com.hikvision.hikconnect.sdk.pre.http.api

import com.hikvision.hikconnect.sdk.pre.http.bean.isapi.customaudio.AudioAlarmCapAbilityResp
import com.hikvision.hikconnect.sdk.pre.http.bean.isapi.customaudio.CustomAudioConfigRequest
import com.hikvision.hikconnect.sdk.pre.http.bean.isapi.customaudio.CustomAudioConfigResp
import com.hikvision.hikconnect.sdk.pre.http.bean.isapi.customaudio.CustomAudioConfigStatusResp
import com.hikvision.hikconnect.sdk.pre.http.bean.isapi.customaudio.CustomAudioTypeInfoResp
import com.hikvision.hikconnect.sdk.pre.http.ext.isapi.IsapiPassThrough
import com.hikvision.hikconnect.sdk.pre.http.ext.isapi.IsapiRequest
import com.hikvision.hikconnect.sdk.restful.exception.YSNetSDKException
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

/**
 * A device's custom alarm sounds, through the cloud's ISAPI pass-through (apiKey 19713); each
 * call answers on the calling thread.
 */
interface CustomAudioApi {

    /** Whether the device plays custom sounds, and fetches them over https. */
    @Throws(YSNetSDKException::class)
    @IsapiRequest("GET /ISAPI/Event/triggers/notifications/AudioAlarm/capabilities?format=json")
    @FormUrlEncoded
    @POST(IsapiPassThrough.PATH)
    fun getAlarmHostCap(@Field("deviceSerial") deviceSerial: String, @Field("apiKey") apiKey: Int): AudioAlarmCapAbilityResp

    /** The sound formats each channel takes. */
    @Throws(YSNetSDKException::class)
    @IsapiRequest("GET /ISAPI/Event/triggers/notifications/AudioAlarm/customAudioTypeInfo?format=json")
    @FormUrlEncoded
    @POST(IsapiPassThrough.PATH)
    fun getChannelAudioTypeInfos(@Field("deviceSerial") deviceSerial: String, @Field("apiKey") apiKey: Int): CustomAudioTypeInfoResp

    /** Whether each channel has a custom sound. */
    @Throws(YSNetSDKException::class)
    @IsapiRequest("GET /ISAPI/Event/triggers/notifications/AudioAlarm/customAudioInfo/status?format=json")
    @FormUrlEncoded
    @POST(IsapiPassThrough.PATH)
    fun getAudioConfigStatus(@Field("deviceSerial") deviceSerial: String, @Field("apiKey") apiKey: Int): CustomAudioConfigStatusResp

    /** Makes the device fetch the sounds and use them on the channels; answers per channel. */
    @Throws(YSNetSDKException::class)
    @IsapiRequest("PUT /ISAPI/Event/triggers/notifications/AudioAlarm/customAudioInfo?format=json")
    @FormUrlEncoded
    @POST(IsapiPassThrough.PATH)
    fun configCustomAudio(
        @Field("deviceSerial") deviceSerial: String,
        @Field("apiKey") apiKey: Int,
        @Field("apiData") request: CustomAudioConfigRequest
    ): CustomAudioConfigResp
}
