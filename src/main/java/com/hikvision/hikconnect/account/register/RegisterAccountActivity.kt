/*
 * Runs the first registration step, where the user enters a phone number with an area code, or an
 * email, plus a password, and a verification code is requested. onCreate reads the launch extras,
 * picks the mode and a default area, then wires up the separate listener classes. Those listeners
 * reach back into this activity through the companion's static accessors. Text changes and mode
 * switches keep the get-code button enabled only while the needed fields are filled.
 * onVercodeReceived opens RegisterVerificationCodeActivity, and this screen closes when that
 * returns OK; any other exit needs the abort dialog confirmed.
 */
package com.hikvision.hikconnect.account.register

import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.ActivityInfo
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import android.view.inputmethod.InputMethodManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.hikvision.hikconnect.account.register.base.RegisterBaseActivity
import com.hikvision.hikconnect.account.register.base.RegisterBean
import com.hikvision.hikconnect.account.register.base.RegisterPresenter
import com.hikvision.hikconnect.sdk.arouter.account.IAccountRouterService
import com.hikvision.hikconnect.sdk.pre.http.bean.user.GetVercodeResp
import com.hikvision.hikconnect.sdk.restful.bean.resp.AreaItem
import com.hikvision.hikconnect.sdk.util.ValidateUtil
import kotlinx.android.synthetic.main.register_account_activity.*
import unnamed.AccountInfo
import unnamed.ConfigStore
import unnamed.PreferenceKeys
import com.hikvision.hikconnect.R
import unnamed.RestfulService

@Route(path = "/account/register")
class RegisterAccountActivity : RegisterBaseActivity(), TextWatcher {
    /**
     * Prefill text from the launching intent; it goes into the phone field or the email field
     * depending on the detected mode.
     */
    private var accountName: String? = null
    /**
     * When set, the title changes and the flag is forwarded to the presenter and to the
     * verification screen.
     */
    private var registerFromGuest = false
    /**
     * Decides whether confirming the abort dialog may open the account home before finishing.
     */
    private var fromFlag: Boolean = false
    /**
     * Supplies the telephone code prepended to phone numbers; it can be replaced by the default
     * lookup, AreaMatchObserver or the area picker result.
     */
    private var selectedArea: AreaItem? = null
    /**
     * Starts as email and is overwritten in onCreate from the prefilled account name.
     */
    private var registerType: String = emailType

    override fun onCreate(savedInstanceState: Bundle?) {
        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        super.onCreate(savedInstanceState)
        setContentView(R.layout.register_account_activity)
        accountName = intent.getStringExtra("com.hikvision.hikconnect.EXTRA_ACCOUNT")
        val areaCode: String? =
                intent.getStringExtra("com.hikvision.hikconnect.EXTRA_PHONE_AREA_CODE")
        fromFlag = intent.getBooleanExtra("com.hikvision.hikconnect.EXTRA_FLAG", false)
        registerFromGuest = intent.getBooleanExtra("com.hikvision.hikconnectEXTRA_REGISTER_FROM_GUEST", false)
        registerType = if (!TextUtils.isEmpty(accountName) && TextUtils.isDigitsOnly(accountName)) {
            phoneType
        } else {
            emailType
        }
        if (registerFromGuest) {
            title_bar.setTitle(R.string.become_official_user)
        }
        if (areaCode != null) {
            if (areaCode.isNotBlank()) {
                // Only a non-blank code triggers the lookup; AreaMatchObserver later replaces
                // selectedArea and redraws the views if a listed area has this telephone code.
                RestfulService.getAreaList(this).execute(AreaMatchObserver(this, areaCode))
            }
        }
        // Defaults to the logged-in account's area from the local config store before the views
        // render it.
        selectedArea = ConfigStore.areaById(AccountInfo.getInstance().areaId).local()
        // fall back to area 248 when the account's area is not found locally
        if (selectedArea == null) {
            selectedArea = ConfigStore.areaById(248).local()
        }
        title_bar.addBackButton(BackClickListener(this))
        // Must run after selectedArea is set, because it writes the area label. The click
        // listeners are attached only after the views are initialised.
        initViews()
        get_ver_code_btn.setOnClickListener(SubmitClickListener(this))
        switch_register_type_btn.setOnClickListener(SwitchTypeClickListener(this))
        area_code_tv.setOnClickListener(AreaSelectClickListener(this))
    }

