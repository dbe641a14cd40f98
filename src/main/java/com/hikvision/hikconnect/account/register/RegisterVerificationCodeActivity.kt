package com.hikvision.hikconnect.account.register

import android.app.Activity
import android.content.pm.ActivityInfo
import android.os.Bundle
import android.text.TextUtils
import android.widget.EditText
import android.widget.TextView
import com.alibaba.android.arouter.launcher.ARouter
import com.hikvision.hikconnect.account.register.base.RegisterBaseActivity
import com.hikvision.hikconnect.account.register.base.RegisterBean
import com.hikvision.hikconnect.sdk.arouter.account.IAccountRouterService
import com.hikvision.hikconnect.sdk.pre.http.bean.user.GetVercodeResp
import com.hikvision.hikconnect.sdk.widget.TitleBar
import java.util.TimeZone
import com.hikvision.hikconnect.R

/**
 * 注册验证码: the second step of registration. The code sent by RegisterAccountActivity is
 * entered here; it is checked, then the account is registered with the password of the first step
 * (carried in the bean's verifyCode) and the login page opens with the new account. A guest
 * account (REGISTER_FROM_GUEST) is turned into a formal one with the code instead. RESULT_OK tells
 * the first step to close.
 */
class RegisterVerificationCodeActivity : RegisterBaseActivity() {

    private lateinit var bean: RegisterBean
    private var password: String? = null
    private var registerFromGuest = false
    private var code: String = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        super.onCreate(savedInstanceState)
        setContentView(R.layout.account_register_ver_code)
        bean = intent.getParcelableExtra(registerBeanKey)!!
        password = bean.verifyCode
        registerFromGuest = intent.getBooleanExtra("com.hikvision.hikconnectEXTRA_REGISTER_FROM_GUEST", false)
        findViewById<TitleBar>(R.id.title_bar).addBackButton { onBackPressed() }
        showContact(intent.getStringExtra(fuzzyContactKey))
        findViewById<TextView>(R.id.ver_code_submit_btn).setOnClickListener { submit() }
        findViewById<TextView>(R.id.ver_code_resend_btn).setOnClickListener {
            getPresenter().requestVercode(contact(), registerFromGuest)
        }
    }

    private fun showContact(fuzzyContact: String?) {
        findViewById<TextView>(R.id.ver_code_tip_tv).text =
            getString(R.string.account_ver_code_sent, fuzzyContact ?: contact())
    }

    /** Where the code went: the area's telephone code joined to the number, or the mail address. */
    private fun contact(): String =
        if (bean.isPhoneRegister()) bean.areaCode.orEmpty() + bean.account.orEmpty() else bean.email.orEmpty()

    private fun registerType(): Int = if (bean.isPhoneRegister()) 1 else 2

    private fun submit() {
        code = findViewById<EditText>(R.id.ver_code_et).text.toString().trim()
        if (TextUtils.isEmpty(code)) {
            showToast(R.string.account_ver_code_empty)
            return
        }
        if (registerFromGuest) {
            // the guest account takes the phone (area code, number) or the mail address
            if (bean.isPhoneRegister()) {
                getPresenter().register(registerType(), bean.areaCode, bean.account, code, TimeZone.getDefault().id, false, true)
            } else {
                getPresenter().register(registerType(), null, bean.email, code, TimeZone.getDefault().id, false, true)
            }
        } else {
            showWaitingDialog()
            bean.verifyCode = code
            getPresenter().formalizeRegister(bean)
        }
    }

    /** The code is right: register with the password and the contact the code went to. */
    override fun onFormalizeSuccess() {
        getPresenter().register(registerType(), password, contact(), code, TimeZone.getDefault().id, true, false)
    }

    override fun onFormalizeError(code: Int) = showError(code)

    override fun onRegisterError(code: Int) = showError(code)

    override fun onVercodeError(code: Int) = showError(code)

    override fun onVercodeReceived(resp: GetVercodeResp) {
        showContact(resp.contact?.fuzzyContact)
    }

    override fun onRegisterSuccess() {
        showToast(R.string.account_register_success)
        val account = if (bean.isPhoneRegister()) "${bean.areaCode}_${bean.account}" else bean.email.orEmpty()
        ARouter.getInstance().navigation(IAccountRouterService::class.java).openAccountHomeWithTab(this, account)
        setResult(Activity.RESULT_OK)
        finish()
    }

    /** The guest account is now a formal one. */
    override fun onLoginSuccess() {
        setResult(Activity.RESULT_OK)
        finish()
    }

    private fun showError(code: Int) {
        when (code) {
            99991, 99995 -> showToast(R.string.can_not_link_server)
            101011 -> showToast(R.string.verify_code_incorret)
            101006, 101026 -> showToast(if (bean.isPhoneRegister()) R.string.register_phone_used
                                        else R.string.register_email_used)
            101021 -> showToast(R.string.register_para_exception)
            else -> showToast(R.string.register_fail, code)
        }
    }
}
