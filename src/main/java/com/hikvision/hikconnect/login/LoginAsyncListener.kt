package com.hikvision.hikconnect.login

import com.hikvision.hikconnect.sdk.pre.http.bean.user.LoginRespV3
import com.hikvision.hikconnect.sdk.restful.exception.YSNetSDKException
import com.ys.ezdatasource.AsyncListener
import com.ys.ezdatasource.From

/**
 * Result of the automatic login by the stored account and password: no token was valid before it.
 */
internal class LoginAsyncListener(private val presenter: LoadingPresenter) :
    AsyncListener<LoginRespV3, YSNetSDKException>() {

    override fun onResult(data: LoginRespV3?, from: From?) {
        presenter.loadingView.onLoginSuccess(false)
    }

    override fun onError(error: YSNetSDKException?) {
        presenter.loadingView.onLoginError(error?.errorCode ?: 0, false)
    }
}
