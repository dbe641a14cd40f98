package com.hikvision.hikconnect.sdk.pre.http.api;

import com.hikvision.hikconnect.sdk.pre.http.bean.BaseRespV3;

import io.reactivex.Observable;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface AccountMgtApi {

    /**
     * Sends the code for binding a phone to the account's phone or mail.
     */
    @FormUrlEncoded
    @POST("v3/terminals/checkcode")
    Observable<BaseRespV3> terminalBindVaildateByPhoneOrEmail(@Field("account") String account, @Field("verify") String verify,
                                                              @Field("customType") int customType);
}
