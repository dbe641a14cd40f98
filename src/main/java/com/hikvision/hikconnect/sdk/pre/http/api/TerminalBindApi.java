/*
 * Retrofit calls that manage the phones bound to the account: reading and switching the binding
 * check, paging through bound phones, removing bindings, and binding this phone with a check code.
 * Every call returns an RxJava Observable that sends its request when subscribed. The bind call is
 * typed Unit, so it carries no reply fields to the caller.
 */
package com.hikvision.hikconnect.sdk.pre.http.api;

import com.hikvision.hikconnect.sdk.pre.http.bean.BaseRespV3;
import com.hikvision.hikconnect.sdk.pre.http.bean.account.TerminalBindListRespV3;
import com.hikvision.hikconnect.sdk.pre.http.bean.account.TerminalBindStatusRespV3;

import io.reactivex.Observable;

import kotlin.Unit;

import retrofit2.http.DELETE;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Query;

/**
 * The phones (terminals) that the account is bound to.
 */
public interface TerminalBindApi {

    /**
     * Reads the binding state; appProtectSid goes along as a query parameter.
     */
    @GET("v3/terminals/status")
    Observable<TerminalBindStatusRespV3> getTerminalBindStatus(@Query("appProtectSid") String appProtectSid);

    /**
     * Switches the binding check through the form field enable, sent together with token.
     */
    @FormUrlEncoded
    @PUT("v3/terminals/status")
    Observable<BaseRespV3> putTerminalBindStatus(@Field("token") String token, @Field("enable") int enable);

    /**
     * The caller passes areaDomain and accessToken itself as request headers on this call.
     */
    @DELETE("v3/terminals")
    Observable<BaseRespV3> deleteTerminalBind(@Header("areaDomain") String areaDomain, @Header("accessToken") String accessToken);

    /**
     * pageSize comes before pageStart here, the reverse of the ShareApi list calls, so callers
     * must keep the argument order straight.
     */
    @GET("v3/terminals")
    Observable<TerminalBindListRespV3> getTerminalBind(@Query("pageSize") int pageSize, @Query("pageStart") int pageStart);

    /**
     * Binds the phone, with the code that went to the account's phone (1) or mail (3).
     */
    @FormUrlEncoded
    @POST("v3/terminals")
    Observable<Unit> bindTerminal(@Field("validateType") int validateType, @Field("subAccount") String subAccount,
                                  @Field("deviceSerial") String deviceSerial, @Field("checkcode") String verifyCode,
                                  @Field("bizType") String bizType);
}
