package com.hikvision.hikconnect.devicesetting.holder

import android.content.Intent
import android.view.View
import com.hikvision.hikconnect.R
import com.hikvision.hikconnect.devicesetting.camera.MultiChannelActivity
import com.hikvision.hikconnect.devicesetting.holder.common.AbstractSettingHolder
import com.hikvision.hikconnect.devicesetting.holder.common.SettingType
import com.hikvision.hikconnect.sdk.pre.model.device.DeviceInfoExt
import io.reactivex.disposables.CompositeDisposable
import unnamed.HolderCallback
import unnamed.HolderType

/**
 * The cameras linked to a recorder: opens its channel list, where channels are shown or hidden and
 * renamed. Offered for the user's own devices with more than one channel.
 */
@HolderType(SettingType.TYPE_LINK_CAMERA)
class LinkCameraHolder(view: View, callback: HolderCallback?, disposable: CompositeDisposable?) :
    AbstractSettingHolder(view, callback, disposable) {

    override fun getLayoutId() = R.layout.layout_device_setting_link_camera

    override fun isAvailable(deviceInfoExt: DeviceInfoExt?): Boolean {
        return deviceInfoExt != null && !deviceInfoExt.isShared && deviceInfoExt.deviceInfo.channelNumber > 1
    }

    override fun bindData() {
        containerView.setOnClickListener(this)
    }

    override fun onClick(v: View) {
        val callback = callback ?: return
        val device = callback.deviceInfoExt ?: return
        callback.activity.startActivity(Intent(callback.activity, MultiChannelActivity::class.java)
            .putExtra("com.hikvision.hikconnect.EXTRA_DEVICE_ID", device.deviceSerial))
    }
}
