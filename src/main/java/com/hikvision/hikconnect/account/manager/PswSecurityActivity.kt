/*
 * Changes the signed-in user's password. submit checks the fields locally in a fixed order and
 * shows only the first failure. When all checks pass, it sends the MD5 hashes of the old and new
 * passwords and hands the plain new password to PasswordCallback. The callback treats only meta
 * code 200 as success. On success it replaces the stored login password, if one was kept, so later
 * logins from storage use the new password.
 */
package com.hikvision.hikconnect.account.manager

import android.os.Bundle
import android.widget.EditText
import com.hikvision.hikconnect.R
import com.hikvision.hikconnect.sdk.app.BaseActivity
import com.hikvision.hikconnect.sdk.pre.http.api.UserApi
import com.hikvision.hikconnect.sdk.pre.http.bean.BaseRespV3
import com.hikvision.hikconnect.sdk.pre.http.core.RetrofitFactory
import com.hikvision.hikconnect.sdk.restful.exception.YSNetSDKException
import com.hikvision.hikconnect.sdk.util.MD5Util
import com.hikvision.hikconnect.sdk.util.ValidateUtil
import com.hikvision.hikconnect.sdk.widget.TitleBar
import unnamed.ResponseCallback
import unnamed.UserManager

/**
 * 密码安全: changes the logged-in user's password. The new one follows the registration rules
 * (8 to 16 characters, ValidateUtil) and must be typed twice; the kept login password follows it.
 */
class PswSecurityActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.account_psw_security)
        findViewById<TitleBar>(R.id.title_bar).addBackButton { onBackPressed() }
        findViewById<android.view.View>(R.id.psw_submit_btn).setOnClickListener { submit() }
    }

    /**
     * Reads the field untrimmed, so spaces count toward length and rules.
     */
    private fun text(id: Int) = findViewById<EditText>(id).text.toString()

    private fun submit() {
        val oldPassword = text(R.id.psw_old_et)
        val newPassword = text(R.id.psw_new_et)
        when {
            // The checks run in order: empty, length, rules, then confirmation. For example, "abc"
            // fails on length, with 8 in the message, before the rules are checked.
            oldPassword.isEmpty() || newPassword.isEmpty() -> showToast(R.string.password_is_null)
            // Accepted lengths run from 8 to 16 inclusive.
            newPassword.length < 8 -> showToast(R.string.password_short_hint_new, 8)
            newPassword.length > 16 -> showToast(R.string.password_too_long)
            !ValidateUtil.isValidPassword(newPassword) -> showToast(R.string.pwd_fail_hint)
            // The confirmation is compared only after the new password passes every other check.
            newPassword != text(R.id.psw_confirm_et) -> showToast(R.string.account_psw_not_same)
            else -> {
                showWaitingDialog()
                RetrofitFactory.createV3().create(UserApi::class.java)
                    .modifyPassword(MD5Util.md5(oldPassword), MD5Util.md5(newPassword))
                    .enqueue(PasswordCallback(newPassword))
            }
        }
    }

    private inner class PasswordCallback(private val newPassword: String) : ResponseCallback {
        override fun onSuccess(response: Any?) {
            dismissWaitingDialog()
            // A missing response or meta gives 0, which counts as a failure and shows the generic
            // message.
            val code = (response as BaseRespV3?)?.meta?.code ?: 0
            // A delivered response can still fail; for example, meta code 101014 shows the
            // wrong-old-password message.
            if (code != 200) {
                showError(code)
                return
            }
            // Replaces the password only when one was stored, so an account without a stored
            // password stays without one.
            UserManager.getUserInfo()?.takeIf { it.password != null }?.let {
                it.password = newPassword
                UserManager.saveUserInfo(it)
            }
            showToast(R.string.kModifySucc)
            finish()
        }

        override fun onError(e: Throwable) {
            dismissWaitingDialog()
            // An error that is not a YSNetSDKException becomes code 0 and shows the generic
            // failure.
            showError((e as? YSNetSDKException)?.errorCode ?: 0)
        }
    }

    private fun showError(code: Int) {
        when (code) {
            101014 -> showToast(R.string.account_psw_old_wrong)
            99991 -> showToast(R.string.can_not_link_server)
            else -> showToast(R.string.kModifyFail)
        }
    }
}
