package com.hikvision.hikconnect.sdk.pre.http.api;

import com.hikvision.hikconnect.sdk.pre.http.bean.share.RequestShareReceiverResp;
import com.hikvision.hikconnect.sdk.pre.http.bean.share.ShareCountResp;
import com.hikvision.hikconnect.sdk.pre.http.bean.share.ShareReceiveInfoResp;

import io.reactivex.Observable;

import com.hikvision.hikconnect.sdk.pre.http.bean.BaseRespV3;
import com.hikvision.hikconnect.sdk.pre.model.share.RequestModifyShareDevice;

import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.PUT;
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

    /** Deletes the share of the device that others shared with the user. */
    @DELETE("v3/share/receive/device")
    HttpCall<BaseRespV3> deleteReceivedShare(@Query("deviceSerial") String deviceSerial);

    /** Grants a request for one of the user's devices, with the permissions given. */
    @PUT("v3/share/request")
    HttpCall<BaseRespV3> modifyShareDevice(@Body RequestModifyShareDevice request);

    /**
     * Shares the user's devices (serials joined by commas) to the user whose share QR code holds
     * the temporary id.
     */
    @FormUrlEncoded
    @POST("v3/share/qrcode")
    HttpCall<BaseRespV3> shareToTempUser(@Field("tempId") String tempId, @Field("deviceSerials") String deviceSerials);

    /** Takes an answered request off the user's list. */
    @DELETE("v3/share/request/{shareId}")
    HttpCall<BaseRespV3> removeShareRequest(@Path("shareId") int shareId);

    /** Refuses a request for one of the user's devices. */
    @PUT("v3/share/request/{shareId}/reject")
    HttpCall<BaseRespV3> rejectShareRequest(@Path("shareId") int shareId);
}
