/*
 * Reads the serial once, builds the transfer form, and on each tap checks the two fields before
 * running two cloud calls in one request block: the transferability check, then the transfer
 * itself. The success branch runs only after that block returns. It removes the device by serial,
 * posts a channel-list refresh, toasts and opens the home page. Any failure shows the server's
 * message when it has one, otherwise a generic failure toast.
 */
package com.hikvision.hikconnect.devicesetting.transfer

import android.os.Bundle
import android.widget.CheckBox
import android.widget.EditText
import com.alibaba.android.arouter.launcher.ARouter
import com.hikvision.hikconnect.R
import com.hikvision.hikconnect.devicesetting.setting.SettingPageActivity
import com.hikvision.hikconnect.sdk.arouter.ActivityUtilsService
import com.hikvision.hikconnect.sdk.eventbus.RefreshChannelListViewEvent
import com.hikvision.hikconnect.sdk.pre.http.api.DeviceOperateApi
import com.hikvision.hikconnect.sdk.pre.http.core.RetrofitFactory
import com.hikvision.hikconnect.sdk.restful.exception.YSNetSDKException
import org.greenrobot.eventbus.EventBus
import unnamed.DeviceDeleter

/**
 * Hands a device (its serial under key_device_id) over to another account: the cloud checks that
 * the account may take it, then moves it with the device's verification code (and its shares, when
 * asked). The device then leaves this phone's list, and the home page shows.
 */
class DeviceTransferActivity : SettingPageActivity() {

    override val titleRes = R.string.devicesetting_transfer

    override fun deviceText(): String? = intent.getStringExtra("key_device_id")

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without a serial there is nothing to transfer, so the screen closes before any view is
        // built.
        val serial = intent.getStringExtra("key_device_id") ?: return finish()
        val form = addContent(R.layout.layout_device_transfer)
        form.findViewById<android.view.View>(R.id.transfer_button).setOnClickListener {
            val account = form.findViewById<EditText>(R.id.transfer_account).text.toString().trim()
            val verifyCode = form.findViewById<EditText>(R.id.transfer_verify_code).text.toString().trim()
            val shares = form.findViewById<CheckBox>(R.id.transfer_shares).isChecked
            // Both fields are trimmed first, so input of only spaces counts as empty and no
            // request is sent.
            if (account.isEmpty() || verifyCode.isEmpty()) {
                showToast(R.string.devicesetting_transfer_fill)
                return@setOnClickListener
            }
            request({
                val api = RetrofitFactory.createV3().create(DeviceOperateApi::class.java)
                // execute() is Retrofit's blocking call, so the transfer is sent only after the
                // check's reply has come back.
                api.checkTransferable(serial, account).execute()
                api.transferDevice(serial, verifyCode, account, shares).execute()
            }, failed = { e ->
                val message = (e as? YSNetSDKException)?.message
                if (message.isNullOrEmpty()) showToast(R.string.hc_public_operational_fail) else showToast(message)
            }) {
                // The device is dropped by its serial before the refresh event is posted and home
                // is opened; finish() then takes this screen away.
                DeviceDeleter.deleteDevice(serial).local()
                EventBus.getDefault().post(RefreshChannelListViewEvent(2))
                showToast(R.string.devicesetting_transfer_done)
                ARouter.getInstance().navigation(ActivityUtilsService::class.java).openHome(this)
                finish()
            }
        }
    }
}
