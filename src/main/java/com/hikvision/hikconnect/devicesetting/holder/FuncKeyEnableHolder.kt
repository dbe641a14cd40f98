/*
 * Shows a function-key on/off switch backed by the cached statusInfo.optionals.funcKeyEnable
 * value, where 1 means on. A tap sends the inverted value through AxiomUserApi while a waiting
 * dialog is open. FuncKeyUpdateListener then closes the dialog through refreshStatus. On success
 * it also updates the cache and calls bindData again, so the switch shows the new state.
 */
package com.hikvision.hikconnect.devicesetting.holder

import android.view.View
import com.hikvision.hikconnect.devicesetting.holder.common.AbstractSettingHolder
import com.hikvision.hikconnect.devicesetting.holder.common.SettingType
import com.hikvision.hikconnect.sdk.pre.model.device.DeviceInfoExt
import com.hikvision.hikconnect.sdk.widget.HikSwitchButton
import io.reactivex.disposables.CompositeDisposable
import com.hikvision.hikconnect.R
import unnamed.AxiomUserApi
import unnamed.HolderCallback
import unnamed.HolderType

/**
 *
 *  @Description: 功能键开关
 *
 */
@HolderType(type = SettingType.TYPE_FUNCKEY_ENABLE)
class FuncKeyEnableHolder(view: View, callback: HolderCallback?, disposable: CompositeDisposable) : AbstractSettingHolder(view, callback, disposable) {

    private var funcKeyButton: HikSwitchButton? = null


    override fun getLayoutId(): Int {
        return R.layout.layout_device_setting_funckey_enable
    }

    override fun findViews() {
        funcKeyButton = findView(R.id.function_key_enable_button) as HikSwitchButton?
    }

    override fun isAvailable(info: DeviceInfoExt?): Boolean {
        return if (info != null) {
            // A missing value is treated as -1, so the row is offered only when the device
            // reported a value, such as 0 or 1.
            if ((info.statusInfo?.optionals?.funcKeyEnable ?: -1) != -1) true else false
        } else false
    }

    override fun bindData() {
        if (AbstractSettingHolder.isSettingAvailable(this)) {
            setVisible(true)
            val deviceInfoExt = callback?.getDeviceInfoExt()
            val enable = deviceInfoExt?.statusInfo?.optionals?.funcKeyEnable
            // Any value other than 1, including null, shows as off.
            funcKeyButton?.setChecked(enable == 1, true)
            funcKeyButton?.setOnClickListener(this)
        } else {
            setVisible(false)
        }
    }

    override fun onClick(v: View) {
        if (null != callback) {
            val deviceInfoExt = callback?.getDeviceInfoExt()
            val enable = deviceInfoExt?.statusInfo?.optionals?.funcKeyEnable
            // Toggle rule: 1 becomes 0, and 0, null or any other value becomes 1.
            val funcKeyEnable = if (enable == 1) 0 else 1
            showWaitingDialog()
            //设置功能键开关
            AxiomUserApi.setFuncKeyEnable(deviceInfoExt?.deviceSerial, funcKeyEnable).asyncRemote(
                    FuncKeyUpdateListener(this, deviceInfoExt?.statusInfo,funcKeyEnable))

        }
    }

    companion object {
        /**
         * FuncKeyUpdateListener calls this on both success and error to close the waiting dialog
         * opened in onClick.
         */
        @JvmStatic
        fun refreshStatus(holder: FuncKeyEnableHolder) {
            holder.dismissWaitingDialog()
        }

        @JvmStatic
        fun showErrorMessage(holder: FuncKeyEnableHolder, resId: Int) {
            holder.showToast(resId)
        }
    }
}
