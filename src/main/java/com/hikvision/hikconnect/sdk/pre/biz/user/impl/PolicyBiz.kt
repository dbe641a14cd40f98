/*
 * Sends the policy agreement through UserApi and returns the server's reply unchanged, without
 * checking its result code.
 */
package com.hikvision.hikconnect.sdk.pre.biz.user.impl

import com.hikvision.hikconnect.sdk.pre.biz.user.IPolicyBiz
import com.hikvision.hikconnect.sdk.pre.http.api.UserApi
import com.hikvision.hikconnect.sdk.pre.http.bean.BaseRespV3
import com.hikvision.hikconnect.sdk.pre.http.core.RetrofitFactory
import io.reactivex.Observable

class PolicyBiz : IPolicyBiz {

    override fun agreePolicy(): Observable<BaseRespV3> {
        return RetrofitFactory.getRetrofit().create(UserApi::class.java).agreePolicy()
    }
}
