/*
 * Carries out the guest mode calls through Retrofit APIs. getEnable saves the server's answer in
 * preferences before emitting it. getCheckcode reuses the registration code request and fails on a
 * non-zero result code. formalize passes the request and its reply straight through.
 */
package com.hikvision.hikconnect.sdk.pre.biz.guest.impl

import com.hikvision.hikconnect.sdk.pre.biz.guest.IGuestBiz
import com.hikvision.hikconnect.sdk.pre.http.api.GuestApi
import com.hikvision.hikconnect.sdk.pre.http.api.UserApi
import com.hikvision.hikconnect.sdk.pre.http.bean.BaseRespV3
import com.hikvision.hikconnect.sdk.pre.http.bean.user.GetVercodeResp
import com.hikvision.hikconnect.sdk.pre.http.core.RetrofitFactory
import com.hikvision.hikconnect.sdk.restful.exception.YSNetSDKException
import io.reactivex.Observable
import unnamed.PreferenceKeys

class GuestBiz : IGuestBiz {

    /**
     * The answer is kept, with the time it came, for the login screens.
     */
    override fun getEnable(): Observable<Boolean> {
        return RetrofitFactory.getRetrofit().create(GuestApi::class.java)
            .getGuestEnable()
            .map {
                // Both values are saved before the answer is emitted, so subscribers find them
                // already stored.
                PreferenceKeys.supportGuest.set(it.enable)
                // Saving the fetch time lets readers tell how old the stored answer is.
                PreferenceKeys.supportGuestGetTime.set(System.currentTimeMillis())
                it.enable
            }
    }

    /**
     * The code goes out through the registration code interface, whose result code fails the
     * request when it isn't 0.
     */
    override fun getCheckcode(phone: String): Observable<GetVercodeResp> {
        // The two nulls leave the registration request's other arguments unset; only the phone is
        // sent.
        return RetrofitFactory.getRetrofit().create(UserApi::class.java)
            .getVerCodeForRegister(phone, null, null)
            .map {
                if (it.resultCode != 0) {
                    // The server's description and code reach the subscriber through onError.
                    throw YSNetSDKException(it.resultDes, it.resultCode)
                }
                it
            }
    }

    override fun formalize(account: String?, timezone: String?, checkcode: String?): Observable<BaseRespV3> {
        // The result code is not checked here; the BaseRespV3 goes to the caller as it arrives.
        return RetrofitFactory.getRetrofit().create(GuestApi::class.java)
            .formalize(account, timezone, checkcode)
    }
}
