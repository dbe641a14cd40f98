package com.hikvision.hikconnect.sdk.pre.http.api;

import com.hikvision.hikconnect.sdk.pre.http.bean.share.RequestShareReceiverResp;
import com.hikvision.hikconnect.sdk.pre.http.bean.share.ShareCountResp;
import com.hikvision.hikconnect.sdk.pre.http.bean.share.ShareReceiveInfoResp;

import io.reactivex.Observable;

import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.Query;

import unnamed.HttpCall;

/**
 * Devices shared with the user, and requests of others for the user's devices.
 */
public interface ShareApi {

    /**
     * How many shares the user received and how many requests wait for an answer.
     */
    @GET("v3/share/count")
    Observable<ShareCountResp> getShareCount();

    @GET("v3/share/receive")
    Observable<ShareReceiveInfoResp> getShareReceiveList(@Query("pageStart") int pageStart, @Query("pageSize") int pageSize);

    @GET("v3/share/request/receive")
    HttpCall<RequestShareReceiverResp> getRequestShareReceiveList(@Query("pageStart") int pageStart, @Query("pageSize") int pageSize);

    /**
     * Gives a received share back; the server answers with the share's id.
     */
    @DELETE("v3/share/receive/{shareId}")
    Observable<String> rejectShare(@Path("shareId") String shareId);
}