    /**
     * Applies the current mode, renders the area label as "name(+code)", registers this activity
     * as the watcher of all three inputs, and puts accountName into the field that matches the
     * mode. AreaMatchObserver calls this again after changing the area.
     */
    private fun initViews() {
        setRegisterType(registerType)
        area_code_tv.text = "${selectedArea?.getName()}(+${selectedArea?.getTelephoneCode()})"
        phone_et_layout.setTextWatcher(this)
        email_et_layout.setTextWatcher(this)
        password_et_layout.setClearEnable(true)
        password_et_layout.setEyeEnable(true)
        password_et_layout.setTextWatcher(this)
        if (registerType == phoneType) {
            phone_et.setText(accountName)
        } else {
            email_et.setText(accountName)
        }
    }

    /**
     * Shows only the layout for the chosen mode and labels the switch button with the other mode.
     * It then recomputes the button state, since the required field has changed.
     */
    private fun setRegisterType(currentType: String) {
        this.registerType = currentType
        if (registerType == phoneType) {
            register_phone_layout.visibility = View.VISIBLE
            register_email_layout.visibility = View.GONE
            switch_register_type_btn.text = getString(R.string.register_email_type)
            title_alert_tv.text = getString(R.string.register_phone_no_pwd_txt)
            register_phone_input_tip_tv.text = getString(R.string.register_phone_input_tip)
        } else {
            register_phone_layout.visibility = View.GONE
            register_email_layout.visibility = View.VISIBLE
            switch_register_type_btn.text = getString(R.string.register_phone_type)
            title_alert_tv.text = getString(R.string.register_email_pwd_et)
            register_phone_input_tip_tv.text = getString(R.string.register_email_input_tip)
        }
        updateGetCodeButton()
    }

    private fun focusPhoneInput() {
        phone_et.requestFocus()
        // Places the cursor at the field's current selection end after taking focus.
        phone_et.setSelection(phone_et.selectionEnd)
    }

    /**
     * Maps server error codes to toasts. Several codes choose a phone or email message from the
     * current mode, and some also move focus to the phone input. Code 101010 and any unlisted code
     * pass the numeric code to showToast along with the generic failure message.
     */
    override fun onVercodeError(code: Int) {
        when (code) {
            99991, 99995 -> {
                showToast(R.string.can_not_link_server)
            }
            101002, 101019 -> {
                showToast(R.string.register_user_name_exist)
            }
            101006, 101026 -> {
                if (registerType == phoneType) {
                    showToast(R.string.register_phone_used)
                } else {
                    showToast(R.string.register_email_used)
                }
                focusPhoneInput()
            }
            101008 -> {
                if (registerType == phoneType) {
                    showToast(R.string.register_phone_illeagel)
                } else {
                    showToast(R.string.register_email_illeagel)
                }
                focusPhoneInput()
            }
            101009 -> {
                if (registerType == phoneType) {
                    showToast(R.string.phone_number_not_match_user_name)
                } else {
                    showToast(R.string.email_not_match_user_name)
                }
            }
            101010 -> {
                showToast(R.string.get_security_code_fail, code)
                focusPhoneInput()
            }
            101011 -> {
                showToast(R.string.verify_code_incorret)
            }
            101020 -> {
                if (registerType == phoneType) {
                    showToast(R.string.register_get_only_once)
                } else {
                    showToast(R.string.register_email_get_only_once)
                }
                focusPhoneInput()
            }
            101021 -> {
                showToast(R.string.register_para_exception)
            }
            101032 -> {
                showToast(R.string.email_info_is_invalidate)
                focusPhoneInput()
            }
            101041 -> {
                showToast(R.string.check_code_limit)
            }
            else -> {
                showToast(R.string.get_security_code_fail, code)
            }
        }
    }

    /**
     * Packs what the verification screen needs: the mode, and either the area code plus the
     * space-stripped number or the space-stripped email. For example, "555 123 4" becomes
     * "5551234". verifyCode is filled from the password field. The fuzzy contact from the response
     * and both launch flags go into the same bundle. Request code 12 links to onActivityResult.
     */
    override fun onVercodeReceived(resp: GetVercodeResp) {
        val bean = RegisterBean()
        bean.type = registerType
        val bundle = Bundle()
        bundle.putString(fuzzyContactKey, resp.contact.fuzzyContact)
        if (registerType == phoneType) {
            bean.areaCode = selectedArea?.getTelephoneCode()
            bean.account = phone_et.text.toString().replace(" ", "")
        } else {
            bean.email = email_et.text.toString().replace(" ", "")
        }
        bean.verifyCode = password_et.text.toString()
        bundle.putParcelable(registerBeanKey, bean)
        bundle.putBoolean(fromFlagKey, fromFlag)
        bundle.putBoolean("com.hikvision.hikconnectEXTRA_REGISTER_FROM_GUEST", registerFromGuest)
        val intent = Intent(this, RegisterVerificationCodeActivity::class.java)
        intent.putExtras(bundle)
        startActivityForResult(intent, 12)
    }

