/*
 * A manager base that keeps the listener and context for subclasses and fills the shared device
 * views of any ThermometryDeviceViewHolder.
 */
package unnamed

import android.annotation.SuppressLint
import android.content.Context

import com.hikvision.hikconnect.thermometry.multiadapter.recycler.BaseViewHolderManager
import com.hikvision.hikconnect.R

/**
 * Base for managers whose holders extend ThermometryDeviceViewHolder, sharing bindDevice.
 */
abstract class ThermometryDeviceViewHolderManager(
        internal val listener: OnDeviceOperateListener,
        internal val context: Context) : BaseViewHolderManager() {

    @SuppressLint("SetTextI18n")
    fun bindDevice(device: DeviceItem, siteName: String, deviceViewHolder: ThermometryDeviceViewHolder) {
        deviceViewHolder.deviceNameText.text = device.deviceName
        deviceViewHolder.siteNameText.text = siteName
        // Offline devices show both texts in c5. Online devices show the name in c4 and the site
        // in c13, so a recycled holder is recolored on every bind.
        if (!device.isOnline) {
            deviceViewHolder.deviceNameText.setTextColor(context.resources.getColor(R.color.c5))
            deviceViewHolder.siteNameText.setTextColor(context.resources.getColor(R.color.c5))
        } else {
            deviceViewHolder.deviceNameText.setTextColor(context.resources.getColor(R.color.c4))
            deviceViewHolder.siteNameText.setTextColor(context.resources.getColor(R.color.c13))
        }
        // The settings icon calls onDeviceClick with the bound device. Each bind sets a fresh
        // listener, so a recycled holder reports its current device.
        deviceViewHolder.settingImage.setOnClickListener {
            listener.onDeviceClick(device)
        }
    }
}
