/*
 * Checks on the loading screen whether a login result is available and reports the outcome to the
 * view, optionally logging in again with stored credentials. `checkLogin` records whether a login
 * token exists, then makes an async request whose callbacks pick one of three paths:
 * `onEmptyLoginResult`, `onLoginSuccess`, or, on error, either `loginByAccount` or `onLoginError`.
 * `loginByAccount` sends a fresh account login and passes its result to a `LoginAsyncListener`
 * bound to the same presenter.
 */
package com.hikvision.hikconnect.login

import android.text.TextUtils
import com.hikvision.hikconnect.sdk.app.BasePresenter
import com.hikvision.hikconnect.sdk.pre.http.bean.user.LoginRespV3
import com.hikvision.hikconnect.sdk.restful.exception.YSNetSDKException
import com.ys.ezdatasource.AsyncListener
import com.ys.ezdatasource.From
import unnamed.DeviceRemoteManager
import unnamed.LoadingContract
import unnamed.UserManager

open class LoadingPresenter(internal val loadingView: LoadingContract.View): BasePresenter(loadingView), LoadingContract.Presenter{

    /**
     * 获取登录结果
     * @param autoLogin 如果失败，是否需要主动登录，
     */
    final override fun checkLogin(autoLogin: Boolean) {
        // The token state is read once, before the request starts, so every callback reports the
        // state as it was when the check began.
        val hasLoginToken = !TextUtils.isEmpty(
            UserManager.instance.getLoginToken())
        DeviceRemoteManager.getLoginResult().asyncRemote(object : AsyncListener<LoginRespV3?, YSNetSDKException>() {
            override fun onResult(data: LoginRespV3?, from: From?) {
                // A successful call that returns no body is treated as its own case, separate from
                // both success and error.
                if (data == null) {
                    loadingView.onEmptyLoginResult()
                } else {
                    loadingView.onLoginSuccess(hasLoginToken)
                }
            }

            override fun onError(data: YSNetSDKException?) {
                val error = data as YSNetSDKException

                val userInfo = UserManager.instance.userInfo
                // Auto-login needs all three conditions; for example, with `autoLogin` true but an
                // empty stored password, the code falls through to `onLoginError` with the
                // request's error code.
                if (autoLogin && !TextUtils.isEmpty(userInfo.loginaccount) && !TextUtils.isEmpty(userInfo.password)) {
                    loginByAccount(this@LoadingPresenter, userInfo.logintc, userInfo.loginaccount, userInfo.password)
                } else {
                    loadingView.onLoginError(error.errorCode, hasLoginToken)
                }
            }
        })
    }

    companion object {
        @JvmStatic
        fun loginByAccount(
            presenter: LoadingPresenter,
            logintc: String?,
            loginaccount: String,
            password: String
        ) {
            // The last argument to `login` is passed as null.
            val observable = DeviceRemoteManager.login(logintc, loginaccount, password, null)
            observable.asyncRemote(
                LoginAsyncListener(
                    presenter
                )
            )
        }
    }
}