    /**
     * super.onBackPressed is never called, so back leaves only through the confirm button. Cancel
     * uses CancelDialogListener and keeps the screen open.
     */
    override fun onBackPressed() {
        AlertDialog.Builder(this)
                .setMessage(R.string.register_abort_dialog_content)
                .setPositiveButton(R.string.hc_public_confirm, object :DialogInterface.OnClickListener{
                    override fun onClick(di: DialogInterface, i: Int) {
                        if (fromFlag) {
                            val loginMode = PreferenceKeys.lastLoginMode.get()
                            // Opens the account home only when the flag was passed and the stored
                            // last login mode is exactly 0; a null mode skips it.
                            if (loginMode != null && loginMode == 0) {
                                ARouter.getInstance().navigation(IAccountRouterService::class.java).openAccountHome(this@RegisterAccountActivity)
                            }
                        }
                        finish()
                    }
                })
                .setNegativeButton(R.string.hc_public_cancel, CancelDialogListener)
                .show()
    }

    /**
     * Every exit, both the abort confirmation and the verification result, passes through here.
     * The keyboard is hidden using the phone field's window token before the activity closes.
     */
    override fun finish() {
        (getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager).hideSoftInputFromWindow(phone_et.windowToken, 0)
        super.finish()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The area picker's result replaces selectedArea and updates only the label, then returns
        // so the request-code-12 check is skipped.
        if (requestCode == 4098 && resultCode == Activity.RESULT_OK) {
            selectedArea= data!!.getSerializableExtra("key_current_areaitem") as AreaItem
            area_code_tv.text = "${selectedArea?.getName()}(+${selectedArea?.getTelephoneCode()})"
            return
        }
        // A successful verification screen ends this step as well.
        if (requestCode == 12 && resultCode == Activity.RESULT_OK) {
            finish()
        }
    }

    override fun beforeTextChanged(charSequence: CharSequence?, start: Int, count: Int, after: Int) {

    }

    override fun onTextChanged(charSequence: CharSequence?, start: Int, before: Int, count: Int) {
        updateGetCodeButton()
    }

    /**
     * Runs on every text change and on every mode switch. The button is enabled only when the
     * current mode's field and the password are both non-empty. Text is not trimmed, so a field
     * holding only spaces counts as filled. The field of the other mode is ignored.
     */
    private fun updateGetCodeButton() {
        val phone = phone_et.getText().toString()
        val email = email_et.getText().toString()
        val pwd = password_et.getText().toString()

        if (registerType == phoneType) {
            get_ver_code_btn.isEnabled = (phone.isEmpty() || pwd.isEmpty()).not()
        } else {
            get_ver_code_btn.isEnabled = (email.isEmpty() || pwd.isEmpty()).not()
        }
    }

    override fun afterTextChanged(editable: Editable?) {

    }

    /**
     * Static bridges that let the separate listener and observer classes read and change this
     * activity's private state and call its private methods. Each one forwards to the given
     * instance.
     */
    companion object {

        @JvmStatic
        fun validatePassword(next: RegisterAccountActivity, psw: String): Boolean {
            if (psw.isEmpty()) {
                next.showToast(R.string.password_is_null)
                return false
            } else if (psw.length < passwordMinLength) {
                next.showToast(next.getString(R.string.password_short_hint_new, 8))
                return false
            } else if (psw.length > passwordMaxLength) {
                next.showToast(R.string.password_too_long)
                return false
            } else {
                val result = ValidateUtil.isValidPassword(psw)

                if (!result) {
                    next.showToast(R.string.pwd_fail_hint)
                    return false
                }
            }
            return true
        }

        @JvmStatic
        fun getSelectedArea(activity: RegisterAccountActivity): AreaItem? {
            return activity.selectedArea
        }

        @JvmStatic
        fun setSelectedArea(activity: RegisterAccountActivity, area: AreaItem?) {
            activity.selectedArea = area
        }

        @JvmStatic
        fun initViewsFor(activity: RegisterAccountActivity) {
            activity.initViews()
        }

        @JvmStatic
        fun setRegisterTypeFor(activity: RegisterAccountActivity, type: String) {
            activity.setRegisterType(type)
        }

        @JvmStatic
        fun getRegisterType(activity: RegisterAccountActivity): String {
            return activity.registerType
        }

        @JvmStatic
        fun presenterOf(activity: RegisterAccountActivity): RegisterPresenter {
            return activity.getPresenter()
        }

        @JvmStatic
        fun isRegisterFromGuest(activity: RegisterAccountActivity): Boolean {
            return activity.registerFromGuest
        }

    }
}
