/*
 * Keeps the context from init and uses it both to start the LAN list scan and to read the tip
 * strings. init must therefore run before any other call, or reading the lateinit context throws.
 */
package com.hikvision.hikconnect.scancode.arouter

import android.content.Context
import android.content.Intent
import com.alibaba.android.arouter.facade.annotation.Route
import com.hikvision.hikconnect.R
import com.hikvision.hikconnect.scancode.activity.ScanCodeActivity
import com.hikvision.hikconnect.sdk.arouter.qrcode.QrCodeAddBizService
import unnamed.LocalInfo

/**
 * The QR code add of this app: the scan of a LAN device list (ScanCodeActivity), and the tips
 * that the add and password-reset pages show.
 */
@Route(path = "/scancode/qrcode/service")
class QrCodeAddBizServiceImpl : QrCodeAddBizService {

    private lateinit var context: Context

    override fun init(context: Context?) {
        // A null context falls back to LocalInfo's context.
        this.context = context ?: LocalInfo.getInstance().context
    }

    override fun startQrCodeAdd(qrCode: String, fromHome: Boolean, deviceSerial: String) {
        // None of the arguments are read, so every call opens the same scan. The new-task flag
        // lets it start from a context that may not be an activity.
        context.startActivity(Intent(context, ScanCodeActivity::class.java).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
    }

    override fun getDeviceUserNameTip(): CharSequence? = context.getText(R.string.reset_password_user_name_tip)

    override fun getDeviceUnbindPasswordTip(): CharSequence? = context.getText(R.string.reset_password_unbind_tip)

    override fun getWifiErrorTip(): CharSequence? = context.getText(R.string.reset_password_wifi_error_tip)

    override fun getAddDevicePromptTip1(): CharSequence? = context.getText(R.string.add_device_prompt_tip1)

    override fun getAddDevicePromptTip2(): CharSequence? = context.getText(R.string.add_device_prompt_tip2)
}
