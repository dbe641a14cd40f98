/*
 * Account cancellation calls against the V3 user API: check whether the account can be cancelled,
 * request a USER_DELETE verification code, then delete the user with that code. Each call builds a
 * fresh UserApi proxy from RetrofitFactory.getRetrofitV3 and turns the result into an Observable.
 * On a successful deletion, the locally stored login details are cleared before the response is
 * passed on.
 */
package com.hikvision.hikconnect.sdk.pre.biz.user.impl

import com.hikvision.hikconnect.sdk.pre.biz.user.IAccountBiz
import com.hikvision.hikconnect.sdk.pre.http.api.UserApi
import com.hikvision.hikconnect.sdk.pre.http.bean.user.CancellationCheckRespV3
import com.hikvision.hikconnect.sdk.pre.http.bean.user.CancellationRespV3
import com.hikvision.hikconnect.sdk.pre.http.bean.user.VerifyCodeRespV3
import com.hikvision.hikconnect.sdk.pre.http.core.RetrofitFactory
import io.reactivex.Observable
import unnamed.LocalInfo
import unnamed.UserManager

open class AccountBiz : IAccountBiz {

    override fun checkCanCancellation(): Observable<CancellationCheckRespV3> {
        return RetrofitFactory.getRetrofitV3().create(UserApi::class.java)
            .checkCanCancellation()
            .toObservable()
    }

    override fun getCancellationVerCode(): Observable<VerifyCodeRespV3> {
        return RetrofitFactory.getRetrofitV3().create(UserApi::class.java)
            .requestVerifyCode(VerifyCodeRespV3.VercodeTypeEnum.USER_DELETE.name)
            .toObservable()
    }

    /**
     * The map step runs only when a response is emitted, so an error leaves the stored login
     * untouched.
     */
    override fun deleteUser(code: String): Observable<CancellationRespV3> {
        return RetrofitFactory.getRetrofitV3().create(UserApi::class.java)
            .deleteUser(code)
            .toObservable()
            .map { it ->
                UserManager.userInfo = UserManager.userInfoStorage.readUserInfo()
                // Stored user info is reread first; if it is null, the safe calls skip both
                // setters and null is passed to both save calls.
                UserManager.userInfo?.setLogintc("")
                UserManager.userInfo?.setLoginaccount("")
                LocalInfo.saveLoginAccount(UserManager.userInfo?.getFullLoginAccount())
                UserManager.saveUserInfo(UserManager.userInfo)
                it
            }
    }
}
