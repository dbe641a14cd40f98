package com.hikvision.hikconnect.sdk.pre.http.api;

import com.hikvision.hikconnect.sdk.pre.http.bean.config.P2PConfigInfoResp;
import com.hikvision.hikconnect.sdk.pre.http.bean.config.ServerInfoResp;

import retrofit2.http.GET;

import unnamed.HttpCall;

public interface ConfigApi {

    /**
     * The ticket and the secret for peer-to-peer playing.
     */
    @GET("v3/configs/p2p")
    HttpCall<P2PConfigInfoResp> getP2PConfigInfo();

    /**
     * The servers (push, STUN, TTS, log) of the signed-in user's area.
     */
    @GET("v3/configs/servers")
    HttpCall<ServerInfoResp> getServerInfo();
}
