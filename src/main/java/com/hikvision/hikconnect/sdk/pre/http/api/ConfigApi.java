package com.hikvision.hikconnect.sdk.pre.http.api;

import com.hikvision.hikconnect.sdk.pre.http.bean.config.P2PConfigInfoResp;

import retrofit2.http.GET;

import unnamed.HttpCall;

public interface ConfigApi {

    /**
     * The ticket and the secret for peer-to-peer playing.
     */
    @GET("v3/configs/p2p")
    HttpCall<P2PConfigInfoResp> getP2PConfigInfo();
}
