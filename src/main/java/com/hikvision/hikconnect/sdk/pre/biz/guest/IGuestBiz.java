package com.hikvision.hikconnect.sdk.pre.biz.guest;

import com.hikvision.hikconnect.sdk.pre.http.bean.BaseRespV3;
import com.hikvision.hikconnect.sdk.pre.http.bean.user.GetVercodeResp;

import io.reactivex.Observable;

/**
 * The guest mode: using the app without an account of one's own, and turning the guest account
 * into a real one later.
 */
public interface IGuestBiz {

    /**
     * Whether the server of the chosen area offers the guest mode; the answer is kept.
     */
    Observable<Boolean> getEnable();

    /**
     * Sends a verification code to the phone that the guest account is to be bound to.
     */
    Observable<GetVercodeResp> getCheckcode(String phone);

    /**
     * Turns the logged-in guest account into one that logs in with the given account.
     */
    Observable<BaseRespV3> formalize(String account, String timezone, String checkcode);
}
