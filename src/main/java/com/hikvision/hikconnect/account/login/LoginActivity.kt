package com.hikvision.hikconnect.account.login

import android.app.Activity
import android.os.Bundle
import android.text.TextUtils
import android.widget.EditText
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.hikvision.hikconnect.R
import com.hikvision.hikconnect.sdk.app.BaseActivity
import com.hikvision.hikconnect.sdk.arouter.account.IAccountRouterService
import com.hikvision.hikconnect.sdk.pre.http.bean.user.LoginRespV3
import com.hikvision.hikconnect.sdk.restful.exception.YSNetSDKException
import com.hikvision.hikconnect.main.MainTabActivity
import com.ys.ezdatasource.AsyncListener
import com.ys.ezdatasource.From
import unnamed.DeviceRemoteManager
import unnamed.UserManager

/**
 * Log in with an account (phone number, email or user name) and its password. The account last
 * used is filled in; its password only with EXTRA_AUTO_FILL_PASSWORD. After the login the home
 * tabs open, or, with EXTRA_COLSE_SELF, the page only closes and returns RESULT_OK to its caller.
 */
@Route(path = "/account/login")
class LoginActivity : BaseActivity() {

    private lateinit var accountEdit: EditText
    private lateinit var passwordEdit: EditText

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_account_login)
        accountEdit = findViewById(R.id.login_account)
        passwordEdit = findViewById(R.id.login_password)
        val userInfo = UserManager.getUserInfo()
        if (userInfo != null) {
            accountEdit.setText(userInfo.loginaccount)
            if (intent.getBooleanExtra("com.hikvision.hikconnect.EXTRA_AUTO_FILL_PASSWORD", false)) {
                passwordEdit.setText(userInfo.password)
            }
        }
        findViewById<android.view.View>(R.id.login_button).setOnClickListener { login() }
        val accountRouter = ARouter.getInstance().navigation(IAccountRouterService::class.java)
        // registration begins with the terms, then the area, then the form (the account typed is taken along)
        findViewById<android.view.View>(R.id.login_register).setOnClickListener {
            accountRouter.openAccountPage(this, accountEdit.text.toString().trim().ifEmpty { null })
        }
        findViewById<android.view.View>(R.id.login_forget_password).setOnClickListener {
            // the kind of the account last used: 1 a phone number, 2 a mail address
            accountRouter.openLoginForResultWithMessage(this, UserManager.getUserInfo()?.loginmode ?: 0,
                accountEdit.text.toString().trim())
        }
    }

    private fun login() {
        val account = accountEdit.text.toString().trim()
        val password = passwordEdit.text.toString()
        if (TextUtils.isEmpty(account)) {
            showToast(R.string.start_login_account_empty)
            return
        }
        if (TextUtils.isEmpty(password)) {
            showToast(R.string.start_login_password_empty)
            return
        }
        showWaitingDialog()
        DeviceRemoteManager.login(null, account, password, null)
            .asyncRemote(object : AsyncListener<LoginRespV3, YSNetSDKException>() {
                override fun onResult(data: LoginRespV3?, from: From?) {
                    dismissWaitingDialog()
                    onLoginSuccess()
                }

                override fun onError(error: YSNetSDKException?) {
                    dismissWaitingDialog()
                    onLoginError(error?.errorCode ?: 0)
                }
            })
    }

    private fun onLoginSuccess() {
        if (intent.getBooleanExtra("com.hikvision.hikconnect.EXTRA_COLSE_SELF", false)) {
            setResult(Activity.RESULT_OK)
        } else {
            // with what the launcher handed on (a tapped notification's message)
            MainTabActivity.open(this, intent)
        }
        finish()
    }

    private fun onLoginError(errorCode: Int) {
        when (errorCode) {
            99991 -> showToast(R.string.login_fail_network_exception)
            else -> showToast(getString(R.string.login_fail) + errorCode)
        }
    }
}
