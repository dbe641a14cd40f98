/*
 * Lets the user set a new password for the device whose serial arrives in the launching intent,
 * then reports the related message as consumed. onCreate wires the input, the visibility checkbox
 * and the submit button, and reads the intent extras last; this works because serialNo and saasId
 * are only used inside the click handler and its callback. On submit the text must pass
 * isInvalidPassword, then a ResetDevicePwdRequest with the serial, the password and the current
 * user's phone, email and username goes through ConvergenceRepository. A non-null result shows a
 * toast, opens the service tab, closes this screen and fires a consume report for saasId with no
 * listener.
 */
package com.hikvision.hikconnect.convergence.page.detail

import android.annotation.SuppressLint
import android.content.pm.ActivityInfo
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import com.alibaba.android.arouter.launcher.ARouter
import com.hikvision.hikconnect.sdk.app.BaseActivity
import com.hikvision.hikconnect.sdk.pre.http.bean.BaseRespSaaS
import com.hikvision.hikconnect.sdk.pre.http.bean.hikconvergence.saas.BaseSaasAccountRequest
import com.hikvision.hikconnect.sdk.pre.http.bean.hikconvergence.saas.ResetDevicePwdRequest
import com.hikvision.hikconnect.sdk.pre.http.bean.hikconvergence.saas.TenantSiteConsumeRequest
import com.hikvision.hikconnect.sdk.restful.exception.YSNetSDKException
import com.ys.ezdatasource.AsyncListener
import com.ys.ezdatasource.From
import kotlinx.android.synthetic.main.activity_reset_dev_pwd_layout.*
import unnamed.ConvergenceRepository
import com.hikvision.hikconnect.R
import unnamed.UserManager

class ResetDevPwdActivity : BaseActivity(){

    /**
     * Device serial taken from the intent extras; it stays empty until the end of onCreate fills
     * it in, and saasId below works the same way.
     */
    private var serialNo = ""
    private var saasId = ""


    @SuppressLint("SourceLockedOrientationActivity")
    override fun onCreate(savedInstanceState: Bundle?) {
        // The orientation is requested before super.onCreate so the screen starts in portrait.
        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_reset_dev_pwd_layout)
        titleBar.setTitle(R.string.reset_device_password)
        titleBar.addBackButton()
        reset_password_et?.addTextChangedListener(object : TextWatcher{
            override fun afterTextChanged(s: Editable?) {
                // Only a length of at least 8 enables the button here; the 16-character cap and
                // the character-class rule are checked on click by isInvalidPassword.
                reset_pwd_btn?.isEnabled = s.toString().length >= 8
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        })
        reset_pwd_status_cb.setOnCheckedChangeListener { _, _ ->
            refreshPasswordVisibility()
        }
        // Starts masked; the explicit call after it still applies the masking when the box was
        // already checked and the listener therefore did not fire.
        reset_pwd_status_cb.isChecked = true
        refreshPasswordVisibility()
        reset_pwd_btn.setOnClickListener {
            val pwd = reset_password_et.text.toString()
            if (isInvalidPassword(pwd)) {
                showToast(R.string.hc_add_device_activating_password_tip)
                return@setOnClickListener
            }
            hideInputMethod()
            val params = ResetDevicePwdRequest()
            params.deviceSerial = serialNo
            params.password = pwd
            // When user info is missing, each of phone, email and username falls back to an empty
            // string.
            params.hcAccount = BaseSaasAccountRequest(
                UserManager.getUserInfo()?.phone ?: "",
                UserManager.getUserInfo()?.email ?: "",
                UserManager.getUserInfo()?.username ?: "")
            ConvergenceRepository.resetDevicePassword(params).asyncRemote(object :
                AsyncListener<BaseRespSaaS, YSNetSDKException>() {
                override fun onError(e: YSNetSDKException?) {
                    super.onError(e as YSNetSDKException)
                }

                override fun onResult(result: BaseRespSaaS?, from: From?) {
                    // A null result does nothing and leaves the user on this screen.
                    result?.let {
                        showToast(R.string.reset_pwd_success_tips)
                        ARouter.getInstance().build("/msg/serviceTab").navigation()
                        finish()
                        // 上报消息消费状态
                        ConvergenceRepository.setMessageConsume(saasId, 1, TenantSiteConsumeRequest()).asyncRemote(null)
                    }
                }

            })
        }
        if (intent != null) {
            // The !! makes a launch without either extra throw here.
            serialNo = intent.getStringExtra("com.hikvision.hikconnect.EXTRA_MSG_INFO_SERIAL_NO")!!
            saasId = intent.getStringExtra("com.hikvision.hikconnect.EXTRA_MSG_INFO_SAAS_ID")!!
        }
    }

    // 刷新输入框明文/密文
    private fun refreshPasswordVisibility(){
        reset_password_et.transformationMethod =
            if (reset_pwd_status_cb.isChecked) PasswordTransformationMethod.getInstance()
            else HideReturnsTransformationMethod.getInstance()
        // Moves the cursor back to the end of the text after the transformation change.
        reset_password_et.setSelection(reset_password_et.text.toString().length)
    }

    companion object {
        // 判断是否是无效密码
        private fun isInvalidPassword(pwd: String): Boolean {
            if (TextUtils.isEmpty(pwd)) {
                return true
            }
            val length = pwd.length
            // Only lengths from 8 to 16 inclusive get past this check.
            if (length < 8 || length > 16) {
                return true
            }
            var numberCount = 0
            var lowerCaseCount = 0
            var capitalCaseCount = 0
            var specialCaseCount = 0
            // Each character lands in exactly one class, and anything that is not an ASCII digit
            // or letter counts as special, spaces and non-ASCII letters included; for example
            // "abcdefgh" uses one class and is rejected, while "abcdefg1" uses two and passes.
            for (i in 0 until length) {
                val c = pwd[i]
                if (c in '0'..'9') {
                    ++numberCount
                } else if (c in 'a'..'z') {
                    ++lowerCaseCount
                } else if (c in 'A'..'Z') {
                    ++capitalCaseCount
                } else {
                    ++specialCaseCount
                }
            }
            // 只包含一种字符时无效
            return (if (numberCount > 0) 1 else 0) + (if (lowerCaseCount > 0) 1 else 0) + (if (capitalCaseCount > 0) 1 else 0) + (if (specialCaseCount > 0) 1 else 0) <= 1
        }
    }
}
