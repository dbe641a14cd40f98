package com.hikvision.hikconnect.sdk.pre.http.api;

import com.hikvision.hikconnect.sdk.pre.http.bean.BaseRespV3;
import com.hikvision.hikconnect.sdk.pre.http.bean.camera.TicketInfoResp;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;

import retrofit2.http.GET;
import retrofit2.http.PUT;
import retrofit2.http.Path;

import unnamed.HttpCall;

public interface CameraApi {

    /**
     * A ticket that lets the player open the channel's stream.
     */
    @GET("v3/cameras/{deviceSerial}/{channelNo}/ticket")
    HttpCall<TicketInfoResp> getTicketInfo(@Path("deviceSerial") String deviceSerial, @Path("channelNo") int channelNo);

    /**
     * Sets the video level (quality) of a camera, named by its id or by its device and channel;
     * a null field is left out.
     */
    @FormUrlEncoded
    @PUT("v3/cameras/videoLevel")
    HttpCall<BaseRespV3> setVideoLevel(@Field("cameraId") String cameraId, @Field("deviceSerial") String deviceSerial,
                                       @Field("channelNo") int channelNo, @Field("videoLevel") int videoLevel);
}
