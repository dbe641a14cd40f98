package com.hikvision.hikconnect.sdk.pre.http.api;

import com.hikvision.hikconnect.sdk.pre.http.bean.camera.TicketInfoResp;

import retrofit2.http.GET;
import retrofit2.http.Path;

import unnamed.HttpCall;

public interface CameraApi {

    /**
     * A ticket that lets the player open the channel's stream.
     */
    @GET("v3/cameras/{deviceSerial}/{channelNo}/ticket")
    HttpCall<TicketInfoResp> getTicketInfo(@Path("deviceSerial") String deviceSerial, @Path("channelNo") int channelNo);
}
