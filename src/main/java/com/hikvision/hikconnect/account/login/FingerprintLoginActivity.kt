/*
 * Waits for a fingerprint while the page is visible: onResume starts authentication and onPause
 * cancels it. On a match, it signs in with the account and password stored from the last login,
 * passing the telephone code for phone-number accounts. A missing account or password, a failed
 * login or no enrolled fingerprints send the user to the password login page. A non-matching
 * finger only shows a toast and the page stays open.
 */
package com.hikvision.hikconnect.account.login

import android.app.Activity
import android.os.Bundle
import android.view.View
import androidx.core.hardware.fingerprint.FingerprintManagerCompat
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.hikvision.hikconnect.R
import com.hikvision.hikconnect.sdk.app.BaseActivity
import com.hikvision.hikconnect.sdk.pre.http.bean.user.LoginRespV3
import com.hikvision.hikconnect.sdk.restful.exception.YSNetSDKException
import com.ys.ezdatasource.AsyncListener
import com.ys.ezdatasource.From
import unnamed.DeviceRemoteManager
import unnamed.FingerprintHelper
import unnamed.UserManager

/**
 * 指纹登录: signs in again with the account and password kept from the last login once the
 * fingerprint matches (fingerprint login is switched on in the account manager). Without a match
 * the user goes on to the password login. RESULT_OK tells the caller the user is signed in.
 */
@Route(path = "/account/login/fingerprint")
class FingerprintLoginActivity : BaseActivity(), FingerprintHelper.AuthCallback {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.account_fingerprint_login)
        findViewById<View>(R.id.fingerprint_password_login_btn).setOnClickListener { openPasswordLogin() }
    }

    override fun onResume() {
        super.onResume()
        // Each resume starts a new authentication, paired with the cancel in onPause.
        FingerprintHelper.authenticate(this)
    }

    override fun onPause() {
        // Cancels before super.onPause so the sensor is released while the page is hidden.
        FingerprintHelper.cancelAuthentication()
        super.onPause()
    }

    /**
     * Closes this page after opening the login page, so back does not return here.
     */
    private fun openPasswordLogin() {
        ARouter.getInstance().build("/account/login").navigation(this)
        finish()
    }

    override fun onAuthenticationSucceeded(result: FingerprintManagerCompat.AuthenticationResult) {
        val userInfo = UserManager.getUserInfo()
        // A null user info counts as empty, so both account and password must exist.
        if (userInfo?.loginaccount.isNullOrEmpty() || userInfo?.password.isNullOrEmpty()) {
            openPasswordLogin()
            return
        }
        showWaitingDialog()
        // userInfo is non-null here, since a null one took the branch above. Login mode 1 sends
        // the telephone code; any other mode sends null.
        val areaCode = if (userInfo!!.loginmode == 1) userInfo.logintc else null
        DeviceRemoteManager.login(areaCode, userInfo.loginaccount, userInfo.password, null)
            .asyncRemote(object : AsyncListener<LoginRespV3, YSNetSDKException>() {
                override fun onResult(result: LoginRespV3?, from: From?) {
                    dismissWaitingDialog()
                    // Only success matters; the response body is not read.
                    setResult(Activity.RESULT_OK)
                    finish()
                }

                override fun onError(error: YSNetSDKException?) {
                    dismissWaitingDialog()
                    // Appends the error code to the failure text, or 0 when the error is null.
                    showToast(getString(R.string.login_fail) + (error?.errorCode ?: 0))
                    openPasswordLogin()
                }
            })
    }

    override fun onAuthenticationFailed() {
        showToast(R.string.account_fingerprint_not_matched)
    }

    override fun onAuthenticationError(errMsgId: Int, errString: CharSequence) {
        showToast(errString.toString())
    }

    /**
     * With no enrolled fingerprints, the password login page is the only way in.
     */
    override fun onNoEnrolledFingerprints() = openPasswordLogin()

    override fun onAuthenticationCancel() {
    }

    override fun onAuthenticationHelp(helpMsgId: Int, helpString: CharSequence) {
    }

    override fun onAuthenticationStart() {
    }
}
