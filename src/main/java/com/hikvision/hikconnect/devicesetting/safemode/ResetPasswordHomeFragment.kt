/*
 * Shows the screen where the user types the device's admin password, checks it and moves on to the
 * reset step. The host must set deviceSerialNo and deviceInfo first. verifyPassword then hands the
 * password, IP and port to ResetPasswordHomePresenter. On success the presenter calls
 * onDeviceConfigReceived, which opens ResetPasswordActivity with the serial and the returned
 * verification code and closes the current activity.
 */
package com.hikvision.hikconnect.devicesetting.safemode

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import android.widget.Button
import android.widget.CheckBox
import android.widget.TextView
import com.alibaba.android.arouter.launcher.ARouter
import com.hikvision.hikconnect.sdk.app.BaseFragment
import com.hikvision.hikconnect.sdk.arouter.qrcode.QrCodeAddBizService
import com.hikvision.hikconnect.sdk.device.SADPDevice
import com.hikvision.hikconnect.sdk.restful.bean.resp.DeviceConfigRequest
import com.hikvision.ys.pub.widget.HikClearEditText
import com.hikvision.hikconnect.R
import unnamed.ResetPasswordContract

/**
 * 概要：改变设备密码的基础信息界面
 */
class ResetPasswordHomeFragment : BaseFragment(), ResetPasswordContract.View2 {

    /**
     * Both lateinit fields must be assigned before verifyPassword or onDeviceConfigReceived run,
     * or Kotlin throws UninitializedPropertyAccessException.
     */
    lateinit var deviceSerialNo: String
    lateinit var deviceInfo: SADPDevice

    /**
     * Created on first use, so no presenter exists until the first password check.
     */
    private val presenter by lazy {
        ResetPasswordHomePresenter(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_reset_password_home, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The name field is fixed to admin, the same name verifyPassword sends for login.
        view.findViewById<HikClearEditText>(R.id.device_name_tv).setText("admin")
        view.findViewById<Button>(R.id.ensure_btn).visibility = View.GONE
        view.findViewById<Button>(R.id.ensure_btn).setOnClickListener {
            verifyPassword()
        }

        // Checked masks the password and unchecked shows it as plain text; the selection is then
        // set to the text length so the caret sits after the last character.
        view.findViewById<CheckBox>(R.id.pwd_status_cb).setOnCheckedChangeListener { _, isChecked ->
            view.findViewById<HikClearEditText>(R.id.edit_device_password).transformationMethod = if (isChecked) PasswordTransformationMethod.getInstance() else HideReturnsTransformationMethod.getInstance()
            view.findViewById<HikClearEditText>(R.id.edit_device_password).setSelection(view.findViewById<HikClearEditText>(R.id.edit_device_password).text.toString().length)
        }

        view.findViewById<TextView>(R.id.tip_device_user_name).text = ARouter.getInstance().navigation(QrCodeAddBizService::class.java).getDeviceUserNameTip()
        view.findViewById<TextView>(R.id.tip_device_unbind_password).text = ARouter.getInstance().navigation(QrCodeAddBizService::class.java).getDeviceUnbindPasswordTip()
    }

    fun verifyPassword() {
        hideKeyboard()
        // view!! throws if called before onCreateView or after onDestroyView; the password is
        // trimmed, so input of only spaces counts as empty and stops with a toast before any
        // request.
        val edtPassword = view!!.findViewById<HikClearEditText>(R.id.edit_device_password)
        val password = edtPassword.text.toString().trim()
        if (TextUtils.isEmpty(password)) {
            showToast(R.string.kErrorDevicePasswordNull)
            return
        }
        val deviceIp = deviceInfo.ip
        val port = deviceInfo.port
        // The login name is always the literal admin, whatever the name field holds.
        presenter.verifyDevicePassword(deviceSerialNo, deviceIp, port, "admin", password)
    }

    private fun hideKeyboard() {
        activity?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN)
        val imm = context?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager?
        imm?.hideSoftInputFromWindow(activity?.window?.decorView?.windowToken, 0)
    }

    override fun onDeviceConfigReceived(deviceConfigRequest: DeviceConfigRequest) {
        val newIntent = Intent(activity, ResetPasswordActivity::class.java)
        newIntent.putExtra("com.hikvision.hikconnect.EXTRA_DEVICE_SERIAL", deviceSerialNo)
        // The verification code from the device config travels under the password extra to the
        // next screen.
        newIntent.putExtra("com.hikvision.hikconnect.EXTRA_PASSWORD", deviceConfigRequest.verificationCode)
        startActivity(newIntent)
        // Finishing the host activity keeps this screen from returning on back.
        activity?.finish()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object {
    }
}
