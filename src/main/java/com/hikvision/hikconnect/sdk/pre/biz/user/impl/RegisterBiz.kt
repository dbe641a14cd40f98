package com.hikvision.hikconnect.sdk.pre.biz.user.impl

import com.hikvision.hikconnect.sdk.pre.biz.user.IRegisterBiz
import com.hikvision.hikconnect.sdk.pre.http.api.UserApi
import com.hikvision.hikconnect.sdk.pre.http.bean.user.RegisterRespV3
import com.hikvision.hikconnect.sdk.pre.http.core.RetrofitFactory
import com.hikvision.hikconnect.sdk.util.MD5Util
import io.reactivex.Observable
import unnamed.UserManager

class RegisterBiz : IRegisterBiz {

    /**
     * The password goes out as its MD5 digest, as at login; the code comes with the token that was
     * handed out with it.
     */
    override fun registerUserV3(
        smsCode: String?, email: String?, password: String?, phone: String?, cuName: String?,
        oAuth: String?, oAuthId: String?, oAuthAccToken: String?, areaId: String?, regType: Int
    ): Observable<RegisterRespV3> {
        return RetrofitFactory.getRetrofit().create(UserApi::class.java)
            .registerUserV3(
                password?.let { MD5Util.md5(it) }, phone, email, smsCode, null, cuName, areaId, regType,
                oAuth, oAuthId, oAuthAccToken, UserManager.getSmsToken()
            )
    }
}
