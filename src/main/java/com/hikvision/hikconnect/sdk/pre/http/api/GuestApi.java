package com.hikvision.hikconnect.sdk.pre.http.api;

import com.hikvision.hikconnect.sdk.pre.http.bean.BaseRespV3;
import com.hikvision.hikconnect.sdk.pre.http.bean.user.GuestEnableResp;
import com.hikvision.hikconnect.sdk.pre.http.bean.user.TempUserIdResp;

import io.reactivex.Observable;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.PUT;

/**
 * The guest mode: an account that the server hands out to try the app with.
 */
public interface GuestApi {

    /**
     * Whether this area's server offers the guest mode.
     */
    @GET("v3/guest/enable")
    Observable<GuestEnableResp> getGuestEnable();

    /**
     * Turns the logged-in guest account into a real one that logs in with account.
     */
    @FormUrlEncoded
    @PUT("v3/guest/formalize")
    Observable<BaseRespV3> formalize(@Field("account") String account, @Field("timezone") String timezone,
                                     @Field("checkcode") String checkcode);

    /**
     * A temporary id of the logged-in user, for a share QR code.
     */
    @GET("v3/users/tempId")
    Observable<TempUserIdResp> getTempUserId();
}
