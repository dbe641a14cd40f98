/*
 * Resets a forgotten password through two server steps. The code button asks the server to send a
 * reset code to the account and keeps the returned smsToken. Submit first validates the typed code
 * against that token, and only then resets the password with the MD5 of the new one. run shares
 * the waiting dialog, the threading and the error toasts between both requests. A code must be
 * requested before submitting, because submit refuses while smsToken is null.
 */
package com.hikvision.hikconnect.account.login

import android.app.Activity
import android.os.Bundle
import android.text.InputType
import android.widget.EditText
import com.alibaba.android.arouter.facade.annotation.Route
import com.hikvision.hikconnect.R
import com.hikvision.hikconnect.sdk.app.BaseActivity
import com.hikvision.hikconnect.sdk.pre.http.api.UserApi
import com.hikvision.hikconnect.sdk.pre.http.bean.user.VerifyCodeRespV3
import com.hikvision.hikconnect.sdk.pre.http.core.RetrofitFactory
import com.hikvision.hikconnect.sdk.restful.exception.YSNetSDKException
import com.hikvision.hikconnect.sdk.util.MD5Util
import com.hikvision.hikconnect.sdk.widget.TitleBar
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/**
 * 找回密码: a code goes to the account's phone or mail address ("username", filled in from the
 * login page; EXTRA_FIND_PWD_TYPE 1 for a phone number), the code is checked, and the new
 * password is set. RESULT_OK tells the caller the password was reset.
 */
@Route(path = "/account/forget/password")
class FindPasswordActivity : BaseActivity() {

    /**
     * One API instance, created with the activity and used by both requests.
     */
    private val userApi = RetrofitFactory.createV3().create(UserApi::class.java)
    /**
     * Stays null until a code has been sent; each later code request replaces it.
     */
    private var smsToken: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.account_find_password)
        findViewById<TitleBar>(R.id.title_bar).addBackButton { onBackPressed() }
        val accountEdit = findViewById<EditText>(R.id.find_pwd_account_et)
        // A missing "username" extra leaves the field empty.
        accountEdit.setText(intent.getStringExtra("username"))
        // Type 1 switches to the phone keypad; any other value keeps the layout's input type.
        if (intent.getIntExtra("com.hikvision.hikconnect.EXTRA_FIND_PWD_TYPE", 0) == 1) {
            accountEdit.inputType = InputType.TYPE_CLASS_PHONE
        }
        findViewById<android.view.View>(R.id.find_pwd_code_btn).setOnClickListener {
            val account = accountEdit.text.toString().trim()
            if (account.isEmpty()) {
                showToast(R.string.start_login_account_empty)
                return@setOnClickListener
            }
            // The code type is sent as the enum constant's name, RESET_PASSWORD.
            run(userApi.requestNotLoginVerifyCode(account, VerifyCodeRespV3.VercodeTypeEnum.RESET_PASSWORD.name).toObservable()) {
                smsToken = it.smsToken
                // Shows the masked contact from the response, or the typed account when the
                // response has none.
                showToast(R.string.account_ver_code_sent, it.contact?.fuzzyContact ?: account)
            }
        }
        // The account is read again at submit time, not taken from the code request.
        findViewById<android.view.View>(R.id.find_pwd_submit_btn).setOnClickListener { submit(accountEdit.text.toString().trim()) }
    }

    private fun submit(account: String) {
        val code = findViewById<EditText>(R.id.find_pwd_code_et).text.toString().trim()
        val password = findViewById<EditText>(R.id.find_pwd_new_et).text.toString()
        when {
            // The checks run in order: token and code first, then password. Without a requested
            // code, the code-empty message shows even when a code was typed.
            smsToken == null || code.isEmpty() -> showToast(R.string.account_ver_code_empty)
            password.isEmpty() -> showToast(R.string.password_is_null)
            else -> {
                val type = VerifyCodeRespV3.VercodeTypeEnum.RESET_PASSWORD.name
                run(userApi.validatePhoneCodeV3(code, smsToken, account, type).toObservable()
                    .flatMap { userApi.resetPassword(account, smsToken, code, MD5Util.md5(password)).toObservable() }) {
                    showToast(R.string.kModifySucc)
                    // The caller learns of the reset only through RESULT_OK.
                    setResult(Activity.RESULT_OK)
                    finish()
                }
            }
        }
    }

    /**
     * Shows the dialog, subscribes on the IO scheduler and observes on the main thread. Both
     * outcomes close the dialog, and onDone runs only on success.
     */
    private fun <T> run(request: Observable<T>, onDone: (T) -> Unit) {
        showWaitingDialog()
        addDisposable(request.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                dismissWaitingDialog()
                onDone(it)
            }, {
                dismissWaitingDialog()
                // An error that is not a YSNetSDKException has no code and falls to the generic
                // failure message.
                when ((it as? YSNetSDKException)?.errorCode) {
                    101011 -> showToast(R.string.verify_code_incorret)
                    101013 -> showToast(R.string.account_find_pwd_no_account)
                    99991 -> showToast(R.string.can_not_link_server)
                    else -> showToast(R.string.kModifyFail)
                }
            }))
    }
}
