/*
 * Looks the device up in the local device store by the serial it is opened with, and closes at
 * once with a failure toast when there is none. The title bar's confirm button and the keyboard's
 * done action both run saveName. saveName checks the trimmed name locally, then sends it to the
 * cloud. Only a successful answer changes and saves the stored name, posts the channel list
 * refresh event and returns the name.
 */
package com.hikvision.hikconnect.devicesetting.modifyname

import android.app.Activity
import android.os.Bundle
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import com.alibaba.android.arouter.facade.annotation.Route
import com.hikvision.hikconnect.R
import com.hikvision.hikconnect.sdk.app.BaseActivity
import com.hikvision.hikconnect.sdk.common.NetworkManager
import com.hikvision.hikconnect.sdk.eventbus.RefreshChannelListViewEvent
import com.hikvision.hikconnect.sdk.pre.biz.BizFactory
import com.hikvision.hikconnect.sdk.pre.biz.device.IDeviceBiz
import com.hikvision.hikconnect.sdk.pre.model.device.DeviceInfoExt
import com.hikvision.hikconnect.sdk.util.Utils
import com.hikvision.hikconnect.sdk.widget.TitleBar
import com.ys.devicemgr.DeviceManager
import org.greenrobot.eventbus.EventBus

/**
 * Renames a device (its serial under EXTRA_DEVICE_ID) in the cloud, then in the device store; the
 * opener gets RESULT_OK with the new name under EXTRA_DEVICE_NAME.
 */
@Route(path = "/devicesetting/modifyDeviceNameActivity")
class ModifyDeviceNameActivity : BaseActivity() {

    /**
     * Set only once the device is found. The listeners that reach saveName are attached after it,
     * so saveName never sees it unset.
     */
    private lateinit var deviceInfo: DeviceInfoExt
    private lateinit var nameEdit: EditText

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_modify_device_name)
        // The serial comes under the same key as SettingPageActivity's EXTRA_DEVICE_ID; a missing
        // extra and an unknown serial both end in the failure toast.
        val device = intent.getStringExtra("com.hikvision.hikconnect.EXTRA_DEVICE_ID")
            ?.let { DeviceManager.getDevice(it).local<DeviceInfoExt>() }
        if (device == null) {
            showToast(R.string.hc_public_operational_fail)
            finish()
            return
        }
        deviceInfo = device
        val titleBar = findViewById<TitleBar>(R.id.title_bar)
        titleBar.setTitle(R.string.devicesetting_modify_name_title)
        titleBar.addBackButton(View.OnClickListener { onBackPressed() })
        titleBar.addRightButton(R.drawable.title_confirm, View.OnClickListener { saveName() })
        nameEdit = findViewById(R.id.et_device_name)
        nameEdit.setText(device.deviceInfo.name)
        nameEdit.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                saveName()
                true
            } else {
                false
            }
        }
    }

    private fun saveName() {
        val newName = nameEdit.text.toString().trim()
        if (newName.isEmpty()) {
            showToast(R.string.kErrorDeviceNameNull)
            return
        }
        // the same byte limit as the channel names
        if (newName.toByteArray().size > 32) {
            showToast(R.string.device_rename_limit_tip)
            return
        }
        if (!NetworkManager.getInstance().getNetworkState().isConnected) {
            showToast(R.string.offline_warn_text)
            return
        }
        showWaitingDialog()
        addDisposable(BizFactory.create(IDeviceBiz::class.java)
            .batchUpdateName(newName, deviceInfo.deviceSerial, null)
            .compose(Utils.applySchedulers())
            .subscribe({
                dismissWaitingDialog()
                // A failed cloud call leaves the stored name as it was; only here is it changed.
                deviceInfo.deviceInfo.name = newName
                deviceInfo.deviceInfo.save()
                EventBus.getDefault().post(RefreshChannelListViewEvent())
                // The launching intent itself is returned, so the opener also gets back the extras
                // it sent.
                intent.putExtra("com.hikvision.hikconnect.EXTRA_DEVICE_NAME", newName)
                setResult(Activity.RESULT_OK, intent)
                finish()
            }, {
                dismissWaitingDialog()
                showToast(R.string.detail_modify_fail)
            }))
    }
}
