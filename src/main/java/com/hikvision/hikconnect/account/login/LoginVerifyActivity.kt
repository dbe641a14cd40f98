/*
 * Completes a login that needs a verification code. The account, its telephone code and its
 * password come from the caller's extras. The code button requests a LOGIN-type code for the
 * telephone code followed by the account. Submit logs in with the account, password, typed code
 * and the same type. No token is kept between the two steps; the typed code goes straight into the
 * login request. Both paths report failures through showError.
 */
package com.hikvision.hikconnect.account.login

import android.app.Activity
import android.os.Bundle
import android.view.View
import android.widget.EditText
import com.alibaba.android.arouter.facade.annotation.Route
import com.hikvision.hikconnect.R
import com.hikvision.hikconnect.sdk.app.BaseActivity
import com.hikvision.hikconnect.sdk.pre.http.api.UserApi
import com.hikvision.hikconnect.sdk.pre.http.bean.user.LoginRespV3
import com.hikvision.hikconnect.sdk.pre.http.bean.user.VerifyCodeRespV3
import com.hikvision.hikconnect.sdk.pre.http.core.RetrofitFactory
import com.hikvision.hikconnect.sdk.restful.exception.YSNetSDKException
import com.hikvision.hikconnect.sdk.widget.TitleBar
import com.hikvision.hikconnect.util.ActivityUtils
import com.ys.ezdatasource.AsyncListener
import com.ys.ezdatasource.From
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import unnamed.DeviceRemoteManager

/**
 * 登录验证: a login that needs a verification code. The account ("userName", with the telephone
 * code "code" of a phone account) and its "password" come from the caller; a code goes to the
 * account's phone or mail address and the login is made with it. Then the home tabs open, or, with
 * EXTRA_COLSE_SELF, the page closes with RESULT_OK.
 */
@Route(path = "/account/login/verify")
class LoginVerifyActivity : BaseActivity() {

    /**
     * The same type name goes to both the code request and the login.
     */
    private val kind = VerifyCodeRespV3.VercodeTypeEnum.LOGIN.name

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.account_login_verify)
        findViewById<TitleBar>(R.id.title_bar).addBackButton { onBackPressed() }
        // May be null; the code request then uses the account alone.
        val areaCode = intent.getStringExtra("code")
        val account = intent.getStringExtra("userName")
        findViewById<View>(R.id.login_verify_code_btn).setOnClickListener {
            showWaitingDialog()
            addDisposable(RetrofitFactory.createV3().create(UserApi::class.java)
                .requestNotLoginVerifyCode(areaCode.orEmpty() + account, kind).toObservable()
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    dismissWaitingDialog()
                    // Shows the masked contact from the response, or the account when the response
                    // has none.
                    showToast(R.string.account_ver_code_sent, it.contact?.fuzzyContact ?: account)
                }, {
                    dismissWaitingDialog()
                    // An error that is not a YSNetSDKException becomes code 0, shown as the login
                    // failure text followed by 0.
                    showError((it as? YSNetSDKException)?.errorCode ?: 0)
                }))
        }
        findViewById<View>(R.id.login_verify_submit_btn).setOnClickListener {
            val code = findViewById<EditText>(R.id.login_verify_code_et).text.toString().trim()
            // An empty code is refused before any request is made.
            if (code.isEmpty()) {
                showToast(R.string.account_ver_code_empty)
                return@setOnClickListener
            }
            showWaitingDialog()
            // Unlike the code request, the login passes the telephone code separately. The
            // password is read from the intent only now.
            DeviceRemoteManager.login(areaCode, account, intent.getStringExtra("password"), code, kind)
                .asyncRemote(object : AsyncListener<LoginRespV3, YSNetSDKException>() {
                    override fun onResult(data: LoginRespV3?, from: From?) {
                        dismissWaitingDialog()
                        // With EXTRA_COLSE_SELF, the caller continues after RESULT_OK instead of
                        // the home tabs opening.
                        if (intent.getBooleanExtra("com.hikvision.hikconnect.EXTRA_COLSE_SELF", false)) {
                            setResult(Activity.RESULT_OK)
                        } else {
                            ActivityUtils.startMainTab(this@LoginVerifyActivity, true)
                        }
                        finish()
                    }

                    override fun onError(error: YSNetSDKException?) {
                        dismissWaitingDialog()
                        // The page stays open, so the user can retype the code or request a new
                        // one.
                        showError(error?.errorCode ?: 0)
                    }
                })
        }
    }

    /**
     * 101011 shows the wrong-code message and 99991 the network message. Any other code is
     * appended to the login failure text; for example, 101013 shows that text followed by 101013.
     */
    private fun showError(code: Int) {
        when (code) {
            101011 -> showToast(R.string.verify_code_incorret)
            99991 -> showToast(R.string.login_fail_network_exception)
            else -> showToast(getString(R.string.login_fail) + code)
        }
    }
}
