/*
 * Serves as the base activity for the registration screens. Its companion shares intent keys, the
 * two registration type strings and the password length bounds. Every View2 callback is
 * implemented as a no-op, so a subclass overrides only the callbacks it reacts to. A single
 * RegisterPresenter is bound to the activity and reached through getPresenter.
 */
package com.hikvision.hikconnect.account.register.base

import com.hikvision.hikconnect.sdk.app.BaseActivity
import com.hikvision.hikconnect.sdk.pre.http.bean.user.GetVercodeResp
import unnamed.PrivacyPolicyContract

/**
 * 注册流程界面基类
 *
 */

open class RegisterBaseActivity : BaseActivity(), PrivacyPolicyContract.View2 {

    /**
     * The intent keys are protected, so only subclasses read them, and JvmStatic exposes them as
     * static accessors to Java subclasses. The type strings and the password bounds are public to
     * any caller.
     */
    companion object {

        /**
         * 注册bean
         */
        @JvmStatic
        protected var registerBeanKey = "KEY_REGISTER_BEAN"

        /**
         * 验证码
         */
        @JvmStatic
        protected var verCodeKey = "KEY_VER_CODE"

        @JvmStatic
        protected var fuzzyContactKey = "KEY_FUZZY_CONTACT"

        @JvmStatic
        protected var fromHikKey = "KEY_FROM_HIK"

        @JvmStatic
        protected var fromFlagKey = "com.hikvision.hikconnect.EXTRA_FLAG"

        //注册类型--手机号注册
        var phoneType = "PHONE"

        //注册类型-邮箱注册
        var emailType = "EMAIL"

        //密码最小长度
        var passwordMinLength = 8

        //密码最大长度
        var passwordMaxLength = 16
    }

    /**
     * Built on the first getPresenter call, with this activity as its view, so each activity
     * instance keeps a single presenter.
     */
    private val presenterLazy : Lazy<RegisterPresenter>
            = lazy { RegisterPresenter(this) }

    // View2 回调的空实现
    override fun onRegisterError(code: Int) {

    }

    override fun onRegisterSuccess() {

    }

    override fun onVercodeReceived(resp: GetVercodeResp) {

    }

    override fun onVercodeError(code: Int) {

    }

    override fun onFormalizeSuccess() {

    }

    override fun onFormalizeError(code: Int) {

    }

    override fun onLoginSuccess() {

    }

    override fun showErrorDialog() {
    }

    override fun showServer499ErrorDialog(code: Int) {
    }

    override fun showUnavailableDialog() {
    }

    override fun showServerErrorDialog(code: Int) {
    }

    override fun showNetworkErrorDialog(type: Int) {
    }

    override fun hideLoadingDialog() {
    }

    override fun updateVercode(verCodeResp: GetVercodeResp) {
    }

    /**
     * Each call returns the same instance, and there is no presenter until a subclass first asks
     * for it.
     */
    fun getPresenter(): RegisterPresenter {
        return this.presenterLazy.value
    }
}
