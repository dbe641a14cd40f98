package com.hikvision.hikconnect.sdk.pre.http.api;

import com.hikvision.hikconnect.sdk.pre.http.bean.BaseRespV3;
import com.hikvision.hikconnect.sdk.pre.http.bean.device.TransmissionResp;
import com.hikvision.hikconnect.sdk.pre.http.bean.device.doorbell.ChimeInfo;

import io.reactivex.Observable;

import retrofit2.http.DELETE;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;

import unnamed.HttpCall;

public interface DeviceApi {

    /**
     * Passes an ISAPI request ("GET /ISAPI/...\r\n" plus the body) through the cloud to the device;
     * the device's answer comes back in data.
     */
    @FormUrlEncoded
    @POST("api/device/transmission")
    HttpCall<TransmissionResp> isapi(@Field("deviceSerial") String deviceSerial, @Field("apiKey") int apiKey,
                                     @Field("apiData") String apiData);

    /**
     * The chime that a doorbell rings.
     */
    @GET("v3/devices/{deviceSerial}/{channelNo}/chime")
    Observable<ChimeInfo> getDeviceChimeInfo(@Path("deviceSerial") String deviceSerial, @Path("channelNo") int channelNo);

    /**
     * @param cameraNames "channelNo#name" entries joined with commas
     */
    @FormUrlEncoded
    @PUT("v3/userdevices/v1/devices/{deviceSerial}/names")
    HttpCall<BaseRespV3> batchUpdateName(@Path("deviceSerial") String deviceSerial, @Field("deviceName") String deviceName,
                                         @Field("cameraNames") String cameraNames);

    @FormUrlEncoded
    @PUT("v3/userdevices/v1/cameras/{deviceSerial}/{channelNo}/visible")
    HttpCall<BaseRespV3> setCameraVisible(@Path("deviceSerial") String deviceSerial, @Path("channelNo") int channelNo,
                                          @Field("isShow") int isShow);

    /** Takes the device off the user's account. */
    @DELETE("v3/userdevices/v1/devices/{deviceSerial}")
    HttpCall<BaseRespV3> deleteDevice(@Path("deviceSerial") String deviceSerial);

    /** Turns the function key of an alarm hub on (1) or off (0). */
    @FormUrlEncoded
    @PUT("v3/userdevices/v1/devices/{deviceSerial}/funcKey")
    HttpCall<BaseRespV3> setFuncKeyEnable(@Path("deviceSerial") String deviceSerial, @Field("enable") int enable);
}
