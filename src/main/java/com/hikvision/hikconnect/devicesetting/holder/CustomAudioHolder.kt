/*
 * Shows a custom-voice settings row only when the device's custom-voice support value is exactly
 * "1-1". Tapping it routes through ARouter to the custom audio channel screen, passing the device
 * serial.
 */
package com.hikvision.hikconnect.devicesetting.holder

import android.view.View

import com.alibaba.android.arouter.launcher.ARouter
import com.hikvision.hikconnect.devicesetting.holder.common.AbstractSettingHolder
import com.hikvision.hikconnect.devicesetting.holder.common.SettingType
import com.hikvision.hikconnect.sdk.pre.model.device.DeviceInfoExt

import io.reactivex.disposables.CompositeDisposable

import com.hikvision.hikconnect.R
import unnamed.HolderCallback
import unnamed.HolderType

/**
 * 定制语音Holder
 */
@HolderType(type = SettingType.TYPE_CUSTOM_AUDIO)
class CustomAudioHolder(
    itemView: View,
    callback: HolderCallback?,
    disposable: CompositeDisposable
) : AbstractSettingHolder(itemView, callback, disposable) {

    override fun getLayoutId() = R.layout.custom_audio_setting_layout

    /**
     * A null or blank support string gives false, as does any value other than "1-1". The inner
     * return exits isAvailable directly.
     */
    override fun isAvailable(ext: DeviceInfoExt?): Boolean {
        return ext?.deviceSupport?.supportHikCustomVoice?.takeIf { it.isNotBlank() }?.let {
            return "1-1" == it
        } ?: false
    }

    override fun initViews() {
    }

    /**
     * isReady is not checked here, so the listener is attached on every bind.
     */
    override fun bindData() {
        containerView.setOnClickListener(this)
    }

    /**
     * The route is opened even when the serial extra is null because the callback or deviceInfo is
     * missing.
     */
    override fun onClick(v: View?) {
        ARouter.getInstance().build("/audio/process/customAudioChannelActivity")
            .withString(
                "com.hikvision.hikconnect.EXTRA_DEVICE_SERIAL",
                callback?.deviceInfo?.deviceSerial
            ).navigation()
    }
}
